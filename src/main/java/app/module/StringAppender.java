/*
 * Appends a value and then a closing char, and returns the builder's whole text.
 */
package app.module;

public final class StringAppender {

  public static String append(StringBuilder builder, String value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }
}
