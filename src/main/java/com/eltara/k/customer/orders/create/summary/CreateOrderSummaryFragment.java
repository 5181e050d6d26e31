/*
 * Hosts the create- or update-order summary screen and carries out what its injected
 * CreateOrderSummaryPresenter asks of the host: finishing with a result, showing the
 * contact-dispatcher snackbar and showing the discard dialog. onCreate registers a back-press
 * callback. onViewCreated subscribes the presenter to a debounced UI-state flow and to each
 * order-model LiveData, all tied to the view lifecycle, then sets the title and schedules
 * ScrollPositionSaver. The presenter must be injected before onCreate, and the presenter's view
 * must be this fragment, since both are reached through unchecked casts.
 */
package com.eltara.k.customer.orders.create.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import app.order.summary.OrderSummaryItemsView;
import app.order.summary.OrderSummaryHost;
import app.order.summary.BackPressHandler;
import app.order.summary.ItemsCollector;
import app.order.summary.PresenterObserver;
import app.order.summary.CreateOrderSummaryPresenter;
import app.order.summary.ScrollPositionSaver;

import ui.feedback.SnackbarHelper;

import app.activity.BaseActivity;

import dagger.Lazy;

import app.util2.DialogFactory;

import app.navigation.menu.DismissDialogListener;

import binding.FieldNameResolver;

import clicks.AuthErrorClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import network.ViewState;

import app.order.api.OrderUpdateMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateOrderSummaryFragment extends BaseFragment implements OrderSummaryHost {

    /**
     * Binding delegate fed with BindingFunction.instance, which turns the inflated root
     * RecyclerView into a FragmentCreateOrderSummaryBinding.
     */
    public final FragmentViewBindingDelegate binding = FieldNameResolver.viewBinding(this, BindingFunction.instance);

    public static final KProperty[] propertyReferences = new KProperty[]{
            new PropertyReference1Impl(
                    CreateOrderSummaryFragment.class,
                    "binding",
                    "getBinding()Lcom/eltara/k/customer/databinding/FragmentCreateOrderSummaryBinding;",
                    0
            )
    };

    /**
     * Must be injected before showDiscardDialog runs; otherwise that method throws
     * UninitializedPropertyAccessException.
     */
    public Lazy<DialogFactory> alertDialogBuilderWrapper;

    /**
     * Read through getPresenter, which throws while this is null; onCreate already depends on it.
     */
    public OrderSummaryItemsView presenter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);

        // The presenter's view is cast back to this class and used both to reach the activity and
        // as the lifecycle owner of the back-press callback.
        final CreateOrderSummaryFragment view = (CreateOrderSummaryFragment) ((CreateOrderSummaryPresenter) getPresenter()).view;

        ComponentActivity activity = view.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // The callback starts enabled and is tied to the fragment's lifecycle, so it
                // intercepts back presses only while the fragment is at least started, and it is
                // removed when the fragment is destroyed.
                OnBackPressedDispatcherKt.addCallback(dispatcher, view, true, new BackPressHandler(view));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The create-order menu is inflated fresh each time; onPrepareOptionsMenu then decides
        // which of its items are shown.
        inflater.inflate(R.menu.menu_create_order, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the root must be a RecyclerView for the
        // cast in BindingFunction to succeed.
        return inflater.inflate(R.layout.fragment_create_order_summary, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Cancel is routed to the presenter's onBackPressed and the event is consumed; every other
        // item goes to the superclass.
        if (item.getItemId() == R.id.actionCancel) {
            ((CreateOrderSummaryPresenter) getPresenter()).onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Each time the menu is prepared, delete is hidden and cancel is shown, whatever state the
        // inflated menu had.
        menu.findItem(R.id.actionDelete).setVisible(false);
        menu.findItem(R.id.actionCancel).setVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CreateOrderSummaryPresenter summaryPresenter = (CreateOrderSummaryPresenter) getPresenter();
        // A 10 ms debounce keeps only the latest of states emitted in quick succession: three
        // states 3 ms apart reach ItemsCollector as one, the last, 10 ms after it.
        Flow updates = FlowKt.debounce(summaryPresenter.getUiStateFlow(), 10L);
        ItemsCollector itemsCollector = new ItemsCollector(summaryPresenter, null);
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again by the next onViewCreated.
        FlowKt.launchIn(FlowKt.onEach(updates, itemsCollector),
                LifecycleOwnerKt.getLifecycleScope(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner()));
        // Each order-model field is observed with the view lifecycle owner through its own
        // PresenterObserver, each built with a different int from 2 up to 8.
        summaryPresenter.getOrderModel().getJobSite().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 2));
        summaryPresenter.getOrderModel().getCartItems().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 3));
        summaryPresenter.getOrderModel().getSelectedAddress().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 4));
        summaryPresenter.getOrderModel().getPurchaseOrder().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 5));
        summaryPresenter.getOrderModel().getSelectedDateLive().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 6));
        summaryPresenter.getOrderModel().getRiskAcknowledgment().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 7));
        summaryPresenter.getOrderModel().getAttributeValues().observe(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new PresenterObserver(summaryPresenter, 8));
        // The app-bar title depends on isEditOrder: the update-order title when editing, otherwise
        // the new-order title.
        summaryPresenter.getOrderModel().setTitle(summaryPresenter.view.getResources().getString(summaryPresenter.getOrderModel().isEditOrder() ? R.string.kMCapp_updateOrderSummary_appBarTitle_updateOrder : R.string.kMCapp_createNewOrderSummary_appBar_title));
        // ScrollPositionSaver runs when the view lifecycle owner is destroyed.
        ViewExtensionsKt.doOnDestroy(((CreateOrderSummaryFragment) summaryPresenter.view).getLifecycleOwner(), new ScrollPositionSaver(summaryPresenter));
    }

    public NavController findNavController() {
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    public final OrderSummaryItemsView getPresenter() {
        OrderSummaryItemsView presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        // Reaching this point means the presenter was never injected, so the call throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void setOrderResultAndFinish(ViewState<OrderUpdateMessage> viewState) {
        // When the fragment is detached nothing happens; otherwise the view state is returned
        // under EXTRA_KEY_ORDER_RESULT with RESULT_OK and the activity finishes.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_ORDER_RESULT", viewState);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void showContactDispatcherSnackbar() {
        // Only a BaseActivity host can show the snackbar, so any other or missing activity makes
        // this a no-op, while an uninjected snackbarUtils throws.
        BaseActivity activity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (activity != null) {
            Lazy<SnackbarHelper> snackbarUtils = activity.snackbarUtils;
            if (snackbarUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
                throw null;
            }
            SnackbarHelper snackbarHelper = snackbarUtils.get();
            if (snackbarHelper != null) {
                String string = getResources().getString(R.string.common_snackbarText_contactDispatcherToChange);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…ontactDispatcherToChange)");
                // The snackbar shows the contact-dispatcher text on this fragment's root view.
                SnackbarHelper.showSnackbarDefaults$default(snackbarHelper, getView(), string, null, false, 0, null, 60);
            }
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // getViewLifecycleOwner throws IllegalStateException when no view exists, so the presenter
        // may call this only while the fragment has a view.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    @Override
    public void showDiscardDialog() {
        Context context = getContext();
        // A detached fragment has no context, so no dialog is shown.
        if (context == null) {
            return;
        }

        Lazy<DialogFactory> alertDialogBuilderWrapper = this.alertDialogBuilderWrapper;
        if (alertDialogBuilderWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
            throw null;
        }
        Object dialogFactory = alertDialogBuilderWrapper.get();
        androidx.appcompat.app.AlertDialog.Builder create = DialogFactory.create$default((DialogFactory) dialogFactory, context, 0, 2);

        create.setMessage(R.string.kMapp_dialog_discardChanges);

        // Keep entering only dismisses the dialog; discard hands the click to an
        // AuthErrorClickListener built on this fragment.
        create.setPositiveButton(R.string.common_dialogButton_keepEntering, DismissDialogListener.DISMISS_ORDER_SUMMARY);

        create.setNegativeButton(R.string.common_dialog_button_discard, new AuthErrorClickListener(this));

        create.create();
        create.show();
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }
}
