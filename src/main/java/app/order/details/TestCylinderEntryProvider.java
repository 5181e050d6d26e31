/*
 * Builds, on each invoke, a single-line ticket row that tells whether test cylinders were
 * collected for one payload test result. The label is a fixed string. The value is a yes or no
 * string chosen by the result's flag. Both are resolved through the PayloadVolumeHelper's
 * StringProvider.
 */
package app.order.details;

import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model3.PayloadTestResult;
import app.ticket.TicketSingleLineItem;

public final class TestCylinderEntryProvider extends Lambda<TicketSingleLineItem> implements Function0<TicketSingleLineItem> {
    public final PayloadVolumeHelper helper;
    public final PayloadTestResult cylinder;

    public TestCylinderEntryProvider(PayloadVolumeHelper helper, PayloadTestResult cylinder) {
        super(0);
        this.helper = helper;
        this.cylinder = cylinder;
    }

    @Override
    public TicketSingleLineItem invoke() {
        PayloadVolumeHelper payloadVolumeHelper = this.helper;
        PayloadTestResult payloadTestResult = this.cylinder;
        String string = payloadVolumeHelper.strings.getString(R.string.common_orderPayloadDetail_listEntry_testCylinderLabel);
        // For example, testCylindersCollected true picks the Yes resource and false picks the No
        // resource.
        int i = payloadTestResult.testCylindersCollected ? R.string.common_orderPayloadDetail_listEntry_testCylinderValueYes : R.string.common_orderPayloadDetail_listEntry_testCylinderValueNo;
        return new TicketSingleLineItem(string, payloadVolumeHelper.strings.getString(i));
    }
}
