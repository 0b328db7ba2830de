/*
 * Binds one hospital into a list row, showing its name, star rating, full address, first photo and
 * the straight-line distance from the user's stored location, and wires three actions. Tapping the
 * row opens the hospital introduction with address, coordinates and photo URLs; the route area
 * opens a navigation screen with start and end coordinates; the consult button opens a form dialog
 * whose submit posts a consult order from a pool thread. refreshHolderView must run before any
 * click, since the listeners set once in initHolderView read hospitalInfo, mContext and the
 * coordinate fields when clicked.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalIntroduceActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ToThereActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;

public class HospitalListHolder extends BaseHolder<HospitalListBean.HospitalInfo> {

    ImageView HospitalImage;
    TextView HospitalName;
    RatingBar startLevel;
    TextView Distance;
    TextView HospitalAddress;
    TextView ConsultCustomerService;
    LinearLayout ToThere;
    ImageView hezuo;//合作伙伴
    private Context mContext;
    private View view;
    private List<HospitalListBean.HospitalInfo.ImgSrc> srcs;
    /**
     * User position read from the stored latitude and longitude; 0 stands for unknown, which the
     * distance code treats as a failed fix.
     */
    private double userLat = 0.0, userLon = 0.0;
    /**
     * Hospital position, parsed from posy for latitude and posx for longitude.
     */
    private double endLat = 0.0, endLon = 0.0;
    private HospitalListBean.HospitalInfo hospitalInfo;

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_popview, null);
        ButterKnife.bind(this, view);
        // Listeners are set once here, not on each refresh, so they read the current hospital from
        // fields instead of capturing it.
        initListener();
        return view;
    }

    @Override
    public void refreshHolderView(Context context, HospitalListBean.HospitalInfo data) {
        mContext = context;
        hospitalInfo = data;
        // Runs first so userLat and userLon are loaded before the distance is computed below.
        getUserLatLon();
        // Reset so that, when the holder is reused, a hospital without coordinates does not keep
        // the previous hospital's position.
        endLat = 0.0;
        endLon = 0.0;
        if (hospitalInfo.getPosx() != null && hospitalInfo.getPosx().length() > 0
                && hospitalInfo.getPosy() != null && hospitalInfo.getPosy().length() > 0) {
            // Both strings must be numeric; parseDouble throws NumberFormatException on any other
            // text.
            endLat = Double.parseDouble(hospitalInfo.getPosy());
            endLon = Double.parseDouble(hospitalInfo.getPosx());
        }
        srcs = hospitalInfo.getImg_src();
        // The partner badge is hidden for every row.
        hezuo.setVisibility(View.GONE);
        HospitalName.setText(hospitalInfo.getName());
        startLevel.setRating(hospitalInfo.getStar());
        String province = hospitalInfo.getProvince_name();
        // Null parts become empty strings so the joined address never shows the word null.
        if (province == null) province = "";
        String city = hospitalInfo.getCity_name();
        if (city == null) city = "";
        String address = hospitalInfo.getAddress();
        if (address == null) address = "";
        HospitalAddress.setText(province + city + address);
        String distance = "";
        // Only the latitude is checked, so a user latitude of exactly 0 counts as no location.
        if (userLat != 0) {
            double newdistance = AMapUtils.calculateLineDistance(new LatLng(userLat, userLon), new LatLng(endLat, endLon));
            // Under 3000 m the distance is shown in whole metres, cut down toward zero, so 2999.8
            // gives "2999米". From 3000 m it is shown in kilometres rounded half-up to two places,
            // so 4567 m gives 4.567 and shows "4.57公里".
            if (newdistance < 3000) {
                distance = (int) newdistance + "米";
            } else {
                distance = new BigDecimal(newdistance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "公里";
            }
        } else {
            distance = "定位失败，无法计算距离";
        }
        Distance.setText(distance);
        // Only the first photo is loaded; with no photos the ImageView is left unchanged.
        if (srcs != null && !srcs.isEmpty()) {
            Glide.with(mContext).load(srcs.get(0).getSrc()).into(HospitalImage);
        }
    }

    private void getUserLatLon() {
        // A location request starts only when either stored coordinate is missing; otherwise the
        // stored values are read at once.
        if (Utils.getValue("latitude") == null || Utils.getValue("longitude") == null) {
            // The success callback re-reads the stored values and the failure callback does
            // nothing. Until success runs, the fields keep their earlier values (0 at first), and
            // those are the values the current refresh uses.
            new LocationUtil(UIUtils.getContext(), new LocationListener() {
                @Override
                public void locationSuccess() {
                    getStorageLatlng();
                }

                @Override
                public void locationFailed() {

                }
            }).startLocation();
        } else {
            getStorageLatlng();
        }
    }

    /**
     * A missing or empty value becomes 0, the unknown marker that the distance check tests for.
     */
    private void getStorageLatlng() {
        String latString = Utils.getValue("latitude");
        if (latString == null || latString.length() == 0) {
            userLat = 0;
        } else {
            userLat = Double.parseDouble(latString);
        }
        String lonString = Utils.getValue("longitude");
        if (lonString == null || lonString.length() == 0) {
            userLon = 0;
        } else {
            userLon = Double.parseDouble(lonString);
        }
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HospitalIntroduceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("addressName", hospitalInfo.getName());
                bundle.putString("detailAddress", hospitalInfo.getProvince_name() + hospitalInfo.getCity_name() + hospitalInfo.getAddress());
                bundle.putString("hospitalProvince", hospitalInfo.getProvince_name());
                bundle.putString("hospitalCity", hospitalInfo.getCity_name());
                bundle.putDouble("endLat", endLat);
                bundle.putDouble("endLon", endLon);
                bundle.putDouble("startLat", userLat);
                bundle.putDouble("startLon", userLon);
                bundle.putString("currentCity", Utils.getValue("city"));
                // The hospital id is passed as a string, while the coordinates go in as doubles.
                bundle.putString("hospital_id", String.valueOf(hospitalInfo.getId()));
                intent.putExtras(bundle);
                // Collects every photo URL, not only the first one shown in the row; without a
                // photo list the extra is an empty list.
                List<String> imgurls = new ArrayList<>();
                if (hospitalInfo.getImg_src() != null) {
                    for (int i = 0; i < hospitalInfo.getImg_src().size(); i++) {
                        imgurls.add(hospitalInfo.getImg_src().get(i).getSrc());
                    }
                }
                // The cast holds because imgurls was created as an ArrayList.
                intent.putStringArrayListExtra("imgUrl", (ArrayList<String>) imgurls);
                mContext.startActivity(intent);
            }
        });
        ToThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route screen gets both ends; when the user location is unknown the start is
                // passed as 0, 0.
                Intent i = new Intent(mContext, ToThereActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("startLat", userLat);
                bundle.putDouble("startLon", userLon);
                bundle.putDouble("endLat", endLat);
                bundle.putDouble("endLon", endLon);
                bundle.putString("currentCity", Utils.getValue("city"));
                bundle.putString("addressName", hospitalInfo.getName());
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });
        //咨询客服
        ConsultCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConsultDialog(mContext, String.valueOf(hospitalInfo.getId()));
            }
        });
    }

    //咨询弹出内容框
    public void showConsultDialog(final Context context, final String hospitalId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context); //先得到构造器
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_content, null);
        final EditText consultTitle = (EditText) view.findViewById(R.id.et_consultTitle);
        final EditText discribe = (EditText) view.findViewById(R.id.et_discribe);
        final EditText needWhat = (EditText) view.findViewById(R.id.et_needWhat);
        final Button submitButton = (Button) view.findViewById(R.id.btn_submit);
        final Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        dlg.show();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String conTitle = consultTitle.getText().toString();
                String disBe = discribe.getText().toString();
                String nWhat = needWhat.getText().toString();
                commitContent(context, hospitalId, conTitle, disBe, nWhat);
                // The dialog closes as soon as commitContent returns, whatever the outcome, since
                // the request itself runs on a pool thread.
                dlg.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
    }

    //提交内容
    private void commitContent(final Context context, final String hospitalId, String conTitle, String disBe, String nWhat) {
        final OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("doctor_id", "0"),
                new OkHttpClientManager.Param("hospital_id", hospitalId),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("title", conTitle),//标题
                new OkHttpClientManager.Param("des", disBe),//描述
                new OkHttpClientManager.Param("ext", nWhat),//需求
                new OkHttpClientManager.Param("type", "1"),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("hospital_id", hospitalId),
        };
        // An empty title stops here with a toast and sends no request; the description and need
        // fields may be empty.
        if (conTitle == null || conTitle.length() == 0) {
            UIUtils.toast("请填写咨询标题");
            return;
        }
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean res = new CommonProtocol().load("https://api.medical.example/api/consult_order/order_ask", params);
                if (res != null) {
                    // A non-empty msg means the server answered with a result: status "1" reports
                    // success, and any other status shows msg. An empty msg falls back to error,
                    // which is shown only if it is non-empty, so when both are empty nothing is
                    // shown.
                    if (!TextUtils.isEmpty(res.getMsg()) == true) {
                        if (res.getStatus() != null && res.getStatus().equals("1")) {
                            UIUtils.UIToast("生成订单成功");
                            openConsult(context);
                        } else {
                            UIUtils.UIToast(res.getMsg());
                        }
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(res.getError())) {
                                    UIUtils.toast(res.getError());
                                }
                            }
                        });

                    }
                } else {
                    // A null response shows the app's network error string.
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });

                }

            }
        });
    }

    private void openConsult(Context context) {
    }
}
