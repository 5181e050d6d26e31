package phoneinput;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/** The error object returned by the API for a failed login. */
@SuppressWarnings("unused")
public final class LoginErrorApiObject {
  /** The code that describes the type of error. */
  @SerializedName("code")
  private app.login.LoginError code;

  /** A description of the error. */
  @SerializedName("detail")
  private String detail;

  /** The point in time until which the phone number is blocked. */
  @SerializedName("phone_number_blocked_until")
  private ZonedDateTime phoneNumberBlockedUntil;

  public app.login.LoginError getCode() {
    return this.code;
  }

  public final ZonedDateTime getPhoneNumberBlockedUntil() {
    return this.phoneNumberBlockedUntil;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoginErrorApiObject)) {
      return false;
    }
    LoginErrorApiObject other = (LoginErrorApiObject) o;
    // Codes are compared with !=, so equal codes must be the same instance.
    if (this.code != other.code) {
      return false;
    }
    if (!Intrinsics.areEqual(this.detail, other.detail)) {
      return false;
    }
    return Intrinsics.areEqual(this.phoneNumberBlockedUntil, other.phoneNumberBlockedUntil);
  }

  @Override
  public int hashCode() {
    // The same three fields as equals, combined with factor 31: field hashes 1, 2 and 0 give
    // (1*31+2)*31+0 = 1023.
    int result = code == null ? 0 : code.hashCode();
    result = result * 31 + (detail == null ? 0 : detail.hashCode());
    // A missing block time counts as 0 in the hash.
    result = result * 31 + (phoneNumberBlockedUntil == null ? 0 : phoneNumberBlockedUntil.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "LoginErrorApiObject(code=" + this.code + ", detail=" + this.detail + ", phoneNumberBlockedUntil=" + this.phoneNumberBlockedUntil + ")";
  }
}
