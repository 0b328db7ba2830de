// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.util.PathUtil):
// the folders where the logged-in account's attachments are kept (under the app's files folder).
package com.hyphenate.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    private File imagePath;
    private File voicePath;
    private File videoPath;

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * Points the folders at files/&lt;appKey&gt;/&lt;user&gt;/{image,voice,video} and creates them.
     */
    public synchronized void initDirs(String appKey, String user, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        String key = TextUtils.isEmpty(appKey) ? "default" : appKey.replace('#', '_');
        File root = new File(new File(base, key), TextUtils.isEmpty(user) ? "anonymous" : user);
        imagePath = mkdirs(new File(root, "image"));
        voicePath = mkdirs(new File(root, "voice"));
        videoPath = mkdirs(new File(root, "video"));
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVoicePath() {
        return voicePath;
    }

    public File getVideoPath() {
        return videoPath;
    }

}
