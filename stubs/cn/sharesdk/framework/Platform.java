// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served): a third-party platform (Weibo,
// QQ...). Signing in through it cannot run here: every action answers through onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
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
        fail(1);
    }

    /** Asks for the signed-in user's profile; there is none, so it answers through onError. */
    public void showUser(String account) {
        fail(2);
    }

    /** action: this stand-in's own number for what was asked (1 sign-in, 2 profile). */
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
