/*
 * Gson model of an error response body: a top-level "errors" array of ErrorApiObject entries with
 * ApiErrorCode codes, compared by the list's contents.
 */
package app.module;


import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ErrorsApiObject {

  @SerializedName("errors")
  private List<ErrorApiObject<ApiErrorCode>> errors;

  /**
   * Null when the JSON has no errors key, which ErrorBodyInterceptor checks before use.
   */
  public final List<ErrorApiObject<ApiErrorCode>> getErrors() {
    return errors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ErrorsApiObject)) {
      return false;
    }
    ErrorsApiObject other = (ErrorsApiObject) o;
    if (!Objects.equals(errors, other.errors)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(errors);
  }

  @Override
  public String toString() {
    // Prints ErrorsApiObject(errors=null) or the list's own toString inside the parentheses.
    return new StringBuilder("ErrorsApiObject(errors=").append(errors).append(')').toString();
  }
}
