/*
 * Wraps a request callback and forwards the outcome. On success it casts the argument to
 * RequestResponse, logs its code and body when it is non-null, then signals the delegate. On error
 * it casts the argument to Throwable and passes it on unchanged.
 */
package app.analytics2;

import com.instabug.library.networkv2.RequestResponse;

import app.logging.Logger2;

import network.Request;

/**
 * An {@link Request.Callback} that logs the upload response and forwards the result to a delegate callback.
 */
public class AnalyticsUploadCallback implements Request.Callback {

    public final Request.Callback delegate;

    public AnalyticsUploadCallback(Request.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object o) {
        RequestResponse response = ((RequestResponse) o);
        if (response != null) {
            Logger2.d("AnalyticsService", "requestCode: " + response.getResponseCode());
            Logger2.i("AnalyticsService", "Response body: " + response.getResponseBody());
        }

        // The delegate always receives true rather than the response, even when the response was
        // null.
        delegate.onSuccess(true);
    }

    @Override
    public void onError(Object o) {
        Throwable throwable = ((Throwable) o);
        delegate.onError(throwable);
    }
}
