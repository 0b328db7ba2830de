// Stands in for com.amap.api.maps.model.MyLocationStyle of the Amap 3D map SDK
// (com.amap.api:3dmap): how the location dot looks. The stand-in map draws no dot, so the style
// is only kept.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    /** Default accuracy circle: translucent blue fill, blue border. */
    private int radiusFillColor = 0x64_64_96_FF;
    private int strokeColor = 0xFF_32_6E_FA;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
