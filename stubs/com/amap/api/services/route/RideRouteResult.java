// Stands in for com.amap.api.services.route.RideRouteResult of the Amap search SDK (com.amap.api:search). The app
// only names it in its listener and never asks for riding routes, so it holds nothing.
package com.amap.api.services.route;

public class RideRouteResult {
}
