package network;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.LocalDateTime;

/**
 * State of a value being loaded: holds the value and the error, if any.
 */
public abstract sealed class ViewState<T> implements Serializable permits SuccessResult, ErrorState, LoadingState {

    public abstract T getValue();

    public abstract Throwable getError();

    /**
     * Each instance gets its own LocalDateTime.now() result when it is constructed.
     */
    public final LocalDateTime timestamp = LocalDateTime.now();

    public final boolean isLoading() {
        return this instanceof LoadingState;
    }

    public final boolean isSuccess() {
        return this instanceof SuccessResult;
    }

    public final boolean isError() {
        return this instanceof ErrorState;
    }

    /** The value of a success; any other state, or a success without value, throws. */
    public final T getRequireValue() {
        T value = getValue();
        if (!(this instanceof SuccessResult) || value == null) {
            throw new IllegalStateException("No value in " + this);
        }
        return value;
    }

    public final Throwable getErrorOrNull() {
        return getError();
    }

    /** The same state with a success's value transformed; an error or loading keeps its error. */
    public final <R> ViewState<R> map(Function1<? super T, ? extends R> transform) {
        if (this instanceof SuccessResult) {
            return new SuccessResult<R>(transform.invoke(getValue()), null);
        }
        if (this instanceof ErrorState) {
            return new ErrorState<R>(getError(), null);
        }
        return new LoadingState<R>(null, getError());
    }

    /** Runs the action on a success's value; returns this state. */
    public final ViewState<T> onEach(Function1<? super T, Unit> action) {
        if (this instanceof SuccessResult) {
            action.invoke(getValue());
        }
        return this;
    }

    public ViewState() {
    }

    /**
     * Subclasses reach this constructor through super(null), and the marker is ignored.
     */
    public ViewState(DefaultConstructorMarker marker) {
    }
}
