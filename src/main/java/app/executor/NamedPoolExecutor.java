/*
 * Single-thread pool that, after each task, tells an optional PoolLogger the pool's name once the
 * pool looks idle. Callers set poolName and listener as plain public fields after construction,
 * and no notice is sent while listener is null.
 */
package app.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedPoolExecutor extends ThreadPoolExecutor {
    public String poolName;
    public PoolLogger listener;
    public final int poolType;

    public NamedPoolExecutor(int poolType) {
        super(
                1,
                1,
                // pool type 1 keeps idle threads for 15 seconds, the others for 60
                poolType == 1 ? 15 : 60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new PriorityThreadFactory(10)
        );
        this.poolType = poolType;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        switch (poolType) {
            case 0:
                super.afterExecute(r, t);

                // Inside afterExecute the finishing worker still counts as active, so a count of 1
                // with an empty queue means no other work remains.
                if (getActiveCount() <= 1 && getQueue().isEmpty() && listener != null)
                    listener.log(poolName);

                break;
            default:
                super.afterExecute(r, t);

                if (getActiveCount() <= 1 && getQueue().isEmpty() && listener != null)
                    listener.log(poolName);
                break;
        }
    }
}
