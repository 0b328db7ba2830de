// Stands in for com.amap.api.services.geocoder.GeocodeSearch of the Amap search SDK (com.amap.api:search), whose
// served jar asks Amap's servers. This one asks the search service's stand-in (the stub server's /place/geocode),
// which finds the stored area or place that the address names; the answer comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Geocodes the query; the listener gets the places found (an empty list for an unknown name). */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        SearchService.ask("/place/geocode", new SearchService.Answer() {
            @Override
            public void on(JSONObject body, int rCode) {
                GeocodeResult result = null;
                if (body != null) {
                    List<GeocodeAddress> found = new ArrayList<>();
                    JSONArray list = body.optJSONArray("geocodes");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject g = list.optJSONObject(i);
                        found.add(new GeocodeAddress(g.optString("formatted_address"),
                                new LatLonPoint(g.optDouble("lat"), g.optDouble("lng"))));
                    }
                    result = new GeocodeResult(found);
                }
                if (listener != null) {
                    listener.onGeocodeSearched(result, rCode);
                }
            }
        }, "address", query.getLocationName(), "city", query.getCity());
    }
}
