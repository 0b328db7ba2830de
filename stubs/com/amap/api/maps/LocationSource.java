// Stands in for com.amap.api.maps.LocationSource of the Amap 3D map SDK (com.amap.api:3dmap),
// whose renderer needs native code. The map hands its own
// listener to activate() when the location layer is switched on (AMap.setLocationSource plus
// setMyLocationEnabled(true)) and calls deactivate() when it is switched off or the map goes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Receives the fixes that the map's location layer shows. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
