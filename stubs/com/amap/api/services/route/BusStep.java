// Stands in for com.amap.api.services.route.BusStep of the Amap search SDK (com.amap.api:search): one step of a
// bus route, a walk (null when there is none) and the bus lines that can be taken.
package com.amap.api.services.route;

import java.util.List;

public class BusStep {

    /** A walk within a bus route, its length in metres. */
    public static class Walk {
        private final float distance;

        Walk(float distance) {
            this.distance = distance;
        }

        public float getDistance() {
            return distance;
        }
    }

    private final Walk walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(Walk walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public Walk getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }
}
