package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;

/**
 * Stored values and small device helpers. Values live in the application's default
 * SharedPreferences, the same file CommonActivity.getValue and getBooleanValue read.
 * Keys in use: user_id, token, im_user, uCode, nickname, headimg_url, balance, my_count,
 * my_password, isLogin, and the location keys city, city_id, province, province_id, latitude,
 * longitude, location_address, plus SlideJson (cached home banner reply).
 */
public class Utils {
    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Values of the logged-in session. removeLogin clears them; the account and password the
     * login form remembers (my_count, my_password) and the location are kept.
     */
    private static final String[] LOGIN_KEYS = {"user_id", "token", "im_user", "uCode", "nickname", "headimg_url", "balance"};

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(UIUtils.getContext());
    }

    /**
     * A key that was never stored (or stored as null) gives an empty string, never null.
     */
    public static String getValue(String key) {
        return getSp().getString(key, "");
    }

    /**
     * Storing null removes the key, so a later getValue gives "".
     */
    public static void putValue(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void putBooleanValue(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * Logged in means a user_id is stored; it is written by every successful login reply.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getValue("user_id"));
    }

    /**
     * Ends the local session: the session values are removed, "isLogin" becomes false and the
     * HTTP cookies are dropped, so the next request goes out as a guest.
     */
    public static void removeLogin() {
        SharedPreferences.Editor editor = getSp().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.putBoolean("isLogin", false);
        editor.apply();
        OkHttpClientManager.getInstance().getCookieManager().getCookieStore().removeAll();
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 验证手机号码. Spaces around the number are not accepted; null gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /**
     * Status bar height in pixels from the system dimension, 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Status bar height read through the internal R class; falls back to getStatusBarHeight when
     * that class is not reachable.
     */
    public static int getStatusBarHeight2(Context context) {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Field field = c.getField("status_bar_height");
            int id = Integer.parseInt(field.get(null).toString());
            return context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            return getStatusBarHeight(context);
        }
    }

    /**
     * dp to px, rounded, e.g. 45dp at density 3 gives 135.
     */
    public static int dipToPixel(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Height of the activity's display in pixels.
     */
    public static int getDisplayHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
