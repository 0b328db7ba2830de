/*
 * Build the object, call startLocation, then wait for its listener callback. onLocationChanged
 * handles the single reply: a reply with error code 0 stores the coordinates through Utils before
 * any listener is called, and any other reply, including null, ends in locationFailed. The fields
 * keep the last successful fix for the getters.
 */
package medical.gzmedical.com.companyproject.utils.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 单次定位。定位成功后保存经纬度（"latitude" / "longitude"），记下所在城市，再通知监听者。
 */
public class LocationUtil implements AMapLocationListener {

    private final AMapLocationClient mLocationClient;
    private final LocationListener mListener;
    private double latitude;
    private double longitude;
    /**
     * Null until the first successful fix (the home page polls for that from another thread).
     */
    private volatile String city;

    /**
     * Locates only to store the coordinates; nobody is told the outcome.
     */
    public LocationUtil(Context context) {
        this(context, null);
    }

    public LocationUtil(Context context, LocationListener listener) {
        mListener = listener;
        // The application context is used, so the client does not keep the calling activity alive.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Each startLocation gives one reply; calling it again asks for a new fix.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // The client is stopped on every reply, success or failure, before the result is handled.
        mLocationClient.stopLocation();
        if (location != null && location.getErrorCode() == 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // city is written after latitude and longitude, and it is volatile, so a thread that
            // sees it non-null also sees those coordinates.
            city = location.getCity() == null ? "" : location.getCity();
            Utils.putValue("latitude", String.valueOf(latitude));
            Utils.putValue("longitude", String.valueOf(longitude));
            if (mListener != null) {
                // The coordinates are already stored here, so the listener can read them through
                // the getters or Utils.getValue.
                mListener.locationSuccess();
            }
        } else {
            if (location != null) {
                // A null location logs nothing but still reaches locationFailed below.
                Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                        + ", errInfo:" + location.getErrorInfo());
            }
            if (mListener != null) {
                mListener.locationFailed();
            }
        }
    }

    /**
     * City of the last successful fix: null before one, "" when the fix had no city.
     */
    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
