/*
 * Holds one error entry that Gson fills from the "code" and "detail" JSON keys.
 * ErrorResponseParser.parseBulkOrderError returns the first such entry from a
 * BulkOrderLoadingErrorsResponse. The class extends Throwable, but equals, hashCode and toString
 * give it value semantics over both fields.
 */
package app.bulkorder.error;



import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BulkOrderLoadingError extends Throwable {

  @SerializedName("code")
  private BulkOrderLoadingErrorCode code;

  @SerializedName("detail")
  private String detail;

  public BulkOrderLoadingErrorCode getCode() {
    return code;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BulkOrderLoadingError)) {
      return false;
    }
    BulkOrderLoadingError someBulkOrderLoadingError = (BulkOrderLoadingError) other;
    if (!(code == someBulkOrderLoadingError.code)) {
      return false;
    }
    if (!Intrinsics.areEqual(detail, someBulkOrderLoadingError.detail)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return ((code == null ? 0 : code.hashCode()) * '\u001f') + (detail == null ? 0 : detail.hashCode());
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("BulkOrderLoadingErrorApiObject(code=");
    sb.append(this.code);
    sb.append(", detail=");
    return sb.append(detail).append(')').toString();
  }
}
