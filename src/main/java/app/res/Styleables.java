package app.res;

import com.eltara.k.customer.R;

/**
 * Attribute sets read by the custom views; TextInputEditTextWithSuffix reads the same suffix /
 * minSuffixX pair as EditTextWithSuffix.
 */
public final class Styleables {
    public static final int[] TextInputEditTextWithSuffix = R.styleable.EditTextWithSuffix;

    private Styleables() {
    }
}
