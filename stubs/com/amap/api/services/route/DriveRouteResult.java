// Stands in for com.amap.api.services.route.DriveRouteResult of the Amap search SDK (com.amap.api:search): the
// drive routes found, best first.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult<DrivePath> {

    DriveRouteResult(List<DrivePath> paths) {
        super(paths);
    }
}
