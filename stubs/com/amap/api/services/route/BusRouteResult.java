// Stands in for com.amap.api.services.route.BusRouteResult of the Amap search SDK (com.amap.api:search): the
// bus routes found, best first.
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult extends RouteResult<BusPath> {

    BusRouteResult(List<BusPath> paths) {
        super(paths);
    }
}
