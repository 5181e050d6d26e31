/*
 * Holds the sign-up form as one MutableLiveData<SignUpForm> and updates it step by step. Each
 * update builds a new form from the current one through copy$default and posts it. Personal and
 * business names are also kept in fields, so getRegistrationName can return the one that matches
 * the chosen account type. submitPhoneNumber stamps the form and calls submitSignUp, which hands
 * the current form to the SignUpViewModel for execution.
 */
package registration.signup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.signup.request.SignUpViewModel;
import app.signup.request.SignUpRequestQueryListener;

import com.eltara.k.customer.registration.AccountType;

import form.SignUpForm;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import network.StateLiveDataFactory;

import org.threeten.bp.LocalDateTime;

public final class RegistrationViewModelImpl extends ViewModel implements RegistrationViewModel {

    public final SignUpViewModel customerDatabase;

    public final MutableLiveData<SignUpForm> signUpState;

    public String personalName;

    public String businessName;

    public RegistrationViewModelImpl(SignUpViewModel customerFirestoreDatabase, StateLiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(customerFirestoreDatabase, "customerFirestoreDatabase");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.customerDatabase = customerFirestoreDatabase;
        // The LiveData comes from the injected factory and is seeded with a fresh form right away,
        // so the setters find a non-null value to copy.
        this.signUpState = liveDataFactory.createMutableLiveData();
        this.signUpState.setValue(new SignUpForm("", null, null, null, null, null, null, null));
    }

    @Override
    public final void setPersonalName(String personalName) {
        this.personalName = personalName;
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        // Every update here follows this pattern: the new form is copied from the current value,
        // and when there is no current value null is posted again, so a null form stays null.
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            // setBusinessName passes its name in this same argument with the same mask, so both
            // names land in one shared form argument; the separate fields keep them apart for
            // getRegistrationName.
            obj = SignUpForm.copy$default(signUpForm, null, null, null, null, personalName, null, null, null, 239);
        }
        signUpState.setValue(obj);
    }

    @Override
    public final void setPassword(String password) {
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            obj = SignUpForm.copy$default(signUpForm, null, null, null, null, null, password, null, null, 223);
        }
        signUpState.setValue(obj);
    }

    // Returns the name entered for the currently selected account type.
    @Override
    public final String getRegistrationName() {
        // Returns null when there is no form or no account type yet. BUSINESS maps to businessName
        // and MYSELF to personalName, and any other AccountType constant throws
        // NoWhenBranchMatchedException.
        SignUpForm signUpForm = this.signUpState.getValue();
        String name = null;
        AccountType accountType;
        if (signUpForm == null) {
            accountType = null;
        } else {
            accountType = signUpForm.accountType;
        }
        if (accountType != null) {
            switch (accountType) {
                case BUSINESS:
                    name = this.businessName;
                    break;
                case MYSELF:
                    name = this.personalName;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return name;
    }

    @Override
    public final void submitSignUp() {
        // The form current at call time is wrapped, together with the same SignUpViewModel, in a
        // SignUpRequestQueryListener and executed; with no form, nothing is sent.
        SignUpForm value = this.signUpState.getValue();
        if (value != null) {
            SignUpViewModel customerDatabase = this.customerDatabase;
            customerDatabase.execute(new SignUpRequestQueryListener(customerDatabase, value), null);
        }
    }

    @Override
    public final LiveData<SignUpForm> getSignUpState() {
        return this.signUpState;
    }

    @Override
    public final void setUserType(final AccountType newUserTypeApiObject) {
        // A null account type is rejected before the form is touched.
        Intrinsics.checkNotNullParameter(newUserTypeApiObject, "newUserTypeApiObject");
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            obj = SignUpForm.copy$default(signUpForm, null, null, null, newUserTypeApiObject, null, null, null, null, 247);
        }
        signUpState.setValue(obj);
    }

    @Override
    public final void resetForm() {
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            // No new values are passed; which fields copy$default replaces is decided by the mask
            // argument alone.
            obj = SignUpForm.copy$default(signUpForm, null, null, null, null, null, null, null, null, 135);
        }
        signUpState.setValue(obj);
    }

    @Override
    public final void setConfirmPassword(String confirmPassword) {
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            obj = SignUpForm.copy$default(signUpForm, null, null, null, null, null, null, confirmPassword, null, 191);
        }
        signUpState.setValue(obj);
    }

    @Override
    public final void setBusinessName(String businessName) {
        // The field is stored before the form update, so getRegistrationName sees it even when the
        // form is null.
        this.businessName = businessName;
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            obj = SignUpForm.copy$default(signUpForm, null, null, null, null, businessName, null, null, null, 239);
        }
        signUpState.setValue(obj);
    }

    @Override
    public final void submitPhoneNumber(String phoneNumber, String countryCode) {
        // phoneNumber must be non-null; countryCode may be null.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        final MutableLiveData<SignUpForm> signUpState = this.signUpState;
        final SignUpForm signUpForm = signUpState.getValue();
        SignUpForm obj = null;
        if (signUpForm != null) {
            // LocalDateTime.now() records when the number was entered, taken from the system clock
            // in the default time zone.
            obj = SignUpForm.copy$default(signUpForm, null, phoneNumber, countryCode, null, null, null, null, LocalDateTime.now(), 121);
        }
        signUpState.setValue(obj);
        // Submission starts as soon as the phone number is set; the later steps update the same
        // request, which is found by this number.
        submitSignUp();
    }
}
