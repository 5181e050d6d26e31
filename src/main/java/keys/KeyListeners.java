package keys;

import android.text.method.DigitsKeyListener;

import java.text.DecimalFormatSymbols;

import ui.feedback.DecimalInputKeyListener;

/**
 * Key listeners for numeric inputs: digits, and the locale's decimal separator, minus sign or
 * grouping separator where asked.
 */
public final class KeyListeners {

    private KeyListeners() {
    }

    /**
     * @param decimal  whether the locale's decimal separator is accepted (and the keyboard is a
     *                 decimal one).
     * @param signed   whether the locale's minus sign is accepted.
     * @param grouping whether the locale's grouping separator is accepted.
     */
    public static DecimalInputKeyListener create(boolean decimal, boolean signed, boolean grouping) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        StringBuilder accepted = new StringBuilder("0123456789");
        if (decimal) {
            accepted.append(symbols.getDecimalSeparator());
        }
        if (signed) {
            accepted.append(symbols.getMinusSign());
        }
        if (grouping) {
            accepted.append(symbols.getGroupingSeparator());
        }
        return new DecimalInputKeyListener(DigitsKeyListener.getInstance(accepted.toString()), decimal);
    }
}
