/*
 * Lazily builds one shared instance holding two fixed pools sized from the core count, a cached
 * pool for I/O, and a main-thread executor that posts to a Handler on the main looper. Static
 * helpers route runnables to these. Executors and pools looked up by name are created on first
 * request and cached in two maps, and the synchronized static methods guard that cache with the
 * class lock. A pool from getReturnableSingleThreadExecutor wraps the executor forName returns for
 * the same name.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide executors: one background pool, one computation pool, the main thread, and
 * single-thread executors created once per name (tasks given the same name run one at a time in
 * submission order).
 */
public final class AppExecutors {

    /**
     * Created on the first getInstance call and never reset; every static helper goes through it.
     */
    private static AppExecutors instance;

    public final Executor backgroundExecutor;
    public final Executor computation;
    public final Executor ioExecutor;
    public final Executor mainThread;
    /**
     * Both maps are plain HashMaps, touched only inside synchronized static methods that lock the
     * class.
     */
    private final Map<String, Executor> namedExecutors = new HashMap<>();
    private final Map<String, ExecutorPool> namedPools = new HashMap<>();

    private AppExecutors() {
        int cores = Runtime.getRuntime().availableProcessors();
        // Never fewer than two threads, even on one core; with 8 cores this gives 8.
        ExecutorService background = Executors.newFixedThreadPool(Math.max(2, cores), new PriorityThreadFactory(10));
        this.backgroundExecutor = background;
        // Sized to the core count, with a floor of one thread.
        this.computation = Executors.newFixedThreadPool(Math.max(1, cores), new PriorityThreadFactory(10));
        this.ioExecutor = Executors.newCachedThreadPool(new PriorityThreadFactory(10));
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posting never runs the task inline, even when called on the main thread; tasks run in
        // posting order.
        this.mainThread = handler::post;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public static AppExecutors getExecutors() {
        return getInstance();
    }

    public static void execute(Runnable runnable) {
        getInstance().backgroundExecutor.execute(runnable);
    }

    public static void executeOnBackground(Runnable runnable) {
        getInstance().backgroundExecutor.execute(runnable);
    }

    public static void executeOnMainThread(Runnable runnable) {
        getInstance().mainThread.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Already on the main thread, the task runs inline and finishes before this returns;
        // otherwise it is queued as in executeOnMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().mainThread.execute(runnable);
        }
    }

    public static Executor getIoExecutor() {
        return getInstance().ioExecutor;
    }

    /**
     * The same name always returns the same executor for the life of the process, because entries
     * are never removed.
     */
    public static synchronized Executor forName(String name) {
        AppExecutors executors = getInstance();
        Executor executor = executors.namedExecutors.get(name);
        if (executor == null) {
            NamedPoolExecutor pool = new NamedPoolExecutor(0);
            pool.poolName = name;
            executor = pool;
            executors.namedExecutors.put(name, executor);
        }
        return executor;
    }

    public static Executor getExecutor(String name) {
        return forName(name);
    }

    public static Executor getKeyedExecutor(String key) {
        return forName(key);
    }

    public static void executeOnSdkThread(Runnable runnable) {
        forName("sdk-executor").execute(runnable);
    }

    public static Executor getUserAttributesExecutor() {
        return forName("user-attributes-executor");
    }

    public static synchronized ExecutorPool getReturnableSingleThreadExecutor(String name) {
        AppExecutors executors = getInstance();
        ExecutorPool pool = executors.namedPools.get(name);
        if (pool == null) {
            // The nested forName call takes the class lock again, which the reentrant monitor
            // allows; the pool shares its executor with direct forName callers of that name.
            pool = new ExecutorPool(forName(name));
            executors.namedPools.put(name, pool);
        }
        return pool;
    }

    public static ExecutorPool getExecutorPool() {
        return getReturnableSingleThreadExecutor("returnable-executor");
    }
}
