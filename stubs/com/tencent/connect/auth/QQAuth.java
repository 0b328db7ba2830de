// Stand-in for com.tencent.connect.auth.QQAuth (Tencent QQ open SDK, not served). QQ sign-in
// cannot run here: the session is never valid and login answers through onError.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQAuth {
    private final QQToken mToken;

    private QQAuth(String appId) {
        mToken = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    /** A session is valid only with an access token, which no sign-in here ever gives. */
    public boolean isSessionValid() {
        return mToken.getAccessToken() != null;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-1, "QQ登录不可用",
                            "app " + mToken.getAppId() + ": QQ sign-in is not available on this device"));
                }
            });
        }
        return -1;
    }

    /** There is never a session to end. */
    public void logout(Context context) {
    }

    public QQToken getQQToken() {
        return mToken;
    }
}
