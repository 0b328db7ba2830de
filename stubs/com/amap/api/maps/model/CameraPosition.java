// Stands in for com.amap.api.maps.model.CameraPosition of the Amap 3D map SDK
// (com.amap.api:3dmap): where the camera of the stand-in map looks (it renders nothing).
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target=" + target + " zoom=" + zoom + " tilt=" + tilt + " bearing=" + bearing;
    }
}
