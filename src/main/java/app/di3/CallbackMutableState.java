/*
 * Wraps a MutableStateFlow so that plain value assignments also run a callback, while reads,
 * collection and the other write paths go straight to the wrapped flow. SavedStateProperties uses
 * it to copy each assigned value into a SavedStateHandle.
 */
package app.di3;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** State flow that reports every assigned value to {@code onChange} before storing it. */
public final class CallbackMutableState<T> implements MutableStateFlow<T> {
    public final MutableStateFlow<T> delegate;
    public final Function1<T, Unit> onChange;

    @SuppressWarnings("unchecked")
    public CallbackMutableState(MutableStateFlow<T> delegate, Function1<? super T, Unit> onChange) {
        this.delegate = delegate;
        // The callback accepts T or any supertype of T, so narrowing it to Function1<T, Unit>
        // holds for every value this class passes in.
        this.onChange = (Function1<T, Unit>) onChange;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(T value) {
        // The callback runs before the store, so if it throws, the delegate keeps its old value
        // and collectors see no change.
        onChange.invoke(value);
        delegate.setValue(value);
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        // Only setValue calls onChange. Values written through emit, compareAndSet or tryEmit reach the delegate
        // without it.
        return delegate.emit(value, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return delegate.compareAndSet(expect, update);
    }

    @Override
    public void resetReplayCache() {
        delegate.resetReplayCache();
    }

    @Override
    public boolean tryEmit(T value) {
        return delegate.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return delegate.getSubscriptionCount();
    }

    @Override
    public java.util.List<T> getReplayCache() {
        return delegate.getReplayCache();
    }
}
