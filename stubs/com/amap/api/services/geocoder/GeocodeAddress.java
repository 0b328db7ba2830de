// Stands in for com.amap.api.services.geocoder.GeocodeAddress of the Amap search SDK (com.amap.api:search): one
// place that geocoding found, its full name and its position.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String formatAddress;
    private final LatLonPoint point;

    GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
