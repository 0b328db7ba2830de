package medical.gzmedical.com.companyproject.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂. Network requests and other slow work run on the normal pool; results go back to the
 * UI thread through UIUtils.runOnUiThread or a Handler.
 */
public class ThreadPoolFactory {
    private static final int NORMAL_POOL_SIZE = 5;
    private static ExecutorService mNormalPool;

    /**
     * The shared pool, created on first use. Five threads work at once and further tasks wait in
     * an unbounded queue in the order they were submitted. Idle threads end after 30 seconds.
     */
    public static synchronized ExecutorService getNormalPool() {
        if (mNormalPool == null || mNormalPool.isShutdown()) {
            final AtomicInteger count = new AtomicInteger(1);
            ThreadPoolExecutor pool = new ThreadPoolExecutor(NORMAL_POOL_SIZE, NORMAL_POOL_SIZE,
                    30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "normal-pool-" + count.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                }
            });
            pool.allowCoreThreadTimeOut(true);
            mNormalPool = pool;
        }
        return mNormalPool;
    }
}
