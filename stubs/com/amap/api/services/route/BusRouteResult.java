// Stands in for com.amap.api.services.route.BusRouteResult of the Amap search SDK (com.amap.api:search): the
// bus routes found, best first.
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult {

    private final List<BusPath> paths;

    BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
