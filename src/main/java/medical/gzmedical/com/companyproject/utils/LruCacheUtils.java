/*
 * Caches JSON strings in memory keyed by URL, with one LruCache per instance. Least recently used
 * entries are evicted once the total value length exceeds 2 * 1024 * 1024 = 2,097,152 characters.
 */
package medical.gzmedical.com.companyproject.utils;

import android.util.LruCache;

public class LruCacheUtils {
    private LruCache<String, String> mJsonCache;

    {
        mJsonCache = new LruCache<String, String>(2 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, String value) {
                // Only the value's char count is measured; keys add nothing.
                return value.length();
            }
        };
    }

    public void addJsonLruCache(String url, String json) {
        mJsonCache.put(url, json);
    }

    public String getJsonLruCache(String url) {
        return mJsonCache.get(url);
    }
}
