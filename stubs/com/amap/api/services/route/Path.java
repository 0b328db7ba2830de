// Stands in for com.amap.api.services.route.Path of the Amap search SDK (com.amap.api:search): what a drive, walk
// or bus route holds, its length in metres, its time in seconds and its steps.
package com.amap.api.services.route;

import java.util.List;

public class Path<S> {

    private final float distance;
    private final long duration;
    private final List<S> steps;

    Path(float distance, long duration, List<S> steps) {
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

    public List<S> getSteps() {
        return steps;
    }
}
