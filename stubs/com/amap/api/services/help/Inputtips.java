// Stands in for com.amap.api.services.help.Inputtips of the Amap search SDK (com.amap.api:search), whose served
// jar asks Amap's servers. This one asks the search service's stand-in (the stub server's /place/tips) for the
// stored places and hospitals whose names hold the typed words; the answer comes on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SearchService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        SearchService.ask("/place/tips", new SearchService.Answer() {
            @Override
            public void on(JSONObject body, int rCode) {
                List<Tip> tips = new ArrayList<>();
                JSONArray list = body == null ? null : body.optJSONArray("tips");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject t = list.optJSONObject(i);
                    tips.add(new Tip(t.optString("name"), new LatLonPoint(t.optDouble("lat"), t.optDouble("lng"))));
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, rCode);
                }
            }
        }, "keywords", query.getKeyword(), "city", query.getCity(), "citylimit", String.valueOf(query.getCityLimit()));
    }
}
