// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMFileMessageBody):
// a body with an attachment. Both accounts live on this device, so the attachment is the local file
// itself; "downloading" it only checks that the file is there.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.util.EMFileHelper;

public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    protected Uri localUri;
    protected String fileName;
    protected String remoteUrl;
    protected EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    protected EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
        this.fileName = EMFileHelper.getInstance().getFilename(localUri);
        this.remoteUrl = localUri == null ? "" : localUri.toString();
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
