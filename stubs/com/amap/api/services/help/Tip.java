// Stands in for com.amap.api.services.help.Tip of the Amap search SDK (com.amap.api:search): one input tip, a
// place's name and position.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String name;
    private final LatLonPoint point;

    Tip(String name, LatLonPoint point) {
        this.name = name;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
