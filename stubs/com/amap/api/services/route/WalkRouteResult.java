// Stands in for com.amap.api.services.route.WalkRouteResult of the Amap search SDK (com.amap.api:search): the
// walk routes found, best first.
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResult extends RouteResult<WalkPath> {

    WalkRouteResult(List<WalkPath> paths) {
        super(paths);
    }
}
