/*
 * Saved state for GeoCoderHelper.loadAddressForCoordinates while it is suspended: address, latLng,
 * placeId, the resumed result and label. On resumption, invokeSuspend records the result and marks
 * label with its sign bit. It then re-enters that method with nulls for the arguments and itself
 * as the continuation.
 */
package app.address;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.address.google.GeoCoderHelper", f = "GeoCoderHelper.kt", l = 84, m = "loadAddressFromCoordinates")
public final class LoadAddressFromCoordinatesContinuation extends ContinuationImpl {
    public Object address;
    public Object latLng;
    public Object placeId;
    public Object result;
    public int label;
    public final GeoCoderHelper geocoder;

    public LoadAddressFromCoordinatesContinuation(GeoCoderHelper geoCoderHelper, Continuation<? super LoadAddressFromCoordinatesContinuation> continuation) {
        super((Continuation) continuation);
        geocoder = (GeoCoderHelper) geoCoderHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return geocoder.loadAddressForCoordinates(null, null, this);
    }
}
