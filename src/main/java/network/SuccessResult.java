/*
 * Wraps a successful result as a ViewState whose error is always null, whichever constructor is
 * used. Equality, hashing and the string form cover both the result and the error field, so two
 * successes are equal exactly when their results are equal.
 */
package network;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult<T> extends ViewState<T> {
   public final T result;
   public final Throwable error;

   // The error is always left null for a success
   public SuccessResult(T result, Throwable error) {
      super(null);
      this.result = result;
      this.error = null;
   }

   @Override
   public Throwable getError() {
      return this.error;
   }

   @Override
   public T getValue() {
      return this.result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessResult)) {
         return false;
      } else {
         SuccessResult otherResult = (SuccessResult)other;
         if (!Intrinsics.areEqual(this.result, otherResult.result)) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, otherResult.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      T value = this.result;
      int errorHash = 0;
      // For example, a result hashing to 5 gives 5 * 31 + 0 = 155, since the error is null; a null
      // result contributes 0.
      int valueHash = (value == null ? 0 : value.hashCode()) * 31;
      Throwable currentError = this.error;
      if (currentError != null) {
         errorHash = currentError.hashCode();
      }

      return valueHash + errorHash;
   }

   @Override
   public String toString() {
      return "SUCCESS(result=" + this.result + ", error=" + this.error + ')';
   }

   /**
    * The error defaults to null, as callers that pass only the result expect.
    */
   public SuccessResult(T result) {
      this(result, null);
   }

   /**
    * Reads neither the error argument nor the mask and sets only the result, so the object matches
    * one built with the single-argument constructor.
    */
   public SuccessResult(Object result, Throwable error, int defaultsMask) {
      super(null);
      this.result = (T)result;
      this.error = null;
   }
}
