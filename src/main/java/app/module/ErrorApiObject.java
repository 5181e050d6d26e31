/*
 * Gson model of one entry in an error response: a code of generic type T and a detail message,
 * with value equality over both fields.
 */
package app.module;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ErrorApiObject<T> {

  @SerializedName("code")
  private T code;

  @SerializedName("detail")
  private String detail;

  public T getCode() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof ignores T, so entries with different type arguments compare by their field values
    // alone.
    if (!(o instanceof ErrorApiObject)) {
      return false;
    }
    ErrorApiObject other = (ErrorApiObject) o;
    if (!Objects.equals(code, other.code)) {
      return false;
    }
    if (!Objects.equals(detail, other.detail)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    T code = this.code;
    // Equals 31 * hash(code) + hash(detail), where a null field counts as 0; for example, a null
    // code with a null detail hashes to 0.
    int result = (code == null ? 0 : code.hashCode()) * 31;
    return Objects.hashCode(detail) + result;
  }

  @Override
  public String toString() {
    // Produces text such as ErrorApiObject(code=USER_DISABLED, detail=null).
    return StringAppender.append(
        new StringBuilder("ErrorApiObject(code=").append(code).append(", detail="), detail, ')');
  }
}
