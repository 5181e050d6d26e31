/*
 * Units of measure, each holding a string resource id for its abbreviation. getAbbreviatedText
 * resolves that id through a StringProvider, and units built with 0 get no lookup.
 */
package measure;

import app.activity.StringProvider;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public enum UnitOfMeasure {
    OTHER_MEASURE(0),
    METER(0),
    CUBIC_METER(R.string.common_cubicMeterAbbreviation),
    LITER(R.string.common_literAbbreviation),
    KILOGRAM(0),
    PACK(0),
    SACK(0),
    INDICATOR(0),
    YARD(0),
    CUBIC_YARD(R.string.common_cubicYardAbbreviation),
    MI(R.string.common_mileageAbbreviation),
    KM(R.string.common_kilometresAbbreviation),
    POUND(0),
    MINUTE(R.string.common_minutesAbbreviation),
    HOUR(R.string.common_hoursAbbreviation),
    DOSAGE(0),
    EACH(0),
    GALLON(R.string.common_gallonAbbreviation),
    OUNCE(0),
    PER_CUBIC_YARD(0),
    PER_LOAD(0),
    PER_MINUTE(0),
    SQUARE_FEET(0),
    SQUARE_METER(0),
    PER_CUBIC_METER(0),
    PER_METER(0),
    TON(0),
    MM(R.string.common_millimeterAbbreviation);

    private final int abbreviatedResourceId;

    /**
     * @param abbreviatedResourceId pass 0 for units that have no abbreviation.
     */
    UnitOfMeasure(final int abbreviatedResourceId) {
        this.abbreviatedResourceId = abbreviatedResourceId;
    }

    public final String getAbbreviatedText(StringProvider strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        // A zero id short-circuits to an empty string without touching strings; METER returns
        // empty, while LITER asks strings for its resource.
        return abbreviatedResourceId == 0 ? "" : strings.getString(abbreviatedResourceId);
    }
}
