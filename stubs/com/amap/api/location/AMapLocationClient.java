// Stand-in for com.amap.api.location.AMapLocationClient of the Amap location SDK
// (com.amap.api:location), whose served jar cannot locate anything here. It is a device
// stand-in: the "device position" is the Java system property stub.location, in the form
//     lat,lng,province,city,district,address      e.g. 23.13,113.26,广东省,广州市,越秀区,广东省广州市越秀区中山五路
// (address and the names may be empty). When the property is unset the client reports
// ERROR_CODE_FAILURE_LOCATION through the listener, and a malformed value
// reports ERROR_CODE_INVALID_PARAMETER. No network is used. Results are delivered on the main
// looper, once or every interval (continuous mode) until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** Name of the system property that holds the stand-in position. */
    public static final String POSITION_PROPERTY = "stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readPosition();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Starts locating. A second call while started restarts the cycle, so no result is doubled.
     */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** Stops locating and lets go of the listener; the client is not used after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readPosition() {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(POSITION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败，未获得设备位置 (" + POSITION_PROPERTY + " 未设置)");
            return location;
        }
        // At most six fields: commas inside the address stay in it.
        String[] parts = value.split(",", 6);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                throw new NumberFormatException("out of range");
            }
            location.setLatitude(lat);
            location.setLongitude(lng);
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            location.setErrorInfo("定位参数错误: " + POSITION_PROPERTY + "=" + value);
            return location;
        }
        location.setCountry("中国");
        location.setProvince(part(parts, 2));
        location.setCity(part(parts, 3));
        location.setDistrict(part(parts, 4));
        location.setAddress(part(parts, 5));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
