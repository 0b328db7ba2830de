// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.util.VersionUtils).
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {
    /**
     * True when both the device and the app's target are Android 10 (Q) or later, i.e. when
     * scoped storage applies.
     */
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }
}
