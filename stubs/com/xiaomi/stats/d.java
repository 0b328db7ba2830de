// Stand-in written only for the first-commit file com/xiaomi/stats/a.java (Xiaomi push SDK, not
// served): what com.xiaomi.stats.e.b() gives, the last error of the push connection.
package com.xiaomi.stats;

class d {
    private Exception last;

    /** The last connection error, or null when there was none. */
    synchronized Exception a() {
        return last;
    }

    synchronized void a(Exception error) {
        last = error;
    }
}
