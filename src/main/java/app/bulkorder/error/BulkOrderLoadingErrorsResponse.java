/*
 * Wraps the "errors" array of a bulk order error body, which ErrorResponseParser deserializes with
 * Gson before keeping only the first entry. The list stays null when the key is absent, and equals
 * and hashCode treat that null as a value. toString prints the list under the
 * BulkOrderLoadingErrorsApiObject label.
 */
package app.bulkorder.error;



import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class BulkOrderLoadingErrorsResponse {

  @SerializedName("errors")
  private List<BulkOrderLoadingError> errors;

  public final List<BulkOrderLoadingError> getErrors() {
    return errors;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BulkOrderLoadingErrorsResponse)) {
      return false;
    }
    BulkOrderLoadingErrorsResponse someBulkOrderLoadingErrorsResponse =
        (BulkOrderLoadingErrorsResponse) other;
    if (!Intrinsics.areEqual(errors, someBulkOrderLoadingErrorsResponse.errors)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Hashes the list, or 0 when it is null, while equals compares the same field through Intrinsics.areEqual.
    return errors == null ? 0 : errors.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("BulkOrderLoadingErrorsApiObject(errors=");
    return sb.append(errors).append(')').toString();
  }
}
