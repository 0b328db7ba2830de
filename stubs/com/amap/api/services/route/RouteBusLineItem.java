// Stands in for com.amap.api.services.route.RouteBusLineItem of the Amap search SDK (com.amap.api:search): a bus
// line taken in a step, where one gets on and off and how many stops lie between.
package com.amap.api.services.route;

public class RouteBusLineItem {

    /** A stop of the line. */
    public static class Station {
        private final String name;

        Station(String name) {
            this.name = name;
        }

        public String getBusStationName() {
            return name;
        }
    }

    private final String busLineName;
    private final Station departure;
    private final Station arrival;
    private final int passStationNum;

    RouteBusLineItem(String busLineName, Station departure, Station arrival, int passStationNum) {
        this.busLineName = busLineName;
        this.departure = departure;
        this.arrival = arrival;
        this.passStationNum = passStationNum;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public Station getDepartureBusStation() {
        return departure;
    }

    public Station getArrivalBusStation() {
        return arrival;
    }

    public int getPassStationNum() {
        return passStationNum;
    }
}
