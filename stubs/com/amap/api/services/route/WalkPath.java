// Stands in for com.amap.api.services.route.WalkPath of the Amap search SDK (com.amap.api:search): a walk route,
// its length in metres, its time in seconds and its steps.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path<WalkStep> {

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        super(distance, duration, steps);
    }
}
