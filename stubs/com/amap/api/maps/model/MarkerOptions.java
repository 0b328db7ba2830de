// Stands in for com.amap.api.maps.model.MarkerOptions of the Amap 3D map SDK
// (com.amap.api:3dmap): what AMap.addMarker makes a marker from.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    /** Anchor of the marker's image unless anchor() is called: its bottom centre. */
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public MarkerOptions() {
    }

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public final MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public final MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /** A null icon keeps the default marker. */
    public final MarkerOptions icon(BitmapDescriptor icon) {
        if (icon != null) {
            this.icon = icon;
        }
        return this;
    }

    public final MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final BitmapDescriptor getIcon() {
        return icon;
    }

    public final float getAnchorU() {
        return anchorU;
    }

    public final float getAnchorV() {
        return anchorV;
    }
}
