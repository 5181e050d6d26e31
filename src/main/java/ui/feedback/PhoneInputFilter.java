/*
 * Rejects an edit unless the whole text it would produce matches validator.
 */
package ui.feedback;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class PhoneInputFilter implements InputFilter {
    public final Regex validator;

    public PhoneInputFilter(Regex validator) {
        this.validator = validator;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Rebuilds the prospective text from dest before dstart, then source, then dest after
        // dend.
        String result =
                (dest == null ? null
                        : dest.subSequence(0, dstart).toString())
                        + source +
                        (dend < (dest != null ? dest.length() : 0)
                                ? (dest == null ? null : dest.subSequence(dend, dest.length()).toString())
                                : "");

        // An empty string drops the input and null keeps it. For example, with dest "12",
        // inserting "a" at 2 gives "12a", which ^[0-9][0-9]* rejects.
        return !validator.matches(result) ? "" : null;
    }
}
