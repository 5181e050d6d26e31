/*
 * Orders OrderItems by start time, then by eligibility at the given site, then by settings amount,
 * all ascending. Both kind branches run the same steps, so kind does not change the ordering. When
 * start times tie, items eligible at the site sort before ineligible ones.
 */
package app.orders;

import app.display.OrderFormatter;
import app.orders.request.OrderItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;
import site.model.Site;
import org.threeten.bp.LocalDateTime;

public final class VolumeComparator implements Comparator {

    public final int kind;
    public final OrderFormatter volumeUtils;
    public final Site lookup;

    public VolumeComparator(OrderFormatter orderFormatter, Site site2, int kind) {
        this.kind = kind;
        this.volumeUtils = orderFormatter;
        this.lookup = site2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Throws if the comparator was built with a null formatter, before either item is
                // read.
                Intrinsics.checkNotNullParameter(this.volumeUtils, "$volumeUtils");
                OrderItem orderItem = (OrderItem) obj;
                OrderItem orderItem2 = (OrderItem) obj2;
                LocalDateTime dateTimeUtils = orderItem.startTime;
                int result = 0;
                // A null startTime on either item counts as equal, so the pair falls through to
                // the tie-breaks.
                int compareTo = dateTimeUtils == null || orderItem2.startTime == null ? 0 : dateTimeUtils.compareTo(orderItem2.startTime);
                if (compareTo == 0) {
                    // On a start-time tie, eligibility at the stored site decides. An eligible
                    // first item against an ineligible second gives -1, and the reverse gives 1.
                    boolean isOrderItemEligible = this.volumeUtils.isOrderItemEligible(orderItem, this.lookup);
                    Intrinsics.checkNotNullExpressionValue(orderItem2, "o2");
                    if (isOrderItemEligible != this.volumeUtils.isOrderItemEligible(orderItem2, this.lookup)) {
                        if (isOrderItemEligible) {
                            result = -1;
                        } else {
                            result = 1;
                        }
                    } else {
                        // When both items are eligible or both are not, the settings amounts
                        // decide in their natural ascending order.
                        result = orderItem.settings.amount.compareTo(orderItem2.settings.amount);
                    }
                } else {
                    result = compareTo;
                }
                return result;
            default:
                // Same steps as kind 0, including the null start-time tie and the eligibility and
                // amount tie-breaks.
                Intrinsics.checkNotNullParameter(this.volumeUtils, "$volumeUtils");
                OrderItem orderItem3 = (OrderItem) obj;
                OrderItem orderItem4 = (OrderItem) obj2;
                LocalDateTime dateTimeUtils2 = orderItem3.startTime;
                int result2 = 0;
                // A null start time on either side counts as a tie here too.
                int compareTo2 = dateTimeUtils2 == null || orderItem4.startTime == null ? 0 : dateTimeUtils2.compareTo(orderItem4.startTime);
                if (compareTo2 == 0) {
                    boolean isOrderItemEligible2 = this.volumeUtils.isOrderItemEligible(orderItem3, this.lookup);
                    Intrinsics.checkNotNullExpressionValue(orderItem4, "o2");
                    if (isOrderItemEligible2 != this.volumeUtils.isOrderItemEligible(orderItem4, this.lookup)) {
                        if (isOrderItemEligible2) {
                            result2 = -1;
                        } else {
                            result2 = 1;
                        }
                    } else {
                        result2 = orderItem3.settings.amount.compareTo(orderItem4.settings.amount);
                    }
                } else {
                    result2 = compareTo2;
                }
                return result2;
        }
    }
}
