// Stand-in for com.xiaomi.stats.c of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: turns a connection error into a bind result kind and
// a text for the stats event.
package com.xiaomi.stats;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

class c {

    /** A classified error: its kind (a) and its text (b). */
    static final class a {
        final com.xiaomi.push.thrift.a a;
        final String b;

        a(com.xiaomi.push.thrift.a a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Throws NullPointerException when there is no error to classify. */
    static a c(Exception error) {
        String text = error.getClass().getSimpleName() + ": " + error.getMessage();
        if (error instanceof SocketTimeoutException) {
            return new a(com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT, text);
        }
        if (error instanceof TimeoutException) {
            return new a(com.xiaomi.push.thrift.a.BIND_TIMEOUT, text);
        }
        return new a(com.xiaomi.push.thrift.a.BIND_FAIL, text);
    }
}
