// Stands in for com.amap.api.services.poisearch.PoiSearch of the Amap search SDK (com.amap.api:search), whose
// served jar asks Amap's servers. This one asks the search service's stand-in (the stub server's /place/poi) for
// the stored places and hospitals of the city whose names hold the words, within the bound's circle and nearest
// first when a bound is set; one page (numbered from 0) comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** The words, the type (not used here) and the city, with the page asked for. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle round a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        SearchService.ask("/place/poi", new SearchService.Answer() {
            @Override
            public void on(JSONObject body, int rCode) {
                PoiResult result = null;
                if (body != null) {
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    JSONArray list = body.optJSONArray("pois");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject p = list.optJSONObject(i);
                        pois.add(new PoiItem(p.optString("name"), p.optString("city"), p.optString("district"),
                                new LatLonPoint(p.optDouble("lat"), p.optDouble("lng"))));
                    }
                    result = new PoiResult(query, pois);
                }
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            }
        }, "keywords", query.keyword, "city", query.city, "page", String.valueOf(query.pageNum + 1),
                "pageSize", String.valueOf(query.pageSize),
                "lat", bound == null ? "" : String.valueOf(bound.center.getLatitude()),
                "lng", bound == null ? "" : String.valueOf(bound.center.getLongitude()),
                "radius", bound == null ? "" : String.valueOf(bound.radius));
    }
}
