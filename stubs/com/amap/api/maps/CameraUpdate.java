// Stands in for com.amap.api.maps.CameraUpdate of the Amap 3D map SDK (com.amap.api:3dmap): one
// change of the camera, made by CameraUpdateFactory and applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    /** Works out the new camera from the current one and the map view's size in pixels. */
    interface Change {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition current, int viewWidth, int viewHeight) {
        return change.apply(current, viewWidth, viewHeight);
    }
}
