/*
 * Builds the custom info window for markers on an AMap map and fills it with the marker's title
 * and snippet. When a starred-hospital list has been set, the marker's snippet is matched against
 * hospital addresses to pick a hospital id. Tapping the window or its navigation label then opens
 * HospitalDetailActivity with that id.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;

/**
 * 自定义Wind
 */
public class CustomerAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    private Context mContext;
    private String url;
    /**
     * Shared by every window this adapter builds. The click handlers read it when tapped, so they
     * send the id left by the most recent getInfoWindow call.
     */
    private String hospitalId = "";
    private String hospitalName;
    /**
     * Null until setStarHospitals is called. While it is null no lookup runs, and hospitalId keeps
     * whatever value it last had.
     */
    private List<HospitalListBean.HospitalInfo> starHospitals;
    public CustomerAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public View getInfoWindow(Marker marker) {
        // Copies the marker's position, snippet and title into fields before the view is built.
        initData(marker);
        // A fresh view is inflated on every call rather than reused.
        View wind = initView();
        TextView tv_navigation = (TextView) wind.findViewById(R.id.tv_navigation);
        TextView tvName = (TextView) wind.findViewById(R.id.tv_name);
        TextView tvAddress = (TextView) wind.findViewById(R.id.tv_address);
        tvName.setText(marker.getTitle());
        tvAddress.setText(marker.getSnippet());
        // The first starred hospital whose address equals the marker snippet supplies the URL,
        // name and id. If none matches, the id is cleared and the URL and name keep their previous values.
        if (starHospitals != null) {
            hospitalId = "";
            for (int i = 0; i < starHospitals.size(); i++) {
                if (starHospitals.get(i).getAddress().equals(marker.getSnippet())) {
                    url = starHospitals.get(i).getWebsite();
                    hospitalName = starHospitals.get(i).getName();
                    hospitalId =String.valueOf(starHospitals.get(i).getId());
                    break;
                }
            }
        }



        // Both the window and the navigation label start the same detail screen with the same id
        // extra.
        wind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HospitalDetailActivity.class)
                        .putExtra("hospitalId",hospitalId));

            }
        });
        tv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HospitalDetailActivity.class)
                        .putExtra("hospitalId",hospitalId));
            }
        });

        return wind;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    private View initView() {
        return LayoutInflater.from(mContext).inflate(
                R.layout.my_infowindow, null);
    }

    private LatLng latLng;
    private String snippet;
    private String markerTitle;

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        snippet = marker.getSnippet();
        markerTitle = marker.getTitle();
    }

    public List<HospitalListBean.HospitalInfo> getStarHospitals() {
        return starHospitals;
    }

    /**
     * Stores the caller's list by reference; the next getInfoWindow call matches against it.
     */
    public void setStarHospitals(List<HospitalListBean.HospitalInfo> starHospitals) {
        this.starHospitals = starHospitals;
    }
}
