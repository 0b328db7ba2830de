// Stands in for com.amap.api.maps.AMap of the Amap 3D map SDK (com.amap.api:3dmap), whose
// renderer needs native code. This map renders nothing: it keeps the markers added to it, a
// camera position, the UI settings and the location layer's state, and calls the listeners the
// app sets. Marker taps cannot happen on a view that draws no markers, so
// performMarkerClick(Marker) delivers one.
package com.amap.api.maps;

import android.location.Location;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    /** Called when a marker is clicked; true means the click was handled and nothing else happens. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Builds a marker's info window: getInfoWindow gives the whole window; when it returns null,
     * getInfoContents gives the contents for the default frame; when both return null the default
     * window (title and snippet) is used.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Where the camera starts until a position is given. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarkerId;
    private CameraPosition camera = DEFAULT_CAMERA;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean indoorMapShown;

    private final Marker.OverlayLayer layer = new Marker.OverlayLayer() {
        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            showInfoWindowOf(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker.equals(infoWindowMarker)) {
                hideInfoWindowView();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker.equals(infoWindowMarker);
        }
    };

    /** The map's own listener, handed to the LocationSource: it keeps the latest fix. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (myLocationEnabled && location != null) {
                        myLocation = location;
                    }
                }
            };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update != null) {
            camera = update.applyTo(camera, mapView.getWidth(), mapView.getHeight());
        }
    }

    /** Nothing is drawn, so there is nothing to animate: the camera moves at once. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    // ---- markers ----

    public final Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(layer, options, "Marker" + (++nextMarkerId));
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public final List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker (and the shown info window). */
    public final void clear() {
        hideInfoWindowView();
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        markers.clear();
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Delivers a tap on the marker: an unclickable or removed marker gets none;
     * otherwise the click listener is called and, unless it returns true, the marker's info window
     * is shown (when the marker has a title or snippet, or an adapter is set).
     *
     * @return whether the click was delivered
     */
    public final boolean performMarkerClick(Marker marker) {
        if (marker == null || marker.isRemoved() || !marker.isClickable() || !markers.contains(marker)) {
            return false;
        }
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            showInfoWindowOf(marker);
        }
        return true;
    }

    /** The view of the info window now shown, or null. */
    public final View getInfoWindowView() {
        return infoWindowView;
    }

    private void showInfoWindowOf(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    window = frame(contents);
                }
            }
        }
        if (window == null) {
            if (isEmpty(marker.getTitle()) && isEmpty(marker.getSnippet())) {
                return;
            }
            TextView text = new TextView(mapView.getContext());
            text.setText(isEmpty(marker.getSnippet()) ? marker.getTitle()
                    : (isEmpty(marker.getTitle()) ? marker.getSnippet() : marker.getTitle() + "\n" + marker.getSnippet()));
            window = frame(text);
        }
        hideInfoWindowView();
        infoWindowMarker = marker;
        infoWindowView = window;
        if (window.getParent() == null) {
            mapView.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private FrameLayout frame(View contents) {
        FrameLayout frame = new FrameLayout(mapView.getContext());
        frame.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (8 * mapView.getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(contents);
        return frame;
    }

    private void hideInfoWindowView() {
        if (infoWindowView != null && infoWindowView.getParent() == mapView) {
            mapView.removeView(infoWindowView);
        }
        infoWindowView = null;
        infoWindowMarker = null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    // ---- my location ----

    /**
     * Sets where the location layer gets its fixes. If the layer is on, the old source is
     * deactivated and the new one activated.
     */
    public final void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(myLocationListener);
        }
    }

    /** Switches the location layer: on activates the LocationSource with the map's listener, off deactivates it. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
        }
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the LocationSource handed to the map, or null. */
    public final Location getMyLocation() {
        return myLocation;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    // ---- settings ----

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void showIndoorMap(boolean show) {
        indoorMapShown = show;
    }

    // ---- map view lifecycle ----

    /** Called by MapView.onDestroy: the location layer goes off and the markers go. */
    void destroy() {
        setMyLocationEnabled(false);
        clear();
    }
}
