/*
 * Unrelated static helpers: sealing a persistent set, cancelling a channel with a cause, iterating
 * arrays, shrinking small sets, a binary search into an IntObjectMap's keys, and an RxJava
 * blocking check. Besides the two volatile scheduler hook fields, the methods share no state and
 * need no call order.
 */
package app.order5;


import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.schedulers.NonBlockingThread;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlin.collections.EmptySet;

import builders.PersistentSet;
import builders.PersistentSetBuilder;

import io.reactivex.Scheduler;

import bytes.IntObjectMap;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import channels.SendChannel;

import kotlin.jvm.internal.ArrayIteratorKt;

public class CoroutineSupport {
    public static volatile Function<Callable<Scheduler>, Scheduler> callableSchedulerHandler;
    public static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * The argument must be a PersistentSet or the cast throws. checkIsMutable runs before
     * isReadOnly is set, and the same instance is returned, not a copy.
     */
    public static final <E> Set<E> freeze(Set<E> set) {
        PersistentSet persistentSet = (PersistentSet) set;
        PersistentSetBuilder backing = persistentSet.backing;
        backing.checkIsMutable();
        backing.isReadOnly = true;
        return persistentSet;
    }

    public static final void closeChannel(SendChannel<?> closeChannel, Throwable th) {
        // A null cause cancels the channel with no exception.
        CancellationException cause = null;
        if (th != null) {
            if (th instanceof CancellationException) {
                cause = (CancellationException) th;
            }
            // Only exceptions that are not already CancellationException get wrapped, keeping the
            // original as the cause.
            if (cause == null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(th);
            }
        }
        closeChannel.cancel(cause);
    }

    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }

    /**
     * Size 0 returns the shared EmptySet and size 1 a new immutable singleton; larger sets are
     * returned as the same instance, uncopied.
     */
    public static final <T> Set<T> copyToSetOrSingleton(Set<? extends T> set) {
        int size = set.size();
        if (size == 0) {
            return (Set<T>) EmptySet.INSTANCE;
        }
        return size != 1 ? (Set<T>) set : singletonSet(set.iterator().next());
    }

    // Binary search over the keys for i + 1; a miss yields the insertion point minus one.
    public static final int findIndex(IntObjectMap intObjectMap, int i) {
        int[] keys = intObjectMap.keys;
        int key = i + 1;
        int low = 0;
        // The search spans values.length entries of keys, which must be ascending over that range.
        int length = intObjectMap.values.length;
        Intrinsics.checkNotNullParameter(keys, "$this$binarySearch");
        int high = length - 1;
        while (true) {
            int mid;
            if (low <= high) {
                // Addition binds before the unsigned shift, so this is (low + high) >>> 1, which
                // stays non-negative even if the sum overflows.
                mid = low + high >>> 1;
                int midValue = keys[mid];
                if (midValue < key) {
                    low = mid + 1;
                    continue;
                }
                if (midValue > key) {
                    high = mid - 1;
                    continue;
                }
            } else {
                // Miss, encoded as negative. With keys {2, 5, 9} and i = 5 the target is 6: mid 1
                // holds 5, so low = 2; mid 2 holds 9, so high = 1; the loop ends with low = 2, mid
                // = -3.
                mid = -low - 1;
            }
            // A hit is returned as is (keys {2, 5, 9}, i = 4 gives 1); a miss turns back into low,
            // so -3 becomes 2.
            return mid < 0 ? ~mid : mid;
        }
    }

    public static final <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * A no-op unless fail-on-non-blocking is enabled in RxJavaPlugins; then it throws when the
     * current thread is a NonBlockingThread or the onBeforeBlocking hook returns true.
     */
    public static void checkNonBlocking() {
        if (RxJavaPlugins.isFailOnNonBlockingScheduler() && ((Thread.currentThread() instanceof NonBlockingThread) || RxJavaPlugins.onBeforeBlocking())) {
            throw new IllegalStateException(new StringBuilder("Attempt to block on a Scheduler ").append(Thread.currentThread().getName()).append(" that doesn't support blocking operators as they may lead to deadlock").toString());
        }
    }
}
