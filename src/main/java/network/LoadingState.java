/*
 * ViewState for a load in progress, with an optional partial value and an optional error;
 * equality, hash and text use both.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState<T> extends ViewState<T> {
    // region Fields
    public final T value;
    public final Throwable error;
    // endregion

    // region Constructor
    public LoadingState(Object result, Throwable error, int i) {
        // Bit 1 of i set replaces result with null, and the error argument is always dropped;
        // LoadingState() passes 3, and 3 & 1 is 1, so both fields end up null.
        this((T) ((i & 1) != 0 ? null : result), null);
    }
    // endregion

    // region Functions
    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }

        LoadingState state = (LoadingState) other;
        if (!Intrinsics.areEqual(value, state.value)) {
            return false;
        }

        return Intrinsics.areEqual(error, state.error);
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // Either field may be null and then counts as 0; for example, both null gives a hash of 0.
        int iHashCode = (value == null ? 0 : value.hashCode()) * 31;
        Throwable th = error;
        return iHashCode + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints, for example, LOADING(result=null, error=null) for the no-argument form.
        return new StringBuilder("LOADING(result=").append(value).append(", error=").append(error).append(')').toString();
    }
    // endregion

    // region Constructor (public)
    public LoadingState(T value, Throwable error) {
        // super(null) picks ViewState's marker constructor; timestamp is still set by its field
        // initializer and is left out of equals.
        super(null);
        this.value = value;
        this.error = error;
    }

    /**
     * The error defaults to null, as callers that pass only the value expect.
     */
    public LoadingState(T value) {
        this(value, null);
    }

    public LoadingState() {
        this(null, null, 3);
    }
    // endregion
}
