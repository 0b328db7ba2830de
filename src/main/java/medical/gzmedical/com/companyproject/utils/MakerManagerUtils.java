/*
 * Shows a HospitalListBean.HospitalInfo list as numbered AMap markers, moves the camera to cover
 * them, and resolves a marker to the hospital behind it. The marker list grows in step with
 * hospitalInfos, with null for each hospital lacking coordinates, so a marker's position equals
 * its hospital's index. getHospitalInfosIndex and getMarkerList depend on addToMap having run. The
 * camera method and getHospitalInfo use hospitalInfos only.
 */
package medical.gzmedical.com.companyproject.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;

public class MakerManagerUtils {
    /**
     * Index-aligned with hospitalInfos; null entries stand for hospitals that got no marker.
     */
    private ArrayList<Marker> mHospitalInfoMarks = new ArrayList<>();
    private List<HospitalListBean.HospitalInfo> hospitalInfos;
    private AMap mAMap;

    public MakerManagerUtils(AMap aMap, List<HospitalListBean.HospitalInfo> list) {
        this.mAMap = aMap;
        this.hospitalInfos = list;

    }
    /**
     * 把数据添加到地图上
     */
    public void addToMap() {
        try {
            // Any Throwable, for example from parsing a malformed coordinate or from a null mAMap,
            // stops the loop and is only printed; earlier markers remain.
            for (int i = 0; i < hospitalInfos.size(); i++) {
                if (UIUtils.isNotNullOrEmptyText(hospitalInfos.get(i).getPosx()) &&
                        UIUtils.isNotNullOrEmptyText(hospitalInfos.get(i).getPosy())) {
                    Marker marker = mAMap.addMarker(getMarkerOptions(i));
                    // Tags the marker with index i, the same value getHospitalInfosIndex would
                    // find for it.
                    marker.setObject(i);
                    mHospitalInfoMarks.add(marker);
                } else {
                    // The placeholder keeps indices matched: if only item 0 lacks posx, the list
                    // is [null, m1, m2].
                    mHospitalInfoMarks.add(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * 把数据从地图上删除
     */
    public void removeFromMap() {
        if (mHospitalInfoMarks != null && mHospitalInfoMarks.size()>0) {
            for (Marker marker : mHospitalInfoMarks) {
                if (marker != null) {
                    marker.remove();
                }
            }
        }
    }

    /**
     * 调整地图可视范围
     */
    public void zoomToSpan() {
        try {
            if (hospitalInfos != null && hospitalInfos.size() > 0) {
                if (mAMap == null) {
                    return;
                }
                // With exactly one hospital the camera centres on it at zoom 12; posy is read as
                // latitude and posx as longitude.
                if (hospitalInfos.size() == 1) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(hospitalInfos.get(0).getPosy()),
                            Double.parseDouble(hospitalInfos.get(0).getPosx())), 12));
                } else {
                    LatLngBounds bounds = getLatLngBounds();
                    // With two or more hospitals, the camera fits their bounding box with a
                    // 5-pixel edge padding.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < hospitalInfos.size(); i++) {
            // Skips entries with a missing coordinate, the same test addToMap uses.
            if (UIUtils.isNotNullOrEmptyText(hospitalInfos.get(i).getPosy()) &&
                    UIUtils.isNotNullOrEmptyText(hospitalInfos.get(i).getPosx())) {
                b.include(new LatLng(Double.parseDouble(hospitalInfos.get(i).getPosy()),
                        Double.parseDouble(hospitalInfos.get(i).getPosx())));
            }
        }
        return b.build();
    }


    private MarkerOptions getMarkerOptions(int i) {
            return new MarkerOptions().position(new LatLng(Double.parseDouble(hospitalInfos.get(i).getPosy()),
                    Double.parseDouble(hospitalInfos.get(i).getPosx())))
                    .title(getTitle(i)).snippet(getSnippet(i))
                    .icon(getBitmapDescriptor(i));
        }

    protected BitmapDescriptor getBitmapDescriptor(int i) {
        //定义一个 View
        View bitmapView = View.inflate(UIUtils.getContext(), R.layout.makerbitmap, null);
        //view 所映射的资源
        TextView textView = (TextView) bitmapView.findViewById(R.id.tv_maker);
        // Labels are one-based: the hospital at index 4 shows 5.
        textView.setText(i+1+"");

        // getBitmap renders the inflated view to a bitmap, which is wrapped as the marker icon.
        return BitmapDescriptorFactory.fromBitmap(getBitmap(bitmapView));
    }

    protected String getTitle(int i) {
        return hospitalInfos.get(i).getName();
    }

    protected String getSnippet(int i) {
        return hospitalInfos.get(i).getAddress();
    }

    /**
     *根据Marker对象获取是列表中的第几个
     */
    public int getHospitalInfosIndex(Marker marker) {
        for (int i = 0; i < mHospitalInfoMarks.size(); i++) {
            Marker item = mHospitalInfoMarks.get(i);
            // Linear search by equals; null slots are skipped, and -1 is returned when nothing
            // matches.
            if (item != null && item.equals(marker)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * 根据 在列表中的第几个 获取Hospital
     */
    public HospitalListBean.HospitalInfo getHospitalInfo(int index) {
        // Out-of-range indices, including -1 from getHospitalInfosIndex, return null.
        if (index >= 0 && index < hospitalInfos.size()) {
            return hospitalInfos.get(index);
        }
        return null;
    }

    /**
     * 获取自定义marker图标
     */
    public Bitmap getBitmap(View v) {
        // Zero-size UNSPECIFIED specs let the view measure to its content, which is needed because
        // it is never attached to a window.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public ArrayList<Marker> getMarkerList(){
        // The caller gets the same list this class keeps, not a copy.
        return mHospitalInfoMarks;
    }
}
