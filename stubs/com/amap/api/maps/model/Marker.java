// Stands in for com.amap.api.maps.model.Marker of the Amap 3D map SDK (com.amap.api:3dmap): a
// point on the map with a title, a snippet, an icon and an optional info window. Markers are made
// only by AMap.addMarker; the map keeps them in its list until remove()/destroy() or AMap.clear().
package com.amap.api.maps.model;

public final class Marker {

    /**
     * The map's side of a marker : AMap implements it to drop the marker
     * from its list and to show or hide the marker's info window.
     */
    public interface OverlayLayer {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final OverlayLayer layer;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private Object object;
    private boolean clickable = true;
    private boolean removed;

    public Marker(OverlayLayer layer, MarkerOptions options, String id) {
        this.layer = layer;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
    }

    public final String getId() {
        return id;
    }

    /** Takes the marker (and its info window) off the map. */
    public final void remove() {
        if (!removed) {
            layer.hideInfoWindow(this);
            layer.removeMarker(this);
            removed = true;
        }
    }

    /** Removes the marker and lets go of its image. */
    public final void destroy() {
        remove();
        icon = null;
    }

    public final boolean isRemoved() {
        return removed;
    }

    public final void setPosition(LatLng position) {
        this.position = position;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final void setIcon(BitmapDescriptor icon) {
        if (icon != null) {
            this.icon = icon;
        }
    }

    /** Current image of the marker (lets callers and tests see setIcon's effect). */
    public final BitmapDescriptor getIcon() {
        return icon;
    }

    public final float getAnchorU() {
        return anchorU;
    }

    public final float getAnchorV() {
        return anchorV;
    }

    public final void setObject(Object object) {
        this.object = object;
    }

    public final Object getObject() {
        return object;
    }

    /** An unclickable marker gets no click events (see AMap.performMarkerClick). */
    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void showInfoWindow() {
        if (!removed) {
            layer.showInfoWindow(this);
        }
    }

    public final void hideInfoWindow() {
        layer.hideInfoWindow(this);
    }

    public final boolean isInfoWindowShown() {
        return layer.isInfoWindowShown(this);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
