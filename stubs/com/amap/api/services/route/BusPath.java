// Stands in for com.amap.api.services.route.BusPath of the Amap search SDK (com.amap.api:search): a bus route,
// its length in metres, its time in seconds and its steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath {

    private final float distance;
    private final long duration;
    private final List<BusStep> steps;

    BusPath(float distance, long duration, List<BusStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
