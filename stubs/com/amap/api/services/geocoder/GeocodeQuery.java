// Stands in for com.amap.api.services.geocoder.GeocodeQuery of the Amap search SDK (com.amap.api:search): the
// address (or place name) to geocode and the city it lies in, "" for anywhere.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    String getLocationName() {
        return locationName;
    }

    String getCity() {
        return city;
    }
}
