/*
 * Lists the mix properties that can be filtered on. Each constant bundles an Android string
 * resource id for its label, a DisplayType and a comparator for ordering its filter options.
 * COMPRESSIVE_STRENGTH, MAXIMUM_GRAIN_SIZE, CONSISTENCY and EXPOSURE_CLASS are shown as chips.
 * STRENGTH_DEVELOPMENT and CLASSIFICATION_2 are shown as lists. All six sort with
 * MixPropertyComparators.NUMERIC_AWARE_COMPARATOR.
 */
package app.search4;

import com.eltara.k.customer.R;

import java.util.Comparator;

import app.productfilter.ProductFilterCategoryOption;

public enum MixProperty {

    COMPRESSIVE_STRENGTH(
        R.string.kMCapp_genericMix_listElement_compressiveStrength,
        DisplayType.CHIP,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    ),

    MAXIMUM_GRAIN_SIZE(
        R.string.kMCapp_genericMix_listElement_maximumGrainSize,
        DisplayType.CHIP,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    ),

    CONSISTENCY(
        R.string.kMCapp_genericMix_listElement_consistency,
        DisplayType.CHIP,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    ),

    STRENGTH_DEVELOPMENT(
        R.string.kMCapp_genericMix_listElement_strengthDevelopment,
        DisplayType.LIST,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    ),

    CLASSIFICATION_2(
        R.string.kMCapp_genericMix_listElement_classification2,
        DisplayType.LIST,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    ),

    EXPOSURE_CLASS(
        R.string.kMCapp_genericMix_listElement_exposureClass,
        DisplayType.CHIP,
        MixPropertyComparators.NUMERIC_AWARE_COMPARATOR
    );

    /**
     * An R.string resource id, resolved into the property's label text.
     */
    private final int translationKey;

    private final DisplayType displayType;

    /**
     * Orders this property's ProductFilterCategoryOption values; every constant here is given the
     * numeric-aware comparator.
     */
    private final Comparator<ProductFilterCategoryOption> compator;

    MixProperty(int translationKey, DisplayType displayType, Comparator<ProductFilterCategoryOption> compator) {
        this.translationKey = translationKey;
        this.displayType = displayType;
        this.compator = compator;
    }

    /**
     * Callers can sort options with this, so that numbers embedded in the option text sort by
     * value.
     */
    public final Comparator<ProductFilterCategoryOption> getCompator() {
        return this.compator;
    }

    public final DisplayType getDisplayType() {
        return this.displayType;
    }

    public final int getTranslationKey() {
        return this.translationKey;
    }
}
