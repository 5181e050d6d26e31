/*
 * Routes a checkbox change to the legal agreements view model: mode 0 updates the legal-agreements
 * checked state, and any other mode updates the electronic-agreement state. Both go through the
 * fragment's view model at the time of the event.
 */
package app.legal;

import android.widget.CompoundButton;

import com.eltara.k.common.device.legal.LegalAgreementsFragment;

public final class LegalAgreementCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;
    public final LegalAgreementsFragment fragment;

    public LegalAgreementCheckListener(LegalAgreementsFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton,
                                       boolean isChecked)
    {
        // The view model is fetched per event rather than cached, so the listener follows
        // whichever view model the fragment returns when the box changes.
        switch (mode) {
            case 0:
            {
                LegalAgreementsFragment legalAgreementsFragment = this.fragment;
                int initialState = LegalAgreementsFragment.INITIAL_STATE;
                legalAgreementsFragment.getLegalAgreementsViewModel().setLegalAgreementsChecked(isChecked);
                return;
            }
            default:
            {
                LegalAgreementsFragment legalAgreementsFragment = this.fragment;
                int initialState = LegalAgreementsFragment.INITIAL_STATE;
                legalAgreementsFragment.getLegalAgreementsViewModel().setElectronicAgreementChecked(isChecked);
                return;
            }
        }
    }
}
