// Stands in for com.amap.api.services.route.RouteResult of the Amap search SDK (com.amap.api:search): what a drive,
// walk or bus search finds, its routes best first.
package com.amap.api.services.route;

import java.util.List;

public class RouteResult<P> {

    private final List<P> paths;

    RouteResult(List<P> paths) {
        this.paths = paths;
    }

    public List<P> getPaths() {
        return paths;
    }
}
