/*
 * Shared regexes for cleaning phone number text. They strip non-digits, with or without keeping
 * spaces, remove dash, parenthesis and space separators, and match six trailing digits.
 */
package app.util2;

import kotlin.text.Regex;

final public class PhoneNumberPatterns {

    final public static PhoneNumberPatterns unset = null;

    final public static Regex nonDigits = new Regex("\\D");

    final public static Regex nonDigitsExceptSpace = new Regex("[^ \\d]");

    final public static Regex sixDigitSuffix = new Regex("\\d{6}$");

    final public static Regex dashesAndParens = new Regex("[-()]");

    final public static Regex dashesParensSpaces = new Regex("[-() ]");
}
