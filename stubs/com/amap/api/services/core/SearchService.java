// Not a class of the Amap search SDK: how its stand-ins (com.amap.api.services.*) reach the search service, which
// the stub server plays (its /place/* routes, on the server named by the system property app.server). Each
// question is asked off the main thread and answered on the main looper, as the SDK's *Asyn calls answer.
package com.amap.api.services.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class SearchService {

    /** The code of an answered search, which the app checks for. */
    public static final int OK = 1000;
    /** The code when the service could not be reached or refused the question. */
    public static final int NO_ANSWER = 1804;

    /** Receives the service's answer, null with NO_ANSWER when there is none. */
    public interface Answer {
        void on(JSONObject body, int rCode);
    }

    private SearchService() {
    }

    /** Asks path with the parameters given as name, value, name, value... */
    public static void ask(final String path, final Answer answer, final String... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject body = fetch(path, params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.on(body, body == null ? NO_ANSWER : OK);
                    }
                });
            }
        }, "amap-search");
        t.setDaemon(true);
        t.start();
    }

    private static JSONObject fetch(String path, String[] params) {
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        Uri.Builder url = Uri.parse(server.trim() + path).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.appendQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.build().toString()).openConnection();
            try (InputStream in = c.getInputStream()) {
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return "1".equals(body.optString("status")) ? body : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
