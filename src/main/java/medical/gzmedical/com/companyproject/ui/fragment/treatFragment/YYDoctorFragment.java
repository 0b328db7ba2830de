/*
 * Collects the filters for a doctor search and opens ToSelectDoctorActivity with them as string
 * extras. The filters are disease and department, treatment way, visit date and period, distance
 * radius, and location. onCreateView binds the views and hands over to init. init wires the
 * clicks, sets up LocationUtil2 callbacks and requests location permission. Dialog callbacks and
 * onActivityResult fill the filter fields, and the clear icons reset them. Coordinates come from
 * the location success callback or the picker result. If lat is still empty at launch, stored
 * values are used instead.
 */
package medical.gzmedical.com.companyproject.ui.fragment.treatFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.SearchDiseaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.SelectLocationActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.ToSelectDoctorActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnTreatDateListner;
import medical.gzmedical.com.companyproject.utils.PermissionUtils2;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil2;

public class YYDoctorFragment extends Fragment implements View.OnClickListener {

    private View view;
    private TextView mLocationAddress;
    private TextView mDisease;
    private TextView mTreatWay;
    private TextView mTreatDate;
    private TextView mTreatDistance;
    private Button mSelectDoctor;
    /**
     * Each filter starts as an empty string and is sent as an extra even when empty, so the next
     * screen gets "" rather than a missing key.
     */
    private String keshiId = "";
    private String disease_id = "";
    private String date = "";
    private String treatPeriod = "";
    private String raidus = "";
    private String treatWay = "";
    private String lat = "";
    private String lng = "";
    private ImageView mClearDisease;
    private ImageView mClearTreatDate;
    /**
     * The two request codes tell the picker results apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_CODE_DISEASE = 1;
    private static final int REQUEST_CODE_LOCATION =2;
    private LocationUtil2 locationUtil;
    private int permissionRequestCode=1;
    /**
     * Starts as the stored "city" value and is replaced when the location picker returns an
     * address.
     */
    private String address =  Utils.getValue("city");




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment manager attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_yy_doctor, null);
        mLocationAddress = (TextView) view.findViewById(R.id.tv_locationAddress);
        mDisease = (TextView) view.findViewById(R.id.tv_disease);
        mTreatWay = (TextView) view.findViewById(R.id.tv_treatWay);
        mTreatDate = (TextView) view.findViewById(R.id.tv_treatDate);
        mTreatDistance = (TextView) view.findViewById(R.id.tv_treatDistance);
        mSelectDoctor = (Button) view.findViewById(R.id.btn_selectDoctor);
        mClearDisease = (ImageView) view.findViewById(R.id.iv_clearDisease);
        mClearTreatDate = (ImageView) view.findViewById(R.id.iv_clearTreatDate);
         // Must run after the view lookups above, because it sets listeners on those fields.
         init();
        return view;
    }

    private void init() {
        mLocationAddress.setOnClickListener(this);
        mDisease.setOnClickListener(this);
        mTreatWay.setOnClickListener(this);
        mTreatDate.setOnClickListener(this);
        mTreatDistance.setOnClickListener(this);
        mSelectDoctor.setOnClickListener(this);
        mClearDisease.setOnClickListener(this);
        mClearTreatDate.setOnClickListener(this);
        // Shows the last stored address straight away, before any location callback arrives.
        if (!TextUtils.isEmpty(Utils.getValue("location_address"))) {
            mLocationAddress.setText(Utils.getValue("location_address"));
        }
        // The success callback reads the address and coordinates back from Utils storage, so they
        // must already be stored there when it fires. A later success overwrites coordinates the
        // user picked.
        locationUtil = new LocationUtil2(getActivity(), new LocationListener() {
            @Override
            public void locationSuccess() {
                mLocationAddress.setText(Utils.getValue("location_address"));
                 lat = Utils.getValue("latitude");
                 lng = Utils.getValue("longitude");

            }

            @Override
            public void locationFailed() {
                // A failure only replaces the address text; lat and lng keep their previous
                // values.
                mLocationAddress.setText("定位失败");
            }
        });
        // Requests fine and coarse location together; the success callback is empty, so nothing
        // else runs when permission is already held.
        PermissionUtils2.checkAndRequestMorePermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},permissionRequestCode, new PermissionUtils2.PermissionRequestSuccessCallBack() {


            @Override
            public void onHasPermission() {

            }
        });
        // Checks only the coarse permission, straight after the request call, and asks for
        // authorization with a toast whenever it is not granted at that moment.
        if (!(PermissionUtils2.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)))  UIUtils.centerToast("请授权地理定位");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_treatWay:
                // The current treatWay is passed into the dialog. The callback stores the first
                // value as the code and the second as the label, and an empty label puts the
                // default text back.
                DiseaseDialogUtils.showSelectTreatWay(getActivity(),  getActivity(), treatWay, new OnSelectedListener() {
                    @Override
                    public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                        treatWay = selecteItemValue1;
                        if (!TextUtils.isEmpty(selecteItemValue2)) {
                            mTreatWay.setText(selecteItemValue2);
                        }else {
                            mTreatWay.setText("治疗方式");
                        }
                    }
                });
                break;

            case R.id.tv_disease:
                // The chosen disease comes back through onActivityResult under
                // REQUEST_CODE_DISEASE.
                startActivityForResult(new Intent(getActivity(), SearchDiseaseActivity.class), REQUEST_CODE_DISEASE);
                break;

            case R.id.tv_treatDate:

                // The callback gives display text, a date string and a period. The date string and
                // period later travel as the "date" and "mne" extras.
                DiseaseDialogUtils.showSelectDate(getActivity(), getActivity(), new OnTreatDateListner() {
                    @Override
                    public void onClick(String date, String YYMMDD, String period) {
                        mTreatDate.setText(date);
                        // Qualified with the outer class because the callback parameter named date
                        // hides the field.
                        YYDoctorFragment.this.date = YYMMDD;
                        treatPeriod = period;
                        mClearTreatDate.setVisibility(View.VISIBLE);

                    }
                });
                break;

            case R.id.tv_treatDistance:
                DiseaseDialogUtils.showDistance(getActivity(), getActivity(), new DialogListener() {
                    @Override
                    public void onClick(String content) {
                        mTreatDistance.setText(content);
                        // Maps the chosen label to a radius string in metres: for example, "2公里"
                        // gives "2000" and "无" clears it. Any other label changes the text but
                        // keeps the previous radius.
                        if (content.equals("500米")) {
                            raidus = "500";
                        } else if (content.equals("1公里")) {
                            raidus = "1000";
                        } else if (content.equals("2公里")) {
                            raidus = "2000";
                        } else if (content.equals("5公里")) {
                            raidus = "5000";
                        } else if (content.equals("10公里")) {
                            raidus = "10000";
                        } else if (content.equals("大于10公里")) {
                            raidus = "50000";
                        } else if (content.equals("无")) {
                            raidus = "";
                        }
                    }
                });
                break;
            case R.id.tv_locationAddress:
                // The result comes back through onActivityResult under REQUEST_CODE_LOCATION.
                startActivityForResult(new Intent(getActivity(), SelectLocationActivity.class),REQUEST_CODE_LOCATION);
                break;

            case R.id.btn_selectDoctor:
                toSelectDocter();
                break;
            case R.id.iv_clearDisease:
                // The disease id and keshiId are set together on return, so both are cleared
                // together here.
                mDisease.setText("输入你的疾病");
                disease_id ="";
                keshiId="";
                mClearDisease.setVisibility(View.GONE);
                break;
            case R.id.iv_clearTreatDate:
                // Date and period are cleared as a pair, as the date callback sets them as a pair.
                mTreatDate.setText("选择就诊日期");
                date ="";
                treatPeriod = "";
                mClearTreatDate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Province and city ids prefer the stored values and fall back to the static fields on
     * LocationUtil2 when the stored ones are empty.
     */
    private void toSelectDocter() {
        String provinceId = "";
        String cityId = "";
        if (!TextUtils.isEmpty(Utils.getValue("province_id"))){
            provinceId = Utils.getValue("province_id");
        }else {
            provinceId = LocationUtil2.provinceId;
        }
        if (!TextUtils.isEmpty(Utils.getValue("city_id"))){
            cityId = Utils.getValue("city_id");
        }else {
            cityId = LocationUtil2.cityId;
        }
         // The position chosen in the location picker, else the stored one.
         if (TextUtils.isEmpty(lat)) {
             // Only lat is checked; lng is reloaded alongside it.
             lng = Utils.getValue("longitude");
             lat = Utils.getValue("latitude");
         }
        Intent intent = new Intent(getActivity(), ToSelectDoctorActivity.class);
        intent.putExtra("disease_id", disease_id);
        intent.putExtra("lat",lat);
        intent.putExtra("lng", lng);
        intent.putExtra("treat_way", treatWay);
        intent.putExtra("date", date);
        // The visit period travels under the key "mne".
        intent.putExtra("mne", treatPeriod);
        // Either a metre string such as "5000" or empty when no distance is set.
        intent.putExtra("distance", raidus);
        intent.putExtra("keshiId",keshiId);
        intent.putExtra("provinceId",provinceId);
        intent.putExtra("cityId",cityId);
        // Started without a request code, so nothing is returned to this fragment.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves every filter as it
        // was.
        if (resultCode==Activity.RESULT_OK){
             if (requestCode==REQUEST_CODE_DISEASE){
                 if (data!=null) {
                    String id= data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                     // Requires a non-null id and keshiId and a non-empty name. Otherwise it shows
                     // an error toast and keeps the previous disease; an empty id string still
                     // passes.
                     if (id!=null&&data.getStringExtra("keshiId")!=null&&UIUtils.isNotNullOrEmptyText(name)){
                       mDisease.setText(name);
                        disease_id = id;
                        keshiId = data.getStringExtra("keshiId");
                        mClearDisease.setVisibility(View.VISIBLE);
                        }else {
                        UIUtils.centerToast("返回参数错误");
                         }
                    }
             }else if (requestCode==REQUEST_CODE_LOCATION) {
                 if (data != null) {
                     // The new address is also saved under "location_address", so init shows it
                     // the next time the view is created.
                     if (!TextUtils.isEmpty(data.getStringExtra("address"))){
                         address = data.getStringExtra("address");
                         mLocationAddress.setText(address);
                         Utils.putValue("location_address",address);
                     }
                     // The picker hands the position back as doubles.
                     if (data.hasExtra("lat")){
                       // Stored as text; for example, 23.5 becomes "23.5". The default of 0 is
                       // only read when the key is present.
                       lat = String.valueOf(data.getDoubleExtra("lat", 0));
                     }
                     if (data.hasExtra("lng")){
                        lng = String.valueOf(data.getDoubleExtra("lng", 0));
                     }
                 }
             }


        }
    }
}
