/*
 * Holds the list of login error objects that Gson reads from the "errors" JSON key, and compares
 * and hashes by that list alone.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import phoneinput.LoginErrorApiObject;

/** Server API entity holding the errors of a login response. */
public final class LoginErrorsResponse {

    @SerializedName("errors")
    private List<LoginErrorApiObject> errors;

    public final List<LoginErrorApiObject> getErrors() {
        return errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginErrorsResponse)) return false;
        LoginErrorsResponse that = (LoginErrorsResponse) other;
        // Objects.equals counts two null lists as equal, so two responses with no errors field
        // compare equal.
        if (!Objects.equals(errors, that.errors)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(errors);
    }

    @Override
    public String toString() {
        return "LoginErrorsApiObject(errors=" + errors + ')';
    }

}
