package medical.gzmedical.com.companyproject.utils.location;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 连续定位（每 10 秒一次，直到 stopLocation）。每次定位成功保存经纬度和详细地址
 * （"latitude" / "longitude" / "location_address"），并在后台按省、市名称查出 provinceId / cityId。
 */
public class LocationUtil2 implements AMapLocationListener {

    /**
     * Ids of the located province and city in the server's area lists; null until found.
     */
    public static volatile String provinceId;
    public static volatile String cityId;

    /**
     * Number of the newest lookup; an older one finishing later is dropped. Guarded by the class.
     */
    private static int lookupSeq;
    /**
     * Set when the newest lookup could not load the area lists or find the province, so the next fix asks again.
     */
    private static volatile boolean lookupFailed;

    /**
     * City of the last fix ("" before one).
     */
    public String city = "";

    private final AMapLocationClient mLocationClient;
    private final LocationListener mListener;
    private double latitude;
    private double longitude;
    /**
     * Names the ids were last looked up for, so repeated fixes in one place ask only once unless the lookup failed.
     */
    private String lookedUpProvince;
    private String lookedUpCity;

    public LocationUtil2(Context context, LocationListener listener) {
        mListener = listener;
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setInterval(10000);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            final String province = location.getProvince() == null ? "" : location.getProvince();
            city = location.getCity() == null ? "" : location.getCity();
            String address = location.getAddress();
            if (TextUtils.isEmpty(address)) {
                address = province + city + (location.getDistrict() == null ? "" : location.getDistrict());
            }
            Utils.putValue("latitude", String.valueOf(latitude));
            Utils.putValue("longitude", String.valueOf(longitude));
            Utils.putValue("location_address", address);
            if (lookupFailed || !province.equals(lookedUpProvince) || !city.equals(lookedUpCity)) {
                lookupFailed = false;
                lookedUpProvince = province;
                lookedUpCity = city;
                findAreaIds(province, city);
            }
            if (mListener != null) {
                mListener.locationSuccess();
            }
        } else {
            if (location != null) {
                Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                        + ", errInfo:" + location.getErrorInfo());
            }
            // Continuous location would report the same failure every interval.
            mLocationClient.stopLocation();
            if (mListener != null) {
                mListener.locationFailed();
            }
        }
    }

    /**
     * Looks the names up in the server's province and city lists (network, so off the main
     * thread). A province matches when one name contains the other ("广东" / "广东省"), a city
     * by equal name.
     */
    private static void findAreaIds(final String province, final String city) {
        if (TextUtils.isEmpty(province)) {
            return;
        }
        final int seq;
        synchronized (LocationUtil2.class) {
            seq = ++lookupSeq;
        }
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                String foundProvince = null;
                List<AreaBean> provinces = ApiUtils.getProvinceList();
                if (provinces != null) {
                    for (AreaBean area : provinces) {
                        String name = area.getName();
                        if (!TextUtils.isEmpty(name) && (name.contains(province) || province.contains(name))) {
                            foundProvince = area.getId();
                            break;
                        }
                    }
                }
                if (foundProvince == null) {
                    synchronized (LocationUtil2.class) {
                        if (seq == lookupSeq) {
                            lookupFailed = true;
                        }
                    }
                    return;
                }
                String foundCity = null;
                List<AreaBean> cities = ApiUtils.getCityList(foundProvince);
                if (cities != null && !TextUtils.isEmpty(city)) {
                    for (AreaBean area : cities) {
                        if (city.equals(area.getName())) {
                            foundCity = area.getId();
                            break;
                        }
                    }
                }
                synchronized (LocationUtil2.class) {
                    if (seq == lookupSeq) {
                        // No cities means the request failed: every province has some.
                        if (cities == null || cities.isEmpty()) {
                            lookupFailed = true;
                        }
                        provinceId = foundProvince;
                        cityId = foundCity;
                    }
                }
            }
        });
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
