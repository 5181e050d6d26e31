package ui.feedback;

import java.text.DecimalFormatSymbols;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.Regex;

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

        Lazy decimalSeparator = LazyKt.lazy(DecimalSymbolsProvider.INSTANCE);

        if(decimal)  {
            pattern.append(((DecimalFormatSymbols) decimalSeparator.getValue()).getDecimalSeparator());
        }

        if(grouping)  {
            pattern.append(((DecimalFormatSymbols) decimalSeparator.getValue()).getGroupingSeparator());
        }

        pattern.append("]*");
        return new PhoneInputFilter(new Regex(pattern.toString()));
    }
}
