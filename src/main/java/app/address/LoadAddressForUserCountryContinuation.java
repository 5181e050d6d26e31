/*
 * Holds the suspended state of GeoCoderHelper.loadAddressForUserCountry between resumptions: the
 * saved address and latLng, the last result and the label counter. When resumed, invokeSuspend
 * stores the result, sets the sign bit of label and calls that method again with this object as
 * its continuation.
 */
package app.address;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.address.google.GeoCoderHelper", f = "GeoCoderHelper.kt", l = 84, m = "loadAddressForUserCountry")
public final class LoadAddressForUserCountryContinuation extends ContinuationImpl {
    public Object address;
    public Object latLng;
    public Object result;
    public int label;
    public final GeoCoderHelper geocoder;

    public LoadAddressForUserCountryContinuation(GeoCoderHelper geoCoderHelper, Continuation<? super LoadAddressForUserCountryContinuation> continuation) {
        super((Continuation) continuation);
        geocoder = (GeoCoderHelper) geoCoderHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return geocoder.loadAddressForUserCountry(null, null, this);
    }
}
