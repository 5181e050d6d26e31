/*
 * Failure callback for the legal-agreement request. It receives the Throwable, posts it as an
 * error state to the same live data the success handler uses, and returns Unit.
 */
package app.device3;

import androidx.lifecycle.MutableLiveData;

import app.device.LegalAgreement;

import network.LiveDataResultKt;
import network.ViewState;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class RegisterErrorHandler extends Lambda implements Function1 {
    public RegisterErrorHandler(MutableLiveData<ViewState<LegalAgreement>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object o) {
        Throwable error = (Throwable) o;
        LiveDataResultKt.postErrorDefault(this.liveData, error, false, 2);
        return Unit.INSTANCE;
    }

    public final MutableLiveData<ViewState<LegalAgreement>> liveData;
}
