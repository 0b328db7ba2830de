// Stands in for com.amap.api.maps.model.LatLngBounds of the Amap 3D map SDK (com.amap.api:3dmap):
// the rectangle between a south-west and a north-east corner. The builder grows the rectangle to
// take in each included point, going the shorter way round in longitude.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Whether the point lies inside (edges included); the rectangle may cross the 180th meridian. */
    public final boolean contains(LatLng point) {
        if (point == null || point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        double west = southwest.longitude;
        double east = northeast.longitude;
        double lng = point.longitude;
        return west <= east ? (west <= lng && lng <= east) : (lng >= west || lng <= east);
    }

    @Override
    public String toString() {
        return "southwest=" + southwest + " northeast=" + northeast;
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder() {
        }

        public final Builder include(LatLng point) {
            if (point == null) {
                return this;
            }
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!within(lng)) {
                // Extend towards whichever side leaves the smaller span.
                if (westDistance(west, lng) < eastDistance(east, lng)) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        /** @throws IllegalStateException when no point was included */
        public final LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean within(double lng) {
            return west <= east ? (west <= lng && lng <= east) : (lng >= west || lng <= east);
        }

        private static double westDistance(double west, double lng) {
            return ((west - lng) % 360 + 360) % 360;
        }

        private static double eastDistance(double east, double lng) {
            return ((lng - east) % 360 + 360) % 360;
        }
    }
}
