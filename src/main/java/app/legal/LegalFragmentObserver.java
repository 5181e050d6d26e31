/*
 * Pushes LiveData values into the views of LegalAgreementsFragment. One observer class serves two
 * streams, chosen by kind. Kind 0 expects a LegalAgreementsModel and refreshes the texts,
 * switches, buttons and terms list. Any other kind expects a ViewState and drives loading, error
 * display and, on success, the move to the current orders screen. Null values are ignored, and
 * each view lookup is null-checked on its own, so a view that is not present is skipped without
 * stopping the rest.
 */
package app.legal;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;

import adapters.SimpleListAdapter;
import app.legal.DeclineClickListener;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.device.legal.LegalAgreementsFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;

import java.util.List;

public final class LegalFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged; the value passed to onChanged must match it, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final LegalAgreementsFragment fragment;

    public LegalFragmentObserver(LegalAgreementsFragment legalAgreementsFragment, int kind) {
        this.kind = kind;
        this.fragment = legalAgreementsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                LegalAgreementsFragment fragment = this.fragment;
                LegalAgreementsModel model = (LegalAgreementsModel) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (model != null) {
                    // The model's title is stored on the fragment as selectedAgreement before any
                    // view is touched.
                    fragment.selectedAgreement = model.title;
                    TextView intro = (TextView) fragment.findCachedViewById(R.id.legalIntro);
                    if (intro != null) {
                        intro.setText(model.description);
                    }
                    Switch legalSwitch = (Switch) fragment.findCachedViewById(R.id.switchLegalAgreements);
                    if (legalSwitch != null) {
                        legalSwitch.setChecked(model.legalAgreementsChecked);
                    }
                    Switch electronicSwitch = (Switch) fragment.findCachedViewById(R.id.switchElectronicAgreement);
                    if (electronicSwitch != null) {
                        electronicSwitch.setChecked(model.electronicAgreementChecked);
                    }
                    // The electronic switch is looked up twice: once above to set its checked
                    // state, and here to set its visibility from showElectronicAgreement.
                    Switch electronicSwitchVisibility = (Switch) fragment.findCachedViewById(R.id.switchElectronicAgreement);
                    if (electronicSwitchVisibility != null) {
                        ExtensionKt.setVisible(electronicSwitchVisibility, model.showElectronicAgreement);
                    }
                    Button acceptButton = (Button) fragment.findCachedViewById(R.id.acceptButton);
                    if (acceptButton != null) {
                        acceptButton.setEnabled(model.acceptButtonActive);
                    }
                    MaterialButton declineButton = (MaterialButton) fragment.findCachedViewById(R.id.declineButton);
                    if (declineButton != null) {
                        ExtensionKt.setVisible(declineButton, model.showDeclineButton);
                    }
                    // A new DeclineClickListener is attached on every model update, replacing the
                    // one set by the previous update.
                    Button declineClickButton = (MaterialButton) fragment.findCachedViewById(R.id.declineButton);
                    if (declineClickButton != null) {
                        declineClickButton.setOnClickListener(new DeclineClickListener(fragment));
                    }
                    RecyclerView list = (RecyclerView) fragment.findCachedViewById(R.id.legalAgreementsList);
                    if (list != null) {
                        RecyclerView.Adapter adapter = list.getAdapter();
                        // Only a LegalAgreementsAdapter counts as existing; any other adapter, or
                        // none, leads to a new layout manager and a new adapter.
                        SimpleListAdapter existing = adapter instanceof LegalAgreementsAdapter ? (LegalAgreementsAdapter) adapter : null;
                        if (existing != null) {
                            // Later updates hand the new items to the current adapter instead of
                            // rebuilding it.
                            existing.updateList(model.items);
                        } else {
                            Context context = list.getContext();
                            list.setLayoutManager(new LinearLayoutManager(context));
                            List<TermsListItem> items = model.items;
                            // On the first update the fragment is passed to the new adapter along
                            // with the items.
                            list.setAdapter(new LegalAgreementsAdapter(items, fragment));
                        }
                    }
                }
                return;
            }
            // Branch for any kind other than 0; the value is cast to ViewState.
            default: {
                LegalAgreementsFragment fragment = this.fragment;
                ViewState state = (ViewState) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (state != null) {
                    // ViewState subtypes other than LoadingState, ErrorState and SuccessResult
                    // match no branch and change nothing.
                    if (state instanceof LoadingState) {
                        fragment.showLoading();
                        Button acceptButton = (Button) fragment.findCachedViewById(R.id.acceptButton);
                        if (acceptButton != null) {
                            // Accept stays disabled until a later ErrorState re-enables it.
                            acceptButton.setEnabled(false);
                        }
                    } else if (state instanceof ErrorState) {
                        fragment.hideLoading();
                        Button acceptButton = (Button) fragment.findCachedViewById(R.id.acceptButton);
                        if (acceptButton != null) {
                            // Accept is re-enabled here without reading the model's
                            // acceptButtonActive.
                            acceptButton.setEnabled(true);
                        }
                        fragment.showError(state.getError());
                    } else if (state instanceof SuccessResult) {
                        fragment.hideLoading();
                        FragmentActivity activity = fragment.getActivity();
                        // startActivityAndFinish is called only when the host activity is a
                        // BaseActivity; otherwise nothing navigates, though the loading indicator
                        // is already hidden.
                        Intent intent = new Intent(activity, CurrentOrdersActivity.class);
                        FragmentActivity currentActivity = fragment.getActivity();
                        BaseActivity baseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
                        if (baseActivity != null) {
                            baseActivity.startActivityAndFinish(intent);
                        }
                    }
                }
                return;
            }
        }
    }
}
