// Stands in for com.amap.api.services.geocoder.GeocodeResult of the Amap search SDK (com.amap.api:search): the
// places found for a geocoding query, best first; empty when the name is unknown.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
