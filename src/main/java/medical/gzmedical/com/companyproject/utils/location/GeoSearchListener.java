/*
 * Receives an AddressLatLon result: the first geocoded address, or a failure message.
 */
package medical.gzmedical.com.companyproject.utils.location;

import com.amap.api.services.geocoder.GeocodeAddress;

public interface GeoSearchListener {
    void onSuccess(GeocodeAddress geocodeAddress);
    void onFailed(String message);
}
