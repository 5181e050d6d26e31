/*
 * Groups small static helpers that are used across the module. They cover exception suppression
 * and closing, building and converting maps, rounding with NaN and range checks, starting and
 * intercepting coroutines, Dagger injection of a fragment, and choosing a logger. The helpers do
 * not depend on each other, except that closeFinally reports close failures through
 * addSuppressedException. None of them keeps state of its own; createDefaultLogger and
 * injectFragment only read state held elsewhere.
 */
package app.orders3;

import android.app.Activity;
import android.util.Log;

import app.transport.server.DefaultLogger;
import app.transport.server.Logger;

import app.view.MultiTypeHolder;

import androidx.fragment.app.Fragment;

import kotlin.collections.builders.MapBuilder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.Pair;
import kotlin.Unit;

import dagger.internal.Preconditions;
import kotlin.ResultKt;

public class CoroutineUtilsKt {
    /**
     * Records exception as suppressed by throwable. The identity check is needed because
     * Throwable.addSuppressed throws IllegalArgumentException when an exception is asked to
     * suppress itself.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Accepts only a Kotlin MapBuilder; any other Map fails the cast with ClassCastException.
     * checkIsMutable throws if the builder was already built, so this can succeed only once per
     * builder. build then freezes the builder, and the same instance is returned as the read-only
     * map.
     */
    public static final <K, V> Map<K, V> toReadOnlyMap(Map<K, V> map) {
        MapBuilder mapBuilder = (MapBuilder) map;
        mapBuilder.checkIsMutable$kotlin_stdlib();
        mapBuilder.build();
        return mapBuilder;
    }

    /**
     * Closes the resource once a block has ended, either normally or with cause. A null closeable
     * does nothing. With no cause, an exception from close propagates to the caller. With a cause,
     * a failure in close is attached to the cause as suppressed, so the original error is not
     * replaced.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                addSuppressedException(cause, closeException);
            }
        }
    }

    /**
     * Returns a new DefaultLogger only while the static DefaultLogger.instance is still null. Once
     * that instance exists, it returns a MultiTypeHolder built with 5 instead.
     */
    public static Logger createDefaultLogger() {
        boolean noInstance;
        if (DefaultLogger.instance == null) {
            noInstance = true;
        } else {
            noInstance = false;
        }
        if (noInstance) {
            return new DefaultLogger();
        }
        return new MultiTypeHolder(5);
    }

    /**
     * Builds the first continuation of a coroutine that will run function2 on receiver and resume
     * completion with the result. Compiled suspend lambdas extend BaseContinuationImpl and can
     * create themselves, so their create is used directly. Any other function is wrapped in a
     * two-state continuation. Nothing runs until the returned continuation is resumed.
     */
    public static final <R, T> Continuation<Unit> createCoroutineFromSuspend(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R receiver, Continuation<? super T> continuation) {
        Continuation continuationImpl;
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        BaseContinuationImpl creatableSuspendLambda = function2 instanceof BaseContinuationImpl ? (BaseContinuationImpl) function2 : null;
        if (creatableSuspendLambda != null) {
            return creatableSuspendLambda.create(receiver, continuation);
        }
        CoroutineContext context = continuation.getContext();
        final Function2<? super R, ? super Continuation<? super T>, ? extends Object> blockCopy = function2;
        // An empty context cannot hold an interceptor, so the restricted continuation is enough.
        // Otherwise ContinuationImpl keeps the context so that its interceptor applies.
        if (context == EmptyCoroutineContext.INSTANCE) {
            continuationImpl = new RestrictedContinuationImpl((Continuation) continuation) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // The state machine works as follows. Label 0 starts the block and passes this
                    // continuation, so a suspension of the block resumes here. Label 1 means the
                    // block has resumed with result, which is rethrown if it is a failure and
                    // returned otherwise. Any later resume throws, because the coroutine has
                    // already finished.
                    int state = this.label;
                    if (state == 0) {
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        Function2 block = function2;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        return block.invoke(receiver, this);
                    } else if (state == 1) {
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                        return result;
                    } else {
                        throw new IllegalStateException("This coroutine had already completed".toString());
                    }
                }
            };
        } else {
            continuationImpl = new ContinuationImpl((Continuation) continuation, context) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // Same two-step state machine as the restricted branch, here bound to the
                    // caller's context.
                    int state = this.label;
                    if (state == 0) {
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        Function2 block = blockCopy;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        return block.invoke(receiver, this);
                    } else if (state == 1) {
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                        return result;
                    } else {
                        throw new IllegalStateException("This coroutine had already completed".toString());
                    }
                }
            };
        }
        return continuationImpl;
    }

    /**
     * Finds the nearest provider of a Dagger AndroidInjector and injects fragment with it. The
     * loop walks up the parent fragments and stops at the first one that implements
     * HasAndroidInjector. When the parents run out, it tries the host activity and then that
     * activity's application, and throws IllegalArgumentException if neither provides one. If no
     * parent supplies the injector, the fragment must already have an activity, because the
     * application is reached through it.
     */
    public static void injectFragment(Fragment fragment) {
        Activity activity;
        Fragment parent = fragment;
        HasAndroidInjector injectorProvider = null;
        do {
            parent = parent.getParentFragment();
            if (parent != null) {
                if (parent instanceof HasAndroidInjector) {
                    injectorProvider = (HasAndroidInjector) parent;
                    break;
                }
            } else {
                activity = fragment.getActivity();
                if (activity instanceof HasAndroidInjector) {
                    injectorProvider = (HasAndroidInjector) activity;
                } else if (activity.getApplication() instanceof HasAndroidInjector) {
                    injectorProvider = (HasAndroidInjector) activity.getApplication();
                } else {
                    throw new IllegalArgumentException(String.format("No injector was found for %s", new Object[]{fragment.getClass().getCanonicalName()}));
                }
            }
        } while (injectorProvider == null);
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s", new Object[]{fragment.getClass().getCanonicalName(), injectorProvider.getClass().getCanonicalName()}));
        }
        AndroidInjector<Object> injector = injectorProvider.androidInjector();
        // A provider whose androidInjector returns null fails here, with a message naming its
        // class, instead of failing later inside inject.
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorProvider.getClass());
        injector.inject(fragment);
    }

    /**
     * Returns the intercepted form of a continuation. ContinuationImpl caches this, and the cached
     * value is used when present. Otherwise the context's ContinuationInterceptor wraps the
     * continuation, or the continuation itself is returned when the context has no interceptor.
     * Continuations of any other type come back unchanged.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted();
            if (continuation == null) {
                CoroutineContext context = continuationImpl.getContext();
                ContinuationInterceptor continuationInterceptor = context.get(ContinuationInterceptor.Key);
                if (continuationInterceptor == null) {
                    continuation = continuationImpl;
                } else {
                    continuation = continuationInterceptor.interceptContinuation(continuationImpl);
                }
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        Map<K, V> singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Grows a single slot from nothing, to one value, to a list. A null current becomes element.
     * An ArrayList is appended to in place and returned. Any other value becomes a new list
     * holding current and then element. Example: plusElement(plusElement(null, a), b) gives [a,
     * b].
     */
    public static final Object plusElement(Object current, Object element) {
        if (current == null) {
            return element;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(element);
            return current;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(current);
        arrayList.add(element);
        return arrayList;
    }

    /**
     * Clamps to the int range and then rounds half up with Math.round. NaN throws, values above
     * Integer.MAX_VALUE give MAX_VALUE, and values below Integer.MIN_VALUE give MIN_VALUE.
     * Example: 2.5 gives 3, and 3.0E9 gives 2147483647.
     */
    public static final int roundToIntDouble(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if (value > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        } else {
            if (value < -2.147483648E9d) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
    }

    /**
     * The float form of Math.round already saturates at the int limits, so only NaN has to be
     * rejected.
     */
    public static final int roundToIntFloat(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError, and returns normally for
     * anything else. This lets a catch-all handler call it first, so those errors are not
     * swallowed.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    /**
     * Copies the first entry into an immutable single-entry map, and any further entries are
     * dropped. An empty map makes next throw NoSuchElementException.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = (Map.Entry) map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Keys that the comparator treats as equal collapse into one entry, which keeps the value put
     * last in the map's iteration order.
     */
    public static final <K, V> SortedMap<K, V> toSortedMapWith(Map<? extends K, ? extends V> map, Comparator<? super K> comparator) {
        TreeMap treeMap = new TreeMap(comparator);
        treeMap.putAll(map);
        return treeMap;
    }

    /**
     * Picks a hash map capacity that keeps expectedSize entries under the 0.75 load factor.
     * Negative sizes are returned unchanged, and sizes below 3 get one extra slot. Example: 12
     * gives 12 / 0.75 + 1 = 17. From 2^30 upward the result would pass the int range, so
     * Integer.MAX_VALUE is used.
     */
    public static final int calculateMapCapacity(int expectedSize) {
        int capacity;
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            capacity = expectedSize + 1;
        } else if (expectedSize < 1073741824) {
            capacity = (int) ((((float) expectedSize) / 0.75f) + 1.0f);
        } else {
            capacity = Integer.MAX_VALUE;
        }
        return capacity;
    }
}
