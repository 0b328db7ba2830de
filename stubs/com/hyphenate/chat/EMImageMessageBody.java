// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMImageMessageBody):
// a picture attachment; its thumbnail is the picture itself.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hyphenate.util.EMFileHelper;
import com.hyphenate.util.ImageUtils;

public class EMImageMessageBody extends EMFileMessageBody {
    private int width;
    private int height;
    private boolean sendOriginalImage;
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        BitmapFactory.Options options = null;
        if (imageUri != null && "content".equals(imageUri.getScheme()) && EMClient.getInstance().getContext() != null) {
            options = ImageUtils.getBitmapOptions(EMClient.getInstance().getContext(), imageUri);
        } else if (imageUri != null) {
            options = ImageUtils.getBitmapOptions(EMFileHelper.getInstance().getFilePath(imageUri));
        }
        if (options != null) {
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The flag is only stored in this stub and nothing reads it, whereas in the SDK it decides
     * whether the picture is sent at full size instead of compressed.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    public Uri thumbnailLocalUri() {
        return localUri;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    void setThumbnailDownloadStatus(EMDownloadStatus status) {
        this.thumbnailDownloadStatus = status;
    }

    @Override
    public String toString() {
        return "image:" + fileName + "," + width + "x" + height;
    }
}
