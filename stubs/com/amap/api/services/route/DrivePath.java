// Stands in for com.amap.api.services.route.DrivePath of the Amap search SDK (com.amap.api:search): a drive route,
// its length in metres, its time in seconds and its steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path<DriveStep> {

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        super(distance, duration, steps);
    }
}
