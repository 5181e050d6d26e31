package app.payload2;

import app.model3.Payload2;

public final class TicketLiveData extends TicketMapLiveData<String, Payload2> {
    /**
     * Keys entries by payloadId; an argument that is not a Payload2 throws ClassCastException.
     */
    public Object extractTicketId(Object ticket) {
        Payload2 payload = (Payload2) ticket;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "<this>");
        return payload.payloadId;
    }
}
