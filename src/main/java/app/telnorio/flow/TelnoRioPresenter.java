/*
 * Drives the paper ticket screen. It routes refresh and back actions from list items, and once
 * data is loaded it starts three collections tied to the view lifecycle over the data source's
 * flows. One renders the selected payload into columns, one pairs the payload result with the
 * repository's selection to manage a signature-reminder snackbar, and one merges the payload
 * result with order item payloads and notifications to refresh the header. Header refreshes run in
 * a scope built from the view lifecycle plus this presenter's SupervisorJob, whose children are
 * cancelled by the header observer and onDestroyView. The view must be a TelnoRioFragment, and the
 * snackbar path also needs it to be a CustomerTelnoRioFragment.
 */
package app.telnorio.flow;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.os.BundleKt;
import app.activity.BaseActivity;
import app.activity.StringProvider;
import analytics.AnalyticsTracker;
import app.order.details.TicketDetailUiMapper;
import app.orderdetail.DismissClickListener;
import app.orderdetail.TelnoRioInput;
import app.orderdetail.TicketData;
import app.orderdetail.TicketPresenterBase;
import app.ssd.CollectionUtilsKt;
import app.ticket.TicketListAction;
import app.ticket.TicketListItem;
import app.ticket.observe.SelectionState;
import app.ticket.observe.TicketsDataSource;
import app.util2.DialogFactory;
import app.util2.AppLogger;
import kotlinx.coroutines.flow.Flow;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ssd.SSDFragment;
import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment;
import com.eltara.k.customer.R;
import kotlin.LazyKt;
import kotlin.Pair;
import network.ViewState;
import kotlin.jvm.functions.Function0;
import order.FlowUtils;
import order.OrderDisplayFormatter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import signin.coroutines2.CollectWhenStartedContinuation;
import app.telnorio.header.PayloadHeaderResources;

import java.util.List;

/**
 * The presenter for the paper ticket ui
 */
public final class TelnoRioPresenter extends TicketPresenterBase implements TelnoRioPresenterContract {

    public final TelnoRioRepository dataSource;

    public final TicketsDataSource payloadRepository;

    public final TelnoRioView view;

    public final TicketDetailUiMapper ticketUiMapper;

    public final PayloadHeaderResources resourceProvider;

    public final OrderDisplayFormatter featureFlags;

    public final AnalyticsTracker analyticsTracker;

    public final StringProvider strings;

    /**
     * This is the parent of the header refresh coroutines launched through scope. Being a
     * SupervisorJob, a failing child does not cancel it or its siblings, and since only its
     * children are cancelled it stays usable for later launches.
     */
    public final kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);

    // Scope bound to the view lifecycle, extended with this presenter's job
    public final kotlin.Lazy scope = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            // Lazy, so the view lifecycle owner is read on first use rather than in the
            // constructor, before the view exists. After that, the cached scope stays tied to the
            // first view lifecycle it saw. The view must be a TelnoRioFragment.
            final LifecycleCoroutineScope lifecycleScope =
                    LifecycleOwnerKt.getLifecycleScope(((TelnoRioFragment) view).getViewLifecycleOwner());
            // Adding job to the lifecycle scope's context replaces that context's Job, so launches
            // become children of job while the rest of the context stays.
            return new kotlinx.coroutines.internal.ContextScope(((LifecycleCoroutineScopeImpl) lifecycleScope).getCoroutineContext().plus(job));
        }
    });

    /**
     * Constructor
     * @param dataSource the source for the data for this ticket
     * @param payloadRepository the source for the selected payload
     * @param view the view for this presenter
     * @param ticketUiMapper maps the data to the display items
     * @param strings used to look up strings
     * @param telnoRioInput the input for this presenter
     */
    public TelnoRioPresenter(
            final TelnoRioRepository dataSource,
            final TicketsDataSource payloadRepository,
            final TelnoRioView view,
            final TicketDetailUiMapper ticketUiMapper,
            final PayloadHeaderResources resourceProvider,
            final OrderDisplayFormatter featureFlags,
            final AnalyticsTracker analyticsTracker,
            final StringProvider strings,
            final TelnoRioInput telnoRioInput
    ) {
        // The base class receives the repository, view and input as well; this class keeps its own
        // references to the first two.
        super(payloadRepository, view, telnoRioInput);
        this.dataSource = dataSource;
        this.payloadRepository = payloadRepository;
        this.view = view;
        this.ticketUiMapper = ticketUiMapper;
        this.resourceProvider = resourceProvider;
        this.featureFlags = featureFlags;
        this.analyticsTracker = analyticsTracker;
        this.strings = strings;
    }

    /**
     * The item must be a TicketListItem, or the cast throws. Only refresh and back actions do
     * anything; any other action is only logged.
     */
    @Override
    public void bindViews(final TicketListItem item, final View... sharedTransitionViews) {
        // The item must be a TicketListItem, or the cast throws before the null check runs.
        Intrinsics.checkNotNullParameter((TicketListItem) item, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");

        final TicketListAction action = ((TicketListItem) item).getAction();
        if (action instanceof TicketListAction.RefreshAction) {
            final Fragment fragment = (TelnoRioFragment) view;
            // The data source's ticket number becomes the SSD fragment's PAYLOAD_ID argument.
            final String it = dataSource.getTicketNumber();
            Intrinsics.checkNotNullParameter(it, "payloadId");
            final FragmentActivity activity = fragment.getActivity();
            // Navigation needs a BaseActivity; with any other activity, or none, the refresh
            // action does nothing.
            if (activity instanceof BaseActivity) {
                final BaseActivity baseActivity = (BaseActivity) activity;
                final Fragment ssdFragment = new SSDFragment();
                ssdFragment.setArguments(BundleKt.bundleOf(new Pair<>("PAYLOAD_ID", it)));
                baseActivity.replaceFragment((SSDFragment) ssdFragment, true, R.anim.slide_in_right_complete, R.anim.slide_out_left_half, R.anim.slide_in_left_half, R.anim.slide_out_right_complete);
            }
        }
        else if (action instanceof TicketListAction.BackAction) {
            final TelnoRioFragment fragmentPaper = (TelnoRioFragment) view;
            final Context context = fragmentPaper.getContext();
            // Without a context the back action shows nothing.
            if (context != null) {
                final View headerView = fragmentPaper.getLayoutInflater().inflate(
                        R.layout.dialog_header_paperless, null, false);
                final dagger.Lazy<DialogFactory> dialogFactory = fragmentPaper.alertDialogBuilderWrapper;
                // alertDialogBuilderWrapper is a late-initialised fragment field; if it is still
                // unset the else branch throws.
                if (dialogFactory != null) {
                    final DialogFactory dialogFactory_ = dialogFactory.get();
                    Intrinsics.checkNotNullExpressionValue(dialogFactory_, "alertDialogBuilderWrapper.get()");
                    final androidx.appcompat.app.AlertDialog.Builder builder =
                            DialogFactory.create$default(dialogFactory_, context, 0, 2);
                    builder.setMessage(R.string.common_dialogText_paperlessOrder);
                    builder.setCustomTitle(headerView);
                    builder.setPositiveButton(R.string.common_dialog_button_ok, DismissClickListener.DISMISS_PAPER_TICKET);
                    builder.show();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                    throw null;
                }
            }
        }
        else {
            // Any other action is only logged.
            AppLogger.warn("UI", action + " not recognized");
        }
    }

    @Override
    public void onDataLoaded() {
        // The first collection renders the payload into columns on each payload result state.
        final kotlinx.coroutines.flow.StateFlow<ViewState<TicketData>> data = dataSource.observePayloadResult();
        final LifecycleOwner selectedPayloadOwner = ((TelnoRioFragment) view).getViewLifecycleOwner();
        final SelectedPayloadObserver selectedPayloadObserver = new SelectedPayloadObserver(this, null);
        ExtensionKt.launchWhenStarted(
                selectedPayloadOwner,
                new CollectWhenStartedContinuation(data, selectedPayloadObserver, null)
        );

        // A fresh call for the same payload result flow; combine emits only after both flows have
        // a value, then re-runs the handler whenever either changes.
        final kotlinx.coroutines.flow.StateFlow<ViewState<TicketData>> payloadResult = dataSource.observePayloadResult();
        final kotlinx.coroutines.flow.StateFlow<SelectionState> selectedTicket = payloadRepository.getSelectedTicket();
        final SelectedPayloadSnackbarHandler snackbarHandler = new SelectedPayloadSnackbarHandler(this, null);
        final Flow flow = kotlinx.coroutines.flow.FlowKt.combine(payloadResult, selectedTicket, snackbarHandler);
        final LifecycleOwner snackbarOwner = ((TelnoRioFragment) view).getViewLifecycleOwner();
        // The handler's side effects happen inside combine, so this collector only has to pull
        // values.
        final IgnoreValuesCollector emptyCollector = new IgnoreValuesCollector(null);
        ExtensionKt.launchWhenStarted(snackbarOwner, new CollectWhenStartedContinuation(flow, emptyCollector, null));

        // The third collection builds the header from the payload result, order item payloads and
        // notifications, in the order the combiner and observer expect.
        final Flow headerFlow = FlowUtils.combine(
                dataSource.observePayloadResult(),
                dataSource.observeOrderItemPayloads(),
                dataSource.observePayloadNotifications(),
                new PayloadHeaderCombiner(null)
        );

        final LifecycleOwner headerOwner = ((TelnoRioFragment) view).getViewLifecycleOwner();
        final PayloadHeaderObserver headerObserver = new PayloadHeaderObserver(this, null);
        // Each collection is handed to ExtensionKt.launchWhenStarted with the view lifecycle
        // owner, which is read separately for each one.
        ExtensionKt.launchWhenStarted(headerOwner, new CollectWhenStartedContinuation(headerFlow, headerObserver, null));
    }

    /**
     * Called from PayloadHeaderObserver. Each call launches a new coroutine in the lazy scope,
     * creating the scope on first use, and that coroutine becomes a child of job, so the
     * observer's earlier cancelAllChildren stops older refreshes.
     */
    public static final void updatePayloadColumns(
            final TelnoRioPresenter telnoRioPresenter,
            final TicketData selectedPayload,
            final List orderItemPayloads,
            final List payloadNotifications) {
        // The lambda passes notifications before order item payloads, the reverse of this method's
        // parameter order.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) telnoRioPresenter.scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshPayloadHeaderContinuationKt.refreshPayloadHeaderContinuation(telnoRioPresenter, selectedPayload, payloadNotifications, orderItemPayloads, continuation));
    }

    @Override
    public void onDestroyView() {
        // Only job's children are cancelled, so the presenter can launch again if a view is bound
        // later.
        CollectionUtilsKt.cancelAllChildren(job, null, 1, null);
    }
}
