// Stand-in for com.tencent.connect.auth.QQToken (Tencent QQ open SDK, not served): the sign-in
// token of an app; here it never holds an access token.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    /** No sign-in ever succeeds here, so there is no access token. */
    public String getAccessToken() {
        return null;
    }
}
