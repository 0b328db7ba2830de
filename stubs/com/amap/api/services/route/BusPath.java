// Stands in for com.amap.api.services.route.BusPath of the Amap search SDK (com.amap.api:search): a bus route,
// its length in metres, its time in seconds and its steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath extends Path<BusStep> {

    BusPath(float distance, long duration, List<BusStep> steps) {
        super(distance, duration, steps);
    }
}
