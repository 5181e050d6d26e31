/*
 * Holds the shared comparator that orders filter options by their item text. Numbers inside that
 * text compare by value, not character by character. Each option's text is lowercased, and then
 * every run of digits is replaced through ZeroPadToTwenty with a 20-character zero-padded form.
 * The two resulting strings are then compared.
 */
package app.search4;

import java.util.Comparator;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import app.productfilter.ProductFilterCategoryOption;

public final class MixPropertyComparators {

    /**
     * Matches each maximal run of decimal digits, and each run is padded separately.
     */
    public static final Regex DIGITS_PATTERN = new Regex("\\d+");

    // Compares lowercased option texts with every number zero-padded, so numbers sort by value
    public static final Comparator<ProductFilterCategoryOption> NUMERIC_AWARE_COMPARATOR = new Comparator() {
        @Override
        public final int compare(Object value0, Object value1) {
            ProductFilterCategoryOption unwrappedValue0 = (ProductFilterCategoryOption) value0;
            Regex unwrappedDigitsPattern = MixPropertyComparators.DIGITS_PATTERN;
            // toLowerCase without a locale uses the default locale, so case folding follows the
            // device setting.
            String transformedValue0 = unwrappedValue0.item.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(
                transformedValue0,
                "this as java.lang.String).toLowerCase()");
            ZeroPadToTwenty zeroPadToTwenty = ZeroPadToTwenty.INSTANCE;
            // For example, "C8/10" becomes "c00000000000000000008/00000000000000000010" and
            // "C12/15" becomes "c00000000000000000012/00000000000000000015", so 8 sorts before 12.
            transformedValue0 = unwrappedDigitsPattern.replace(transformedValue0, zeroPadToTwenty);

            String transformedValue1 = ((ProductFilterCategoryOption) value1).item.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(
                transformedValue1,
                "this as java.lang.String).toLowerCase()");
            transformedValue1 = unwrappedDigitsPattern
                .replace(transformedValue1, zeroPadToTwenty);

            // compareValues compares the padded strings lexicographically. Runs of more than 20
            // digits are left unpadded and can then sort out of numeric order.
            return ComparisonsKt.compareValues(transformedValue0, transformedValue1);
        }
    };
}
