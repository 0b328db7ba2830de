// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMVoiceMessageBody):
// a recorded voice attachment.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.util.EMFileHelper;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    /**
     * @param length the length in seconds
     */
    public EMVoiceMessageBody(Uri voiceUri, int length) {
        super(voiceUri);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getLocalUrl() {
        return EMFileHelper.getInstance().getFilePath(localUri);
    }

    @Override
    public String toString() {
        return "voice:" + fileName + "," + length + "s";
    }
}
