/*
 * Builds the progress-bar description for one report item, turning its raw poured, batched and
 * ticketed quantities into bar values divided by scale.
 */
package tr;

import app.orders.OrderProgressBarInfo;
import app.orders.OrderProgressRawInfo;
import app.talrolia.list.TalroLiaItemListItem;
import app.review2.ValidationUtils;

import com.eltara.customer.app.ui.layouts.ProgressColor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ReportLabelBuilder extends Lambda implements Function0 {
    public final TalroLiaItemListItem report;
    public final float scale;

    @Override
    public Object invoke() {
        TalroLiaItemListItem report = this.report;
        OrderProgressRawInfo rawProgressInfo = report.rawProgressInfo;
        float scale = this.scale;
        String label = report.pouredConcrete;
        Intrinsics.checkNotNullParameter(rawProgressInfo, "<this>");
        // The poured-concrete label is kept only when something has been poured; a zero, negative
        // or NaN pouredQuantity clears it.
        if (!(rawProgressInfo.pouredQuantity > 0.0f)) {
            label = null;
        }

        Intrinsics.checkNotNullParameter(rawProgressInfo, "<this>");
        // Bar values are cumulative, each including the ones after it: poured 2, batched 3,
        // ticketed 5 and scale 2 give 5, 2.5 and 1. A scale of zero yields infinite or NaN floats
        // rather than an exception.
        return new OrderProgressBarInfo(
                ProgressColor.BLACK,
                rawProgressInfo.pouredQuantity / scale
                        + rawProgressInfo.batchedQuantity / scale
                        + rawProgressInfo.ticketedQuantity / scale,
                rawProgressInfo.batchedQuantity / scale
                        + rawProgressInfo.pouredQuantity / scale,
                rawProgressInfo.pouredQuantity / scale,
                null,
                ValidationUtils.maxLayoutHeight(rawProgressInfo) / scale,
                label,
                null,
                null,
                384);
    }

    public ReportLabelBuilder(TalroLiaItemListItem report, float scale) {
        super(0);
        this.report = report;
        this.scale = scale;
    }
}
