package app.payload2;

import fw.n_2;
import fw.s_2;
import fw.t_2;

import app.cart.PayloadApiObject;
import app.cart.PayloadUpdate;

public interface PayloadApi {
    /**
     * payloadId fills the path segment; the two flags are sent as include_user and
     * include_batch_results query parameters.
     */
    @fw.f_2("v1/payloads/{payloadId}/")
    dw.b_2<PayloadApiObject> fetchPayload(@s_2("payloadId") String payloadId,
                                          @t_2("include_user") boolean includeUser,
                                          @t_2("include_batch_results") boolean includeBatchResults);

    /**
     * Both payloadId and role are path segments, and payloadUpdate is the request body.
     */
    @n_2("v1/payloads/{payloadId}/{role}")
    dw.b_2<PayloadApiObject> postPayloadRole(@s_2("payloadId") String payloadId,
                                             @s_2("role") String role,
                                             @fw.a_2 PayloadUpdate payloadUpdate);
}
