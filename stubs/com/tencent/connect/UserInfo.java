// Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK, not served): asks for the QQ
// profile of the signed-in user; with no sign-in possible here it answers through onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No token here ever carries an access token: the user is not signed in.
                listener.onError(new UiError(-1, "未登录", "app " + (mToken != null ? mToken.getAppId() : null) + ": no QQ access token"));
            }
        });
    }
}
