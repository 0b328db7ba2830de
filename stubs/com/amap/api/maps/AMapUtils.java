// Stands in for com.amap.api.maps.AMapUtils of the Amap 3D map SDK (com.amap.api:3dmap): the
// straight-line (great-circle) distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Great-circle distance in metres between two points (haversine formula on a sphere).
     * A null point gives 0.
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return 0f;
        }
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double angle = 2 * Math.asin(Math.min(1.0, Math.sqrt(h)));
        return (float) (EARTH_RADIUS * angle);
    }
}
