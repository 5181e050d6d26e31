package app.text;

import app.orders.request.Product2;

import kotlin.text.StringsKt;

/**
 * Null-tolerant text checks, and the product search used by the mix and additive choosers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" or text of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /**
     * Substring match on the lower-cased description first, then on the lower-cased external id.
     * A null field never matches.
     */
    public static boolean matchesSearch(Product2 product, String query) {
        String description = product.description;
        if (description != null && StringsKt.contains(description.toLowerCase(), query, false)) {
            return true;
        }
        String externalId = product.externalId;
        return externalId != null && StringsKt.contains(externalId.toLowerCase(), query, false);
    }
}
