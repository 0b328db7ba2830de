// Stands in for com.amap.api.maps.model.LatLng of the Amap 3D map SDK (com.amap.api:3dmap): an
// immutable point.
package com.amap.api.maps.model;

/**
 * An immutable point; equals and hashCode compare the exact bits of both coordinates, so 0.0 and
 * -0.0 differ.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        int result = 31 + (int) (lat ^ (lat >>> 32));
        return 31 * result + (int) (lng ^ (lng >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
