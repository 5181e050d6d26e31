package app.bulkorder.error;

import android.support.v4.media.d_2;

import textutil.AppendHelper;

import xo.c_2;

import java.util.List;

/**
 * Wraps the "errors" list. ErrorResponseParser returns null when this list is null.
 */
public final class BulkOrderLoadingErrorsResponse {

  @k9.b_2("errors")
  private List<BulkOrderLoadingError> errors;

  /**
   * Returns the held list itself, not a copy.
   */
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
    if (!c_2.a(errors, someBulkOrderLoadingErrorsResponse.errors)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Hashes the list by a direct call, while equals compares the same field through c_2.a.
    return errors.hashCode();
  }

  public String toString() {
    StringBuilder sb = d_2.a("BulkOrderLoadingErrorsApiObject(errors=");
    return AppendHelper.appendValueAndClose(sb, errors, ')');
  }
}
