// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served): a third-party platform (Weibo,
// QQ...). Signing in through it cannot run here: every action answers through onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks the user to sign in; answers "not available" through onError. */
    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    /** Asks for the signed-in user's profile; there is none, so it answers through onError. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action,
                        new IllegalStateException("platform " + name + " is not available: not signed in"));
            }
        });
    }
}
