/*
 * Shows or hides a signature-reminder snackbar as the payload result and the repository's
 * selection change together. It is the transform passed to combine, so it runs on each pair of
 * latest values, and what it returns is what the combined flow emits. The presenter collects that
 * flow with a collector that discards the values. The snackbar it shows is kept in the fragment's
 * snackbar delegate, so a later emission that fails the checks dismisses the one shown earlier.
 */
package app.telnorio.flow;

import app.model3.BatchStatus;
import app.orderdetail.TicketData;
import app.ticket.observe.SelectionState;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.eltara.k.customer.R;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import com.eltara.k.customer.payloads.details.paper.ui.SnackbarRef;
import ui.feedback.SnackbarHelper;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioPresenter$observeSelectedPayload$2",
        f = "CustomerTelnoRioPresenter.kt",
        l = {

        },
        m = "invokeSuspend"
)
public final class SelectedPayloadSnackbarHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final TelnoRioPresenter presenter;

    public Object stateResult;

    public Object selection;

    public SelectedPayloadSnackbarHandler(TelnoRioPresenter p, Continuation<? super SelectedPayloadSnackbarHandler> continuation) {
        super(3, (Continuation) continuation);
        presenter = p;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the payload result and p2 the selection, in the order the presenter passes the two
        // flows to combine.
        final SelectedPayloadSnackbarHandler presenter = new SelectedPayloadSnackbarHandler(this.presenter, (Continuation<? super SelectedPayloadSnackbarHandler>) p3);
        presenter.stateResult = (ViewState) p1;
        presenter.selection = (SelectionState) p2;
        return presenter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        final ViewState stateResult = (ViewState) this.stateResult;
        final SelectionState selection = (SelectionState) this.selection;

        // A non-success payload state leaves any shown snackbar as it is.
        if (stateResult instanceof SuccessResult) {
            final TicketData selectedPayload = (TicketData) ((SuccessResult) stateResult).result;
            final String payloadId = selectedPayload.payload.id;
            final SelectionState.Selected selection_;
            // Any selection other than Selected gives a null id for the comparison below, which
            // then fails for a non-null payload id and leads to a dismiss.
            if (selection instanceof SelectionState.Selected) {
                selection_ = (SelectionState.Selected) selection;
            } else {
                selection_ = null;
            }
            // Remind about the missing signature while the selected payload is on site and unsigned
            if (Intrinsics.areEqual(payloadId, selection_ == null ? null : selection_.payloadId)
                    && this.presenter.featureFlags.userRepository.getUserRegion() != null && this.presenter.featureFlags.userRepository.getUserRegion().isESignatureEnabled
                    && selectedPayload.payload != null
                    && BatchStatus.ON_SITE == selectedPayload.payload.status
                    && !Intrinsics.areEqual(selectedPayload.payload.hasESignature, Boolean.TRUE)
                    && !Intrinsics.areEqual(selectedPayload.payload.eSignatureMissing, Boolean.TRUE)) {
                // A null hasESignature or eSignatureMissing counts as not TRUE, so for example
                // null and FALSE still show the reminder; a null user region blocks it.
                final String snackbarText = this.presenter.strings.getString(R.string.kMCapp_payloadDetail_snackbar_signatureReminder);
                final CustomerTelnoRioFragment fragment = (CustomerTelnoRioFragment) this.presenter.view;
                Intrinsics.checkNotNullParameter(snackbarText, "message");
                final SnackbarHelper snackbarUtils = fragment.snackbarUtils;
                // snackbarUtils is a late-initialised fragment property; if it is unset this
                // throws instead of skipping the reminder.
                if (snackbarUtils == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
                    throw null;
                }
                // The new snackbar is stored in the delegate's value, replacing any earlier
                // reference, so the else branch can dismiss it on a later emission.
                fragment.snackbar$delegate.value = SnackbarHelper.showSnackbarOnActivity$default(snackbarUtils, fragment.getActivity(), snackbarText, null, false, 3000, null, 44);
            }
            else {
                final SnackbarRef snackbarDelegate = ((CustomerTelnoRioFragment) this.presenter.view).snackbar$delegate;
                // The property lookup only feeds the not-null check; the snackbar itself is read
                // straight from the delegate's value.
                final KProperty property = CustomerTelnoRioFragment.$$delegatedProperties[2];
                Intrinsics.checkNotNullParameter(property, "prop");
                BaseTransientBottomBar snackbar = (Snackbar) snackbarDelegate.value;
                // If no snackbar was stored yet, there is nothing to dismiss.
                if (snackbar != null)
                {
                    snackbar.dismiss();
                }
            }
        }
        // The input state becomes the combined flow's emission; the presenter's collector ignores
        // it.
        return stateResult;
    }
}
