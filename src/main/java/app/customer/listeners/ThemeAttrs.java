/*
 * Attribute array holding only the Android enabled attribute.
 */
package app.customer.listeners;

public final class ThemeAttrs {
    public static final int[] themeAttributes = {android.R.attr.enabled};
}
