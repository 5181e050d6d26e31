/*
 * Turns stored order numbers into display text and strips the region's system-id prefix when
 * present; formatOrderNumber wraps the result in a localized label, while format returns it bare.
 */
package app.datetime;

import app.activity.StringProvider;
import app.region.Region;
import app.text.StringUtils;

import com.eltara.k.customer.R;

public class OrderNumberFormatter {

    public final StringProvider strings;

    public OrderNumberFormatter(StringProvider strings) {
        this.strings = strings;
    }

    public String formatOrderNumber(String fullOrderNumber, Region selectedRegion) {
        return strings.formatString(R.string.common_valueFormat_orderNumber, extractOrderNumber(fullOrderNumber, selectedRegion));
    }

    /**
     * The number alone, for texts and rows that name it with their own label.
     */
    public String format(String fullOrderNumber, Region selectedRegion) {
        return extractOrderNumber(fullOrderNumber, selectedRegion);
    }

    public String extractOrderNumber(String fullOrderNumber, Region selectedRegion) {
        if (fullOrderNumber == null || fullOrderNumber.isEmpty()) {
            return "---";
        }

        // Example: systemId ABC and ABC_12345 give 12345, and ABC_1_2 gives 1; a match with no
        // underscore makes split return one element, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        boolean isInternalOrderNumber = selectedRegion != null &&
                !StringUtils.isEmpty(selectedRegion.systemId) &&
                fullOrderNumber.startsWith(selectedRegion.systemId);

        return isInternalOrderNumber ? fullOrderNumber.split("_")[1] : fullOrderNumber;
    }

}
