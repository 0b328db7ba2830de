// Stands in for com.amap.api.maps.CameraUpdateFactory of the Amap 3D map SDK
// (com.amap.api:3dmap). The camera of the stand-in map is only a stored position (target, zoom),
// so each update computes the new position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    /** Width in pixels of the whole world at zoom 0 (one 256-pixel tile). */
    private static final double WORLD_PIXELS = 256;

    /** Moves the camera to the given point and keeps the zoom. */
    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Moves the camera to the given point at the given zoom. */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Keeps the target and sets the zoom. */
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    /**
     * Centres the camera on the bounds and picks the largest zoom at which they fit in the map
     * view less padding pixels on each side (Web Mercator). While the view has no size yet, or the
     * bounds are a single point, the zoom is left as it is.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h) {
                double north = mercatorY(bounds.northeast.latitude);
                double south = mercatorY(bounds.southwest.latitude);
                double west = bounds.southwest.longitude;
                double east = bounds.northeast.longitude;
                double lngSpan = east >= west ? east - west : east + 360 - west;
                double centreLng = west + lngSpan / 2;
                if (centreLng >= 180) {
                    centreLng -= 360;
                }
                LatLng centre = new LatLng(inverseMercatorY((north + south) / 2), centreLng);
                float zoom = current.zoom;
                int usableW = w - 2 * padding;
                int usableH = h - 2 * padding;
                if (usableW > 0 && usableH > 0) {
                    // Fractions of the world's width and height the bounds cover.
                    double xFraction = lngSpan / 360;
                    double yFraction = (north - south) / (2 * Math.PI);
                    double zoomX = xFraction > 0 ? log2(usableW / WORLD_PIXELS / xFraction) : Double.POSITIVE_INFINITY;
                    double zoomY = yFraction > 0 ? log2(usableH / WORLD_PIXELS / yFraction) : Double.POSITIVE_INFINITY;
                    double fit = Math.min(zoomX, zoomY);
                    if (!Double.isInfinite(fit)) {
                        zoom = (float) fit;
                    }
                }
                return new CameraPosition(centre, zoom, current.tilt, current.bearing);
            }
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
