/*
 * Reads the TicketIds parcelable stored under "TICKET_IDS" in the intent that started the payload
 * details activity.
 */
package app.customer.tickets;

import android.content.Intent;
import android.os.Parcelable;
import app.ticket.model.TicketIds;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TicketIdsProvider implements Provider {
    public final Provider<PayloadDetailsActivity> activityProvider;

    public TicketIdsProvider(Provider<PayloadDetailsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        PayloadDetailsActivity act = activityProvider.get();
        Intrinsics.checkNotNullParameter(act, "activity");
        Intent intent = act.getIntent();
        // A missing intent or a missing extra throws here rather than returning null.
        Intrinsics.checkNotNull(intent);
        Parcelable parcelableExtra = intent.getParcelableExtra("TICKET_IDS");
        Intrinsics.checkNotNull(parcelableExtra);
        // An extra of another Parcelable type fails this cast with ClassCastException.
        return (TicketIds) parcelableExtra ;
    }
}
