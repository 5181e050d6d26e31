package app.bulkorder.error;

import android.support.v4.media.d_2;

import app.module.StringAppender;

import xo.c_2;

/**
 * Extends Throwable so a parsed error can be used where a Throwable is expected. Equality is by
 * code and detail.
 */
public final class BulkOrderLoadingError extends Throwable {

  @k9.b_2("code")
  private BulkOrderLoadingErrorCode code;

  @k9.b_2("detail")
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
    if (!c_2.a(detail, someBulkOrderLoadingError.detail)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (code.hashCode() * '\u001f') + detail.hashCode();
  }

  public String toString() {
    // The label reads BulkOrderLoadingErrorApiObject, not the class name, so logs show that text.
    StringBuilder sb = d_2.a("BulkOrderLoadingErrorApiObject(code=");
    sb.append(this.code);
    sb.append(", detail=");
    return StringAppender.appendPair(sb, detail, ')');
  }
}
