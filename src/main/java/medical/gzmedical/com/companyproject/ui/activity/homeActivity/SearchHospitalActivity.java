/*
 * Shows hospitals in the province named by the "area" extra, with filters, and lets the user
 * narrow the list to a city. initData requests location permission and reads stored coordinates.
 * It then resolves the province id from ApiUtils.getProvinceList on a pool thread and, back on the
 * UI thread, builds GetHospitalListUtil and runs the first search. Picking a city opens
 * AllHospitalAreaActivity for a result, and onActivityResult re-runs the search for that city with
 * keyword, department and disease cleared. The city button and the re-search both wait until the
 * province lookup has finished.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView5;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.GetHospitalListUtil;
import medical.gzmedical.com.companyproject.utils.PermissionUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;

public class SearchHospitalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_location)
    TextView mChangeLocation;                           //改变地区
    @BindView(R.id.xl_hospital)
    XListView mHospital;
    @BindView(R.id.real_filterView)
    FilterView5 realFilterView;

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;

    /**
     * Start-up query values. provinceId is filled by the background lookup and cityId by the city
     * picker result; the others stay empty here.
     */
    private String provinceId = "", cityId = "", keshiId = "", diseaseId = "", keyword = "";              //进入页面默认查询参数
    private String sort = "id";
    /**
     * These stay 0 unless stored coordinates exist when getUserLatLon runs, and every search
     * receives them.
     */
    private double userLat = 0;
    private double userLon = 0;


    private FilterData filterData;
    private String currentCity, currentProvince;
    /**
     * Sent with the city picker and checked in onActivityResult before a re-search.
     */
    int requestcode = 1;
    private Activity mActivity;
    private GetHospitalListUtil getHospitalListUtil;
    private ProgressDialog progDialog = null;


    @Override
    protected View initSuccessView() {

        View v = View.inflate(UIUtils.getContext(), R.layout.activity_search_hospital, null);

        ButterKnife.bind(SearchHospitalActivity.this, v);

        mActivity = this;
        filterData = SplashActivity.getFilterData();            //获取筛选所需参数
        progDialog = new ProgressDialog(this);                  //加载进度条


        return v;
    }

    @Override
    public void initData() {


        currentProvince = getIntent().getStringExtra("area");
        mTitle.setText(currentProvince + "地区医院");
        mChangeLocation.setText("换城市");
        mChangeLocation.setTextColor(getResources().getColor(R.color.black_fade));
        mChangeLocation.setVisibility(View.VISIBLE);
        //申请定位权限，获取经纬度
        PermissionUtils.checkPermission(SearchHospitalActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        // Runs before the search is built, so the first search already uses any stored
        // coordinates. A location lookup started here does not change this visit's userLat or
        // userLon, which are read only once.
        getUserLatLon();



        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {


                // The network lookup stays off the UI thread. The provinceId written here is later
                // read on the UI thread by the search and by the city button.
                provinceId = getProvinceId(currentProvince);        //获取省id


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Created only after the province id is known, so onActivityResult skips
                        // the re-search while this is still null.
                        getHospitalListUtil = new GetHospitalListUtil(UIUtils.getContext(), mActivity, mHospital, realFilterView, filterData, progDialog);

                        getHospitalListUtil.setRefreshEnabled(true);
                        getHospitalListUtil.doSearch(keyword, provinceId, cityId, keshiId, diseaseId, sort, userLat, userLon);
                    }
                });

            }
        });



    }

    private void getUserLatLon() {
        // If either stored value is missing, starts a location lookup and leaves both coordinates
        // unchanged. Otherwise each value is parsed, with 0 used for an empty string.
        if (Utils.getValue("latitude") == null || Utils.getValue("longitude") == null) {
            LocationUtil locationUtil=new LocationUtil(UIUtils.getContext());
            locationUtil.startLocation();
        } else {

            String userLatS = Utils.getValue("latitude");
            if (userLatS != null && userLatS.length() != 0) {
                userLat = Double.parseDouble(userLatS);
            } else {
                userLat = 0;
            }
            String userLonS = Utils.getValue("longitude");
            if (userLonS != null && userLonS.length() != 0) {
                userLon = Double.parseDouble(userLonS);
            } else {
                userLon = 0;
            }
        }
    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(this);
        mChangeLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;

            case R.id.tv_location:

                // Does nothing until the province lookup has produced a non-empty id, which
                // includes the case where no province name matched.
                if (provinceId != null && provinceId.length() > 0) {
                    Intent intent = new Intent(UIUtils.getContext(), AllHospitalAreaActivity.class);
                    intent.putExtra("province_id", provinceId);
                    intent.putExtra("province_name", currentProvince);
                    startActivityForResult(intent, requestcode);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is taken from any returned data before the request code is checked.
        if (data != null) {
            cityId = data.getStringExtra("city_id");
            currentCity = data.getStringExtra("city_name");
            mChangeLocation.setText(currentCity);
        }
        if (requestCode == requestcode && data != null) {
            keyword = "";
            keshiId = "";
            diseaseId = "";
            if (getHospitalListUtil != null) {
                // Sort and coordinates are kept; keyword, department and disease are passed empty,
                // matching the fields cleared just above.
                getHospitalListUtil.doSearch("", provinceId, cityId, "", "", sort, userLat, userLon);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open filter panel instead of leaving the screen.
        if (realFilterView.isShowing()) {
            realFilterView.resetAllStatus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the id of the first province whose name contains the given text, or "" when nothing
     * matches or the list is empty. An empty input is replaced by a fixed default province name
     * before matching. With an empty list the loop never runs, so that default is never applied.
     */
    private String getProvinceId(String neededProvince) {

        String id = null;
        List<AreaBean> provinceList = ApiUtils.getProvinceList();
        for (AreaBean provinceBean : provinceList) {
            if (neededProvince.length() < 1) {
                neededProvince = "广东省";
            }
            // 取第一个名称匹配的省份
            if (provinceBean.getName().contains(neededProvince)) {
                id = provinceBean.getId();
                break;
            }
        }
        return id == null ? "" : id;
    }
}
