package app.display;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Input filter for decimal numbers typed with the locale's decimal separator: an edit is rejected
 * when the resulting text would have more than maxIntegerDigits digits before the separator, more
 * than maxFractionDigits digits after it, or a second separator. For example (4, 2) accepts
 * "1234.56" but not "12345" or "1.234".
 */
public final class DecimalInputFilter implements InputFilter {
    public final char decimalSeparator;
    public final int maxIntegerDigits;
    public final int maxFractionDigits;

    public DecimalInputFilter(Locale locale, int maxIntegerDigits, int maxFractionDigits) {
        this.decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder()
                .append(dest, 0, dstart)
                .append(source, start, end)
                .append(dest, dend, dest.length())
                .toString();
        int separatorIndex = result.indexOf(decimalSeparator);
        String integerPart = separatorIndex < 0 ? result : result.substring(0, separatorIndex);
        String fractionPart = separatorIndex < 0 ? "" : result.substring(separatorIndex + 1);
        if (fractionPart.indexOf(decimalSeparator) >= 0
                || integerPart.length() > maxIntegerDigits
                || fractionPart.length() > maxFractionDigits) {
            // Keep the text as it was.
            return dest.subSequence(dstart, dend);
        }
        // Accept the edit as typed.
        return null;
    }
}
