package medical.gzmedical.com.companyproject.utils;

import android.util.LruCache;

public class LruCacheUtils {
    private LruCache<String, String> mJsonCache;

    {
        mJsonCache = new LruCache<>(2 * 1024 * 1024);
    }

    public void addJsonLruCache(String url, String json) {
        mJsonCache.put(url, json);
    }

    public String getJsonLruCache(String url) {
        return mJsonCache.get(url);
    }
}
