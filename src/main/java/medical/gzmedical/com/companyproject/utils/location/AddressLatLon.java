/*
 * Turns an address within a city into a geocoded location through the AMap search service. The
 * constructor stores its inputs and at once sends one asynchronous forward-geocode query. The
 * service later calls onGeocodeSearched, which passes the first match or a failure message to the
 * GeoSearchListener. Each instance answers one query.
 */
package medical.gzmedical.com.companyproject.utils.location;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class AddressLatLon implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 地理编码查询
     */
    private GeocodeSearch geocodeSearch;
    /**
     * 地址信息
     */
    private GeocodeAddress geocodeAddress;
    private GeoSearchListener geoSearchListener;
    private String address;
    private String cityName;
    private Context context;
    private int nowIndex = 0;
    /**
     * The query starts before the constructor returns, so geoSearchListener must be ready to be
     * called by then.
     */
    public AddressLatLon(Context context,String address,String cityName,GeoSearchListener geoSearchListener){
        this.context = context;
        this.address = address;
        this.cityName = cityName;
        this.geoSearchListener = geoSearchListener;
        init();
    }

    private void init() {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        getGeoCodes();
    }

    private void getGeoCodes() {
        GeocodeQuery query = new GeocodeQuery(address, cityName );
        geocodeSearch.getFromLocationNameAsyn(query);
        }


    /**
     * Left empty because only forward geocoding is requested.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only code 1000 counts as a successful reply; any other code is reported as a network
        // error, and a success with no addresses as an encoding failure.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                geocodeAddress = result.getGeocodeAddressList().get(0);
                geocodeAddress.getFormatAddress();
                geoSearchListener.onSuccess(geocodeAddress);
            } else {
                geoSearchListener.onFailed("编码失败");
            }
        } else {
            geoSearchListener.onFailed("网络错误");
        }
    }
}
