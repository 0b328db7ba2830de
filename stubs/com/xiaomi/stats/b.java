// Stand-in for com.xiaomi.stats.b of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: the job that runs a login's stats report (a.c()) on the
// push service's worker thread.
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;

class b extends XMPushService.Job {
    private final a report;

    b(a report, int type) {
        super(type);
        this.report = report;
    }

    @Override
    public void run() {
        report.c();
    }
}
