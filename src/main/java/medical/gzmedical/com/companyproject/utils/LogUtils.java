package medical.gzmedical.com.companyproject.utils;

import android.util.Log;

/**
 * 日志工具类. Everything goes to the error level, so the app's traces show with any log filter.
 */
public class LogUtils {
    private static final String TAG = "companyproject";
    /**
     * logcat cuts one entry at about 4000 characters, so longer texts (whole JSON replies) are
     * written in pieces of this size.
     */
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * A null message is written as "null" instead of failing inside Log.
     */
    public static void e(String tag, String msg) {
        String text = String.valueOf(msg);
        String logTag = tag == null ? TAG : tag;
        if (text.length() <= MAX_LENGTH) {
            Log.e(logTag, text);
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(logTag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
