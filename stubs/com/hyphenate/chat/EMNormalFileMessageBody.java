// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2,
// com.hyphenate.chat.EMNormalFileMessageBody): a file attachment.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.util.EMFileHelper;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final long fileSize;

    public EMNormalFileMessageBody(Uri localUri) {
        super(localUri);
        this.fileSize = EMFileHelper.getInstance().getFileLength(localUri);
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return "normal file:" + fileName + ",size:" + fileSize;
    }
}
