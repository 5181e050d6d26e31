package network;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.LocalDateTime;

/**
 * State of a value being loaded: holds the value and the error, if any.
 */
public abstract sealed class ViewState<T> implements Serializable permits SuccessResult, ErrorState, LoadingState {

    public abstract T getValue();

    public abstract Throwable getError();

    /**
     * Each instance gets its own j_2.O() result when it is constructed.
     */
    public final LocalDateTime job = LocalDateTime.now();

    public ViewState() {
    }

    /**
     * Subclasses reach this constructor through super(null), and the marker is ignored.
     */
    public ViewState(DefaultConstructorMarker marker) {
    }
}
