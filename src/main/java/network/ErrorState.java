/*
 * ViewState for a failed load: holds a required error and an optional value, and compares, hashes
 * and prints by both.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState<T> extends ViewState<T> {
    public final Throwable error;
    public final T value;

    /**
     * Ignores t and i; the value is always set to null.
     */
    public ErrorState(Throwable th, T t, int i) {
        this(th, null);
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return Intrinsics.areEqual(this.error, errorState.error) && Intrinsics.areEqual(this.value, errorState.value);
    }

    public int hashCode() {
        // error is never null after the constructor check, so only the value needs a null guard;
        // 31 mixes the two hash codes.
        int iHashCode = this.error.hashCode() * 31;
        T t = this.value;
        return iHashCode + (t == null ? 0 : t.hashCode());
    }

    public String toString() {
        // Prints, for example, ERROR(error=java.io.IOException, result=null); the value appears
        // under the name result.
        return new StringBuilder("ERROR(error=").append(this.error).append(", result=").append(this.value).append(')').toString();
    }

    /**
     * The value defaults to null, as callers that pass only the error expect.
     */
    public ErrorState(Throwable th) {
        this(th, null);
    }

    public ErrorState(Throwable th, T t) {
        // super(null) uses ViewState's marker constructor; timestamp is still set by its field
        // initializer and is left out of equals and hashCode.
        super(null);
        // A null error throws here, so error is never null afterwards.
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
        this.value = t;
    }
}
