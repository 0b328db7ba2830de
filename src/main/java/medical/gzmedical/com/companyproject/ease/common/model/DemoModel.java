package medical.gzmedical.com.companyproject.ease.common.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;

import java.util.Locale;

/**
 * The chat settings and the unsent drafts, kept in the SharedPreferences file "chat_model".
 * Drafts belong to the logged-in IM account and its conversation.
 */
public class DemoModel {
    private static final String PREF_NAME = "chat_model";
    private static final String KEY_TARGET_LANGUAGE = "target_language";
    private static final String KEY_SHOW_MSG_TYPING = "show_msg_typing";
    private static final String KEY_UNSEND_PREFIX = "unsend_";

    private final SharedPreferences sp;

    public DemoModel(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The language messages are translated into; the device's language unless set.
     */
    public String getTargetLanguage() {
        return sp.getString(KEY_TARGET_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Whether to tell the peer that this side is typing; off unless set.
     */
    public boolean isShowMsgTyping() {
        return sp.getBoolean(KEY_SHOW_MSG_TYPING, false);
    }

    /**
     * Keeps the text left in the input box of the conversation; an empty text removes the draft.
     */
    public void saveUnSendMsg(String conversationId, String content) {
        String key = unsendKey(conversationId);
        if (TextUtils.isEmpty(content)) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, content).apply();
        }
    }

    /**
     * The draft of the conversation, "" when there is none.
     */
    public String getUnSendMsg(String conversationId) {
        return sp.getString(unsendKey(conversationId), "");
    }

    private static String unsendKey(String conversationId) {
        return KEY_UNSEND_PREFIX + EMClient.getInstance().getCurrentUser() + "_" + conversationId;
    }
}
