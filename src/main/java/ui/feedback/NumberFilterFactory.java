package ui.feedback;

import java.text.DecimalFormatSymbols;

import lazy.LazyValue;
import lazy.LazyValues;
import lazy.SynchronizedLazyValue;

import text.ranges.PatternMatcher;

public final class NumberFilterFactory {

    /**
     * Creates an Decimal Symbols based pattern to avoid characters that can be at any cost of user
     * types it.
     *
     * @param decimal    Whether the keyboard should be for decimal input or integer.
     * @param grouping   Whether the filter pattern should include a grouping separator or not.
     */
    public static PhoneInputFilter createFilter(
            boolean decimal,
            boolean grouping
    ) {

        StringBuilder pattern = new StringBuilder();
        if(decimal) {
            pattern.append("^[0-9][0-9");
        } else {
            pattern.append("^[1-9][0-9");
        }

        LazyValue decimalSeparator = LazyValues.create(DecimalSymbolsProvider.INSTANCE);

        if(decimal)  {
            pattern.append(((DecimalFormatSymbols) ((SynchronizedLazyValue) decimalSeparator).getValue()).getDecimalSeparator());
        }

        if(grouping)  {
            pattern.append(((DecimalFormatSymbols) ((SynchronizedLazyValue) decimalSeparator).getValue()).getGroupingSeparator());
        }

        pattern.append("]*");
        return new PhoneInputFilter(new PatternMatcher(pattern.toString()));
    }
}
