/*
 * Drives the create-order and edit-logistics screen: button and selection callbacks arrive here,
 * read state from a lazily fetched LogisticsModel and the shared CreateOrderViewModel, and answer
 * through the CreateOrderLogisticsFragment with navigation, dialogs, snackbars or toasts. The mode
 * is read from the model on each call, and it picks the navigation actions used for the address
 * chooser, cancel and next. On next, the screen's state is copied into the create-order model as
 * an OrderLogistics before any navigation, so later screens see the edited values.
 */
package app.createorder.logistics;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import app.display.AddressFormatter;
import analytics.AnalyticsTracker;
import auth.AuthErrorClickListener;
import androidx.core.os.BundleKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import app.datetime.DateFormatter;
import site.model.Site;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import app.navigation.menu.DismissDialogListener;
import ui.feedback.SnackbarHelper;
import ui.feedback.ToastHelper;
import app.order.create.CreateOrderViewModel;
import app.order.create.OrderUiUtils;
import app.activity.StringProvider;
import kotlin.text.StringsKt;
import app.util2.DialogFactory;
import app.util2.AppLogger;

import java.util.Map;

/**
 * Encapsulates the logic for editing & creating an order
 */
public final class LogisticsPresenter implements LogisticsView {

    /**
     * Every use casts this to CreateOrderLogisticsFragment, so any other implementation fails at
     * the first callback.
     */
    public final CreateOrderLogisticsView view;
    public final dagger.Lazy<LogisticsModel> lazyModel;
    public final dagger.Lazy<CreateOrderViewModel> lazyCreateOrderModel;
    public final Lazy modelLazy;
    public final Lazy createOrderModelLazy;
    public final AddressFormatter resources;
    public final StringProvider strings;
    public final AnalyticsTracker analytics;
    public final DateFormatter addressFormatter;

    public LogisticsPresenter(CreateOrderLogisticsView view, dagger.Lazy<LogisticsModel> lazyModel,
                             dagger.Lazy<CreateOrderViewModel> lazyCreateOrderModel,
                             AddressFormatter resources, StringProvider strings, AnalyticsTracker analytics,
                              DateFormatter addressFormatter) {
        this.view = view;
        this.lazyModel = lazyModel;
        this.lazyCreateOrderModel = lazyCreateOrderModel;
        this.resources = resources;
        this.strings = strings;
        this.analytics = analytics;
        this.addressFormatter = addressFormatter;

        // The dagger Lazy is wrapped in a Kotlin lazy, so the model is fetched on the first
        // logisticsModel() call and cached for this presenter.
        this.modelLazy = LazyKt.lazy(new Function0() {
            @Override
            public final LogisticsModel invoke() {
                return (LogisticsModel) LogisticsPresenter.this.lazyModel.get();
            }
        });
        this.createOrderModelLazy= LazyKt.lazy(new Function0() {
            @Override
            public final CreateOrderViewModel invoke() {
                return (CreateOrderViewModel) LogisticsPresenter.this.lazyCreateOrderModel.get();
            }
        });
    }

    public final CreateOrderViewModel createOrderModel() {
        return (CreateOrderViewModel)this.createOrderModelLazy.getValue();
    }

    public final LogisticsModel logisticsModel() {
        return (LogisticsModel)this.modelLazy.getValue();
    }

    /**
     * Confirming and cancelling a selection both simply pop the current destination.
     */
    @Override
    public void onSelectionConfirmed() {
        ((CreateOrderLogisticsFragment)this.view)
                .getNavController().navigateUp();
    }

    /**
     * Mode comes from the model's isDeliveryAvailable flag and is re-read on every call rather
     * than cached.
     */
    public boolean isEditMode() {
        return logisticsModel().isDeliveryAvailable();
    }

    /**
     * Users without destination write permission in the current pricing get only a warning log.
     * Otherwise the mode picks the chooser action, and the bundle passes the mode under
     * "IS_EDIT_LOGISTICS" (the key IsEditLogisticsProvider reads) and false for the snackbar flag.
     */
    public void onAddressClicked() {
        boolean hasWrite = OrderUiUtils.hasDestinationWrite(createOrderModel().getPricing());

        if (!hasWrite) {
            AppLogger.warn("UI", "On address clicked but choosing address not allowed for user");
        } else {
            int destinationId;

            if (isEditMode()) {
                destinationId = com.eltara.k.customer.R.id.action_editLogisticsFragment_to_editLogisticsAddressChooserFragment;
            } else {
                destinationId = com.eltara.k.customer.R.id.action_createLogisticsFragment_to_createNewOrderAddressChooserFragment;
            }

            NavController navController = ((CreateOrderLogisticsFragment)this.view)
                    .getNavController();

            Pair[] bundleInformation = new Pair[2];
            String BUNDLE_EDIT_LOGISTICS = "IS_EDIT_LOGISTICS";

            Boolean falseBool = false;

            bundleInformation[0] = new Pair(BUNDLE_EDIT_LOGISTICS, isEditMode());
            bundleInformation[1] = new Pair("SHOULD_SHOW_SNACKBAR_FOR_UPDATE", falseBool);

            navController.navigate(destinationId, BundleKt.bundleOf(bundleInformation));
        }
    }

    /**
     * Three outcomes: create mode tracks "logistics_cancel" and finishes the screen; edit mode
     * with an invalid address navigates up without asking; edit mode with a valid address asks
     * before discarding. With no context the dialog is skipped and nothing happens.
     */
    public void onCancelClicked() {
        if (!this.isEditMode() || !this.logisticsModel().isAddressValid()) {
            if (!this.isEditMode()) {
                AnalyticsTracker.track$default(this.analytics, "logistics_cancel", null, null, null, null, 30);
                ((CreateOrderLogisticsFragment)this.view).finish();
                return;
            }

            ((CreateOrderLogisticsFragment)this.view).getNavController().navigateUp();
        } else {
            CreateOrderLogisticsFragment view = (CreateOrderLogisticsFragment)this.view;
            Context context = view.getContext();

            if (context != null) {
                AlertDialog.Builder dialogBuilder = DialogFactory.create$default(view.alertDialogBuilderWrapper.get(), context, 0, 2);
                dialogBuilder.setMessage(R.string.kMapp_dialog_discardChanges);
                // Only the discard button navigates up; the negative button just dismisses,
                // leaving the user on the screen.
                dialogBuilder.setPositiveButton(R.string.common_dialog_button_discard, (dialog, which) -> view.getNavController().navigateUp());
                dialogBuilder.setNegativeButton(R.string.common_dialogButton_keepEntering, DismissDialogListener.DISMISS_ORDER_LOGISTICS);
                dialogBuilder.create();
                dialogBuilder.show();
            }

        }
    }

    public void onNextClicked() {
        String purchaseOrder = logisticsModel().getPurchaseOrder();
        // A non-blank value from getPurchaseOrder() stops the flow and is shown as a toast. Only a
        // null or blank value continues to the next step.
        boolean purchaseOrderIsNull = purchaseOrder == null || StringsKt.isBlank(purchaseOrder);

        if (purchaseOrderIsNull) {
            AppLogger.debug("UI","next via first place order fragment");

            LogisticsModel jobsiteModal = logisticsModel();
            // The purchase order is trimmed before being stored, e.g. "  PO-12 " becomes "PO-12";
            // null stays null.
            String purchaseOrderData = logisticsModel().getPurchaseOrderLiveData().getValue();

            if (purchaseOrderData != null) {
                purchaseOrderData = StringsKt.trim((CharSequence) purchaseOrderData).toString();
            }

            jobsiteModal.setPurchaseOrder(purchaseOrderData);
            // Snapshot order matches the OrderLogistics constructor: job site, selected address,
            // purchase order, date, submitting flag. It is stored before navigating so the next
            // screen reads current values.
            OrderLogistics orderLogistics = new OrderLogistics(logisticsModel().getJobSite().getValue(), logisticsModel().observeSelectedAddress().getValue(), logisticsModel().getPurchaseOrderLiveData().getValue(), logisticsModel().getDateLiveData().getValue(), logisticsModel().getIsSubmitting().getValue());
            createOrderModel().setLogistics(orderLogistics);

            // In edit mode the snackbar appears only for a valid address, but navigation up
            // happens either way.
            if (this.isEditMode()) {
                if (logisticsModel().isAddressValid()) {
                    CreateOrderLogisticsView view = this.view;
                    StringProvider strings = this.strings;
                    String stringSnackbarText = strings.getString(R.string.kMCapp_snackbar_logisticsUpdatedText);

                    CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment)view;

                    SnackbarHelper snackbarHelper = fragment.snackbarUtils;

                    SnackbarHelper.showSnackbarDefaults$default(snackbarHelper, fragment.getView(), stringSnackbarText, null, false, 0, null, 60);
                }

                ((CreateOrderLogisticsFragment)this.view).getNavController().navigateUp();
            } else {
                Site jobSite = logisticsModel().getJobSite().getValue();

                // In create mode, a site with a non-empty custom-order-fields map routes to the
                // custom fields screen; otherwise, including when no site is selected, it routes
                // straight to the item screen with no arguments.
                if (ExtensionKt.isMapNotNullOrEmpty(jobSite != null ? jobSite.siteCustomOrderFields : null)) {
                    NavController navController = ((CreateOrderLogisticsFragment)this.view).getNavController();
                    int actionId = R.id.action_createLogisticsFragment_to_customOrderFieldsFragment;
                    Site selectedSite = logisticsModel().getJobSite().getValue();
                    Bundle bundle = null;

                    if (selectedSite != null) {
                        Map customFields = selectedSite.siteCustomOrderFields;

                        if (customFields != null) {
                            String SITE_CUSTOM_ORDER_FIELDS_KEY = "SITE_CUSTOM_ORDER_FIELDS";

                            SiteCustomOrderFieldsWrapper fieldsWrapper = new SiteCustomOrderFieldsWrapper(customFields);
                            // The create-order model's current attribute values go along under
                            // "EDIT_ORDER_CUSTOM_FIELDS", so the custom fields screen receives
                            // values already held.
                            Object EDIT_ORDER_CUSTOM_FIELDS_KEY = this.createOrderModel().getAttributeValues().getValue();

                            bundle = BundleKt.bundleOf(
                                    new Pair(SITE_CUSTOM_ORDER_FIELDS_KEY, fieldsWrapper),
                                    new Pair("EDIT_ORDER_CUSTOM_FIELDS", EDIT_ORDER_CUSTOM_FIELDS_KEY));
                        }
                    }

                    navController.navigate(actionId, bundle);
                } else {
                    NavController navController = ((CreateOrderLogisticsFragment)this.view).getNavController();
                    int actionId = R.id.action_createLogisticsFragment_to_createOrderItemFragment;

                    navController.navigate(actionId, null);
                }
            }
        } else if (purchaseOrder != null) {
            CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment)this.view;

            ToastHelper toastHelper = fragment.toastUtils;
            toastHelper.showToast(fragment.getActivity(), purchaseOrder);
        }
    }

    @Override
    public void onSelectionCancelled() {
        ((CreateOrderLogisticsFragment)this.view).getNavController().navigateUp();
    }
}
