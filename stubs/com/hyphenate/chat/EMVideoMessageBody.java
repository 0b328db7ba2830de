// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMVideoMessageBody):
// a video attachment with its thumbnail picture.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.util.ImageUtils;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final int duration;
    private final long fileLength;
    private final Uri localThumbUri;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    /**
     * @param thumbPath the thumbnail picture's path
     * @param duration  the length in seconds
     */
    public EMVideoMessageBody(Uri videoUri, String thumbPath, int duration, long fileLength) {
        super(videoUri);
        this.duration = duration;
        this.fileLength = fileLength;
        this.localThumbUri = TextUtils.isEmpty(thumbPath) ? null : Uri.fromFile(new File(thumbPath));
        if (!TextUtils.isEmpty(thumbPath)) {
            BitmapFactory.Options options = ImageUtils.getBitmapOptions(thumbPath);
            thumbnailWidth = Math.max(options.outWidth, 0);
            thumbnailHeight = Math.max(options.outHeight, 0);
        }
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return fileLength;
    }

    public Uri getLocalThumbUri() {
        return localThumbUri;
    }

    /**
     * Gives the local thumbnail URI as text, or an empty string when there is none, whereas the
     * SDK's body gives the thumbnail's server URL.
     */
    public String getThumbnailUrl() {
        return localThumbUri == null ? "" : localThumbUri.toString();
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    void setThumbnailDownloadStatus(EMDownloadStatus status) {
        this.thumbnailDownloadStatus = status;
    }

    @Override
    public String toString() {
        return "video:" + fileName + "," + duration + "s";
    }
}
