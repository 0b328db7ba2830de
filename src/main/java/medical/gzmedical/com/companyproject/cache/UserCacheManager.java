package medical.gzmedical.com.companyproject.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

import org.json.JSONException;
import org.json.JSONObject;

import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Local cache of chat users' display data (nickname and avatar), keyed by IM user id, so chat
 * rows can show a name and picture without asking the server again. Kept in the
 * SharedPreferences file "user_cache": one entry per IM id holding the JSON text
 * {"nick":"...","avatar":"..."}.
 */
public class UserCacheManager {
    private static final String SP_NAME = "user_cache";

    /**
     * Stores or replaces the nickname and avatar URL of userId. An empty userId is ignored; null
     * nick or avatar are stored as "".
     */
    public static void save(String userId, String nick, String avatar) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("nick", nick == null ? "" : nick);
            json.put("avatar", avatar == null ? "" : avatar);
        } catch (JSONException e) {
            LogUtils.e("UserCacheManager", "save failed: " + e.getMessage());
            return;
        }
        SharedPreferences sp = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(userId, json.toString()).apply();
    }

    /**
     * The chat user userId with the nickname and avatar URL stored for it; without them when
     * nothing is stored, so that the IM id is shown.
     */
    public static EaseUser getEaseUser(String userId) {
        EaseUser user = new EaseUser(userId);
        String text = UIUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(userId, null);
        if (text != null) {
            try {
                JSONObject json = new JSONObject(text);
                user.setNickname(json.optString("nick"));
                user.setAvatar(json.optString("avatar"));
            } catch (JSONException e) {
                LogUtils.e("UserCacheManager", "read failed: " + e.getMessage());
            }
        }
        return user;
    }
}
