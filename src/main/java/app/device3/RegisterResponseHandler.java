/*
 * Success callback for the legal-agreement request. When the response has a body, it records in
 * preferences that the terms were accepted, using the version taken from the request. It then
 * posts the returned DocumentInfo wrapped in a new LegalAgreement.
 */
package app.device3;

import androidx.lifecycle.MutableLiveData;

import app.device.LegalAgreement;
import app.device2.DocumentInfo;
import app.preferences.AcceptedTermsPreference;
import app.preferences.LastAcceptedTermsVersionPreference;

import network.LiveDataResultKt;
import network.ViewState;

import retrofit2.Response;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponseHandler extends Lambda implements Function1 {
    public final DeviceManager deviceManager;
    public final LegalAgreement deviceRequest;
    public final MutableLiveData<ViewState<LegalAgreement>> liveData;

    public RegisterResponseHandler(DeviceManager deviceManager, LegalAgreement deviceRequest, MutableLiveData<ViewState<LegalAgreement>> liveData) {
        super(1);
        this.deviceManager = deviceManager;
        this.deviceRequest = deviceRequest;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object o) {
        Response response = (Response) o;
        Intrinsics.checkNotNullParameter(response, "response");
        DocumentInfo responseTicket = (DocumentInfo)response.body();
        // Retrofit gives a null body for unsuccessful HTTP responses. In that case nothing is
        // saved and nothing is posted, so observers keep their previous state.
        if (responseTicket != null) {
            DeviceManager deviceManager = this.deviceManager;
            LegalAgreement deviceTicket = this.deviceRequest;
            MutableLiveData<ViewState<LegalAgreement>> liveData = this.liveData;
            // Both preferences are written before the success state is posted.
            deviceManager.preferencesManager.save(AcceptedTermsPreference.INSTANCE, Boolean.TRUE);
            deviceManager.preferencesManager.save(LastAcceptedTermsVersionPreference.INSTANCE, deviceTicket.documentVersion);
            LiveDataResultKt.postSuccess(liveData, new LegalAgreement(responseTicket));
        }
        return Unit.INSTANCE;
    }
}
