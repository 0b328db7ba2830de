/*
 * Static helpers that prepare an AMap map and a location client for a screen. initMaps makes sure
 * a map exists and installs a CustomerAdapter for info windows, setMap wires marker clicks and the
 * location source and styles the location dot, and initLocation configures repeated high-accuracy
 * fixes. The methods share no state; each works only on the objects passed to it.
 */
package medical.gzmedical.com.companyproject.utils.Amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CustomerAdapter;

public class LocationSettingUtils {
    /**
     * When the passed map is null it is fetched from mMapView, which must then be non-null; info
     * windows are then drawn by a new CustomerAdapter built from mContext.
     */
    public static void initMaps(Context mContext, AMap mAMap, MapView mMapView, CustomerAdapter markerAdapter){
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        mAMap.setInfoWindowAdapter(new CustomerAdapter(mContext));
    }
    public static void setMap(AMap mAMap, AMap.OnMarkerClickListener onMarkerClickListener,LocationSource mListener){
        UiSettings mUiSettings = mAMap.getUiSettings();
        mAMap.setOnMarkerClickListener(onMarkerClickListener);
        mAMap.setLocationSource(mListener);
        // The built-in my-location button is hidden, while setMyLocationEnabled(true) still shows
        // the dot that mListener feeds.
        mUiSettings.setMyLocationButtonEnabled(false);
        mAMap.setMyLocationEnabled(true);
        mAMap.showIndoorMap(true);

        mAMap.getUiSettings().setRotateGesturesEnabled(false);


        // 定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location));
        //小蓝点定位的 圆的颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // With both fill and stroke transparent, only the custom icon from R.mipmap.location is
        // drawn and no accuracy circle shows.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
    }
    public static void initLocation(final Activity mContext, AMapLocationListener mLocationListener, AMapLocationClient mLocationClient, AMapLocationClientOption mLocationOption){
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数

        AMapLocationClientOption mLocationOption2= new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption2.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption2.setNeedAddress(true);
        //设置是否单次定位
        mLocationOption2.setOnceLocation(false);
        //设置是否开启wifi扫描
        mLocationOption2.setWifiActiveScan(false);
        //设置是否使用模拟位置
        mLocationOption2.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption2.setInterval(10000);
        // A fresh option object is built and set here; with once-location off and a 10000 ms
        // interval, the client reports a fix every 10 seconds once started, which this method does
        // not do.
        mLocationClient.setLocationOption(mLocationOption2);
            }
}
