// Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK, not served). QQ sign-in cannot run
// here: every login answers "not signed in" through the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Answers on the main thread, after this call returns, with error code -1; returns the same code.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-1, "QQ登录不可用",
                            "app " + mAppId + ": QQ sign-in is not available on this device"));
                }
            });
        }
        return -1;
    }
}
