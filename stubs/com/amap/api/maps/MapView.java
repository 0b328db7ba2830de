// Stands in for com.amap.api.maps.MapView of the Amap 3D map SDK (com.amap.api:3dmap), whose
// renderer needs native libraries. This view draws only a plain background; its AMap keeps
// markers and the camera, and an open info window is shown as a child.
// Owners forward their lifecycle to it: onCreate restores the camera saved by
// onSaveInstanceState, onDestroy switches the location layer off and drops the markers.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";
    /** Colour of the empty map. */
    private static final int BACKGROUND = 0xFFEEEEEE;

    private AMap map;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        BitmapDescriptorFactory.init(context);
        setBackgroundColor(BACKGROUND);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        double[] saved = savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (saved != null && saved.length == 5) {
            getMap().moveCamera(new CameraUpdate(new CameraUpdate.Change() {
                @Override
                public CameraPosition apply(CameraPosition current, int w, int h) {
                    return new CameraPosition(new LatLng(saved[0], saved[1]),
                            (float) saved[2], (float) saved[3], (float) saved[4]);
                }
            }));
        }
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (outState == null || map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }
}
