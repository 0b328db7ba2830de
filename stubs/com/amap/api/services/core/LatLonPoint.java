// Stands in for com.amap.api.services.core.LatLonPoint of the Amap search SDK (com.amap.api:search): a point
// that the search stand-ins take and give.
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
