// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2,
// com.hyphenate.chat.EMTranslationManager): message translation. No translation service runs here,
// so the manager is never initialised and translate() fails; kept results are held in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMTranslationManager {
    private final Map<String, EMTranslationResult> results = new ConcurrentHashMap<>();

    public boolean isInitialized() {
        return false;
    }

    public void translate(String msgId, String conversationId, String message, String languageCode,
                          EMValueCallBack<EMTranslationResult> callback) {
        if (callback != null) {
            callback.onError(EMError.GENERAL_ERROR, "no translation service is available");
        }
    }

    public EMTranslationResult getTranslationResult(String msgId) {
        return msgId == null ? null : results.get(msgId);
    }

    public boolean isTranslationResultForMessage(String msgId) {
        return msgId != null && results.containsKey(msgId);
    }

    public void updateTranslationResult(EMTranslationResult result) {
        if (result != null && result.msgId() != null) {
            results.put(result.msgId(), result);
        }
    }

    public void removeTranslationResult(String msgId) {
        if (msgId != null) {
            results.remove(msgId);
        }
    }

    public void removeResultsByConversationId(String conversationId) {
        Iterator<String> it = results.keySet().iterator();
        while (it.hasNext()) {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(it.next());
            if (message != null && conversationId != null && conversationId.equals(message.conversationId())) {
                it.remove();
            }
        }
    }
}
