package app.customer.tickets;

import android.content.Intent;
import android.os.Parcelable;
import app.ticket.model.TicketIds;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;

public final class TicketIdsProvider implements bu.a_2 {
    public final bu.a_2<PayloadDetailsActivity> activityProvider;

    public TicketIdsProvider(bu.a_2<PayloadDetailsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        PayloadDetailsActivity act = activityProvider.get();
        xo.c_2.e(act, "activity");
        Intent intent = act.getIntent();
        xo.c_2.c(intent);
        // The activity must be started with a TicketIds parcelable under "TICKET_IDS". Any other
        // Parcelable there fails the cast with ClassCastException.
        Parcelable parcelableExtra = intent.getParcelableExtra("TICKET_IDS");
        xo.c_2.c(parcelableExtra);
        return (TicketIds) parcelableExtra ;
    }
}
