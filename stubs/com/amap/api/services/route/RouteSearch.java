// Stands in for com.amap.api.services.route.RouteSearch of the Amap search SDK (com.amap.api:search), whose served
// jar asks Amap's servers. This one plans no route: it asks the search service's stand-in (the stub server's
// /place/route) for the straight way from start to end, its length, its time at the way's fixed speed and the one
// step that names the end; the answer comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchService;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** A drive; the mode, the points to pass, the areas and road to avoid are not used by the straight way. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** A bus ride; the mode, the city and the night flag are not used by the straight way. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        ask("drive", query.fromAndTo, new SearchService.Answer() {
            @Override
            public void on(JSONObject r, int rCode) {
                DriveRouteResult result = r == null ? null : new DriveRouteResult(Collections.singletonList(new DrivePath(
                        (float) r.optDouble("distance"), r.optLong("duration"),
                        Collections.singletonList(new DriveStep(r.optString("instruction"))))));
                if (listener != null) {
                    listener.onDriveRouteSearched(result, rCode);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        ask("walk", query.fromAndTo, new SearchService.Answer() {
            @Override
            public void on(JSONObject r, int rCode) {
                WalkRouteResult result = r == null ? null : new WalkRouteResult(Collections.singletonList(new WalkPath(
                        (float) r.optDouble("distance"), r.optLong("duration"),
                        Collections.singletonList(new WalkStep(r.optString("instruction"))))));
                if (listener != null) {
                    listener.onWalkRouteSearched(result, rCode);
                }
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        ask("bus", query.fromAndTo, new SearchService.Answer() {
            @Override
            public void on(JSONObject r, int rCode) {
                BusRouteResult result = null;
                if (r != null) {
                    RouteBusLineItem line = new RouteBusLineItem(r.optString("line"),
                            new RouteBusLineItem.Station(r.optString("start")), new RouteBusLineItem.Station(r.optString("end")),
                            r.optInt("stations"));
                    result = new BusRouteResult(Collections.singletonList(new BusPath((float) r.optDouble("distance"),
                            r.optLong("duration"), Collections.singletonList(new BusStep(null, Collections.singletonList(line))))));
                }
                if (listener != null) {
                    listener.onBusRouteSearched(result, rCode);
                }
            }
        });
    }

    private static void ask(String way, FromAndTo fromAndTo, SearchService.Answer answer) {
        SearchService.ask("/place/route", answer, "way", way,
                "from", fromAndTo.getFrom().getLatitude() + "," + fromAndTo.getFrom().getLongitude(),
                "to", fromAndTo.getTo().getLatitude() + "," + fromAndTo.getTo().getLongitude());
    }
}
