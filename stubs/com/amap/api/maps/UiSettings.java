// Stands in for com.amap.api.maps.UiSettings of the Amap 3D map SDK (com.amap.api:3dmap). The
// stand-in map draws no controls and takes no gestures, so the settings are only kept.
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public final boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public final boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }
}
