/*
 * Declares what a legal-agreements view model exposes: the screen model and accept-flow events as
 * LiveData, plus switch, decline and accept-state methods.
 */
package app.legal;

import androidx.lifecycle.LiveData;

import app.device.LegalAgreement;
import network.ViewState;

public interface LegalAgreementsViewModelContract {
    LiveData<LegalAgreementsModel> getModel();
    LiveData<ViewState<LegalAgreement>> getEvents();
    void setLegalAgreementsChecked(boolean checked);

    boolean isAcceptButtonEnabled();

    void onDeclineClicked();

    void setElectronicAgreementChecked(boolean checked);
}
