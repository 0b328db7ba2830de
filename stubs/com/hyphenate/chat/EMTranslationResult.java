// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMTranslationResult):
// a message's translation.
package com.hyphenate.chat;

/**
 * Nothing here sets the text or count, so translatedText() stays null and translateCount() stays
 * 0.
 */
public class EMTranslationResult {
    private final String msgId;
    private String translatedText;
    private int translateCount;
    private boolean showTranslation;

    public EMTranslationResult(String msgId) {
        this.msgId = msgId;
    }

    public String msgId() {
        return msgId;
    }

    public String translatedText() {
        return translatedText;
    }

    public int translateCount() {
        return translateCount;
    }

    public boolean showTranslation() {
        return showTranslation;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }
}
