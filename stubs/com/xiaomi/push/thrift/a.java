// Stand-in for com.xiaomi.push.thrift.a of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: the kinds of bind result a stats event reports.
package com.xiaomi.push.thrift;

public enum a {
    BIND_SUCCESS(1),
    /** A bind that failed for a reason other than a timeout (see com.xiaomi.stats.c). */
    BIND_FAIL(2),
    BIND_TIMEOUT(3),
    BIND_TCP_READ_TIMEOUT(4);

    private final int code;

    a(int code) {
        this.code = code;
    }

    /** The code stored in an event's type field. */
    public int a() {
        return code;
    }
}
