/*
 * Configures the callbacks of an enqueued legal-agreement request. Given the CallbackAdapter, it
 * installs a RegisterResponseHandler and a RegisterErrorHandler that share one live data, so
 * success and failure reach the same observer.
 */
package app.device3;

import androidx.lifecycle.MutableLiveData;

import app.device.LegalAgreement;

import network.CallbackAdapter;
import network.ViewState;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequestConfigurer extends Lambda implements Function1 {
    public RegisterRequestConfigurer(DeviceManager deviceManager, LegalAgreement deviceRequest, MutableLiveData<ViewState<LegalAgreement>> liveData) {
        super(1);
        this.deviceManager = deviceManager;
        this.deviceRequest = deviceRequest;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object o) {
        CallbackAdapter callbacks = (CallbackAdapter) o;
        Intrinsics.checkNotNullParameter(callbacks, "$this$enqueue");
        // The success handler also receives the original request, because the accepted version
        // saved on success comes from the request, not from the response.
        callbacks.onSuccess = new RegisterResponseHandler(this.deviceManager, this.deviceRequest, this.liveData);
        callbacks.onFailure = new RegisterErrorHandler(this.liveData);
        return Unit.INSTANCE;
    }

   public final DeviceManager deviceManager;
   public final LegalAgreement deviceRequest;
   public final MutableLiveData<ViewState<LegalAgreement>> liveData;
}
