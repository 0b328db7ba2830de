// Stand-in for com.xiaomi.stats.e of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: the stats collector, which makes events and reports
// them (to the log: there is no stats server here).
package com.xiaomi.stats;

import android.util.Log;

class e {
    private static final e INSTANCE = new e();
    private static final d LAST_ERROR = new d();

    static e a() {
        return INSTANCE;
    }

    /** The last error of the push connection. */
    static d b() {
        return LAST_ERROR;
    }

    /** A new, empty event. */
    com.xiaomi.push.thrift.b f() {
        return new com.xiaomi.push.thrift.b();
    }

    void a(com.xiaomi.push.thrift.b event) {
        Log.i("XMPushStats", "report " + event);
    }
}
