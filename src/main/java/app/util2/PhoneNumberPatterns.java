package app.util2;

import text.ranges.i_2;

final public class PhoneNumberPatterns {

    final public static PhoneNumberPatterns unset = null;

    final public static i_2 nonDigits = new i_2("\\D");

    final public static i_2 nonDigitsExceptSpace = new i_2("[^ \\d]");

    /**
     * The \d{6}$ pattern is anchored at the end. In "555-123456" it matches 123456.
     */
    final public static i_2 sixDigitSuffix = new i_2("\\d{6}$");

    final public static i_2 dashesAndParens = new i_2("[-()]");

    final public static i_2 dashesParensSpaces = new i_2("[-() ]");
}
