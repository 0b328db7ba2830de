// Stand-in for com.xiaomi.smack.a of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: the push connection, which gives its host.
package com.xiaomi.smack;

public class a {
    private final String host;

    public a(String host) {
        this.host = host;
    }

    /** The host this connection talks to. */
    public String c() {
        return host;
    }
}
