// Stand-in for com.xiaomi.push.service.XMPushService of the Xiaomi push SDK (not served), written
// only for the first-commit file com/xiaomi/stats/a.java: gives the current connection and runs
// posted jobs one after another on its own worker thread.
package com.xiaomi.push.service;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class XMPushService {

    /** Work posted to the service; type names the kind of job in the log. */
    public abstract static class Job implements Runnable {
        final int type;

        protected Job(int type) {
            this.type = type;
        }
    }

    private final com.xiaomi.smack.a connection;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "XMPushService-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public XMPushService(com.xiaomi.smack.a connection) {
        this.connection = connection;
    }

    /** The current connection. */
    public com.xiaomi.smack.a g() {
        return connection;
    }

    /** Runs job on the worker thread after the jobs posted before it. */
    public void a(final Job job) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    job.run();
                } catch (RuntimeException e) {
                    // A failing job must not stop the jobs after it.
                    Log.w("XMPushService", "job of type " + job.type + " failed", e);
                }
            }
        });
    }
}
