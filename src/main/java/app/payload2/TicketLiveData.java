/*
 * Keys tickets by payload: extractTicketId returns the given Payload's id field.
 */
package app.payload2;

import app.model3.Payload;

public final class TicketLiveData extends TicketMapLiveData<String, Payload> {
    public Object extractTicketId(Object ticket) {
        Payload payload = (Payload) ticket;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "<this>");
        return payload.id;
    }
}
