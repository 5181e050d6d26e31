/*
 * Contract for the sign-up flow: setters update one SignUpForm exposed as LiveData, submitSignUp
 * sends it, resetForm resets it and getRegistrationName reads the name for the chosen account
 * type.
 */
package registration.signup;

import androidx.lifecycle.LiveData;

import com.eltara.k.customer.registration.AccountType;

import form.SignUpForm;

public interface RegistrationViewModel {
    public abstract void submitSignUp();

    public abstract void setUserType(AccountType accountType);

    public abstract void setBusinessName(String str);

    public abstract void setPersonalName(String str);

    public abstract void setPassword(String str);

    public abstract void setConfirmPassword(String str);

    /**
     * The implementation takes these as phoneNumber and countryCode.
     */
    public abstract void submitPhoneNumber(String str, String str2);

    public abstract String getRegistrationName();

    public abstract LiveData<SignUpForm> getSignUpState();

    public abstract void resetForm();
}
