// Stands in for com.amap.api.services.poisearch.PoiResult of the Amap search SDK (com.amap.api:search): one page
// of the places found, with the query that asked for it.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
