/*
 * Text watcher for the phone input. After each edit it shows the text again with trailing
 * whitespace removed, stores a digit-only copy in the presenter's model and clears any error on
 * the field. The before and on-change callbacks only forward to TextWatcherHooks.
 */
package signin.coroutines2;

import android.text.Editable;

import app.util2.PhoneNumberPatterns;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.text.CharsKt;

import ui.feedback.FormattingTextWatcher;
import ui.feedback.TextWatcherHooks;

import phonesignin.SignInPhoneNumberView;

public final class PhoneNumberTextWatcher implements FormattingTextWatcher {
    public final SignInPhoneNumberFragment fragment;

    public PhoneNumberTextWatcher(SignInPhoneNumberFragment signInPhoneNumberFragment) {
        this.fragment = signInPhoneNumberFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherHooks.beforeTextChanged(this, charSequence, i, i2, i3);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherHooks.onTextChanged(this, charSequence, i, i2, i3);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SignInPhoneNumberPresenter presenter = (SignInPhoneNumberPresenter) this.fragment.getPresenter();
        String phoneNumber = editable.toString();
        SignInPhoneNumberView view = presenter.view;
        // Show the number without trailing whitespace
        int end = phoneNumber.length();
        // Scans back from the end; "7400 12 " stops at 7 and displays "7400 12", while leading and
        // inner spaces stay.
        while (end > 0 && CharsKt.isWhitespace(phoneNumber.charAt(end - 1))) {
            end--;
        }
        ((SignInPhoneNumberFragment) view).setPhoneNumber(phoneNumber.subSequence(0, end).toString());
        // The model gets the untrimmed text with every non-digit removed, not the trimmed
        // display text.
        String strippedNumber = PhoneNumberPatterns.nonDigits.replace(phoneNumber, "");
        // From "7400 12 " the model gets "740012"; the submit action and the country handler read
        // this value.
        presenter.getModel().setPhoneNumber(strippedNumber);
        ((SignInPhoneNumberFragment) presenter.view).showPhoneNumberError(null);
    }
}
