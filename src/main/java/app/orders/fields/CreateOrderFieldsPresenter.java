/*
 * Handles the back and next actions of a custom order fields screen. It reads the entered field
 * values from a lazily created OrderFieldsStore, checks that mandatory fields have values, and
 * copies the values into the shared CreateOrderViewModel when the screen is left. The store and
 * the main view model are each resolved on first use through Kotlin lazy wrappers around Dagger
 * lazies. The view is cast to CreateOrderCustomOrderFieldsFragment for dialogs, toasts, snackbars
 * and navigation. In edit mode leaving goes back up the stack; otherwise next moves forward to the
 * order item screen.
 */
package app.orders.fields;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.activity.StringProvider;
import analytics.AnalyticsTracker;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.order.create.CreateOrderViewModel;
import app.order.customfield.CustomFieldInputConfig;
import app.util2.AppLogger;
import app.util2.DialogFactory;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import site.model.OrderCustomField;
import site.model.SiteCustomOrderField;

import ui.feedback.SnackbarHelper;

import java.util.Iterator;
import java.util.Map;

public final class CreateOrderFieldsPresenter implements OrderFieldsContract {
    public final AnalyticsTracker analytics;
    public final StringProvider strings;
    public final CustomFieldInputConfig config;
    /**
     * Kotlin Lazy wrapping a ModelProvider, so the store is fetched from Dagger only on the first
     * getModel call.
     */
    public final Lazy lazyModel;
    public final Lazy lazyMainModel;
    public final OrderFieldsView view;
    /**
     * True when editing existing values; it enables the discard prompt on back and the update
     * snackbar on next.
     */
    public final boolean editMode;

    public OrderFieldsStore getModel() {
        return (OrderFieldsStore) this.lazyModel.getValue();
    }

    /**
     * In edit mode with unsaved changes only a dialog is shown and nothing is copied to the main
     * model; in every other case the current values are copied and the screen is left.
     */
    public void onBackClicked() {
        if (this.editMode && getModel().hasChanges()) {
            // Unsaved edits: ask before leaving the screen
            CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment = (CreateOrderCustomOrderFieldsFragment) this.view;
            Context context = createOrderCustomOrderFieldsFragment.getContext();
            // Without an attached context no dialog appears, and the return below means the back
            // press does nothing.
            if (context != null) {
                AlertDialog.Builder builder = DialogFactory.create$default(createOrderCustomOrderFieldsFragment.alertDialogBuilderWrapper.get(), context, 0, 2);
                builder.setMessage(R.string.kMapp_dialog_discardChanges);
                // Discarding navigates up without writing the edited values back to the main
                // model.
                builder.setPositiveButton(R.string.common_dialog_button_discard, (dialog, which) -> createOrderCustomOrderFieldsFragment.getNavController().navigateUp());
                builder.setNegativeButton(R.string.common_dialogButton_keepEntering, DismissClickListener.customOrderDismiss);
                builder.create();
                builder.show();
            }
            return;
        }
        // Values are copied before navigating up; a null LiveData value is passed on as null.
        getMainModel().setAttributeValues((Map) getModel().getFieldsLiveData().getValue());
        ((CreateOrderCustomOrderFieldsFragment) this.view).getNavController().navigateUp();
    }

    /**
     * A missing mandatory value stops the method with a toast; otherwise it may show a snackbar,
     * navigates, and only then copies the values to the main model.
     */
    public void onNextClicked() {
        Object missingField;
        String str2;
        SiteCustomOrderFieldsWrapper editOrder = getModel().getEditOrder();
        String str3 = null;
        // With no edit order or no field definitions there is nothing to validate, so str2 stays
        // null and the checks are skipped.
        Map<String, SiteCustomOrderField> customFields = editOrder == null ? null : editOrder.siteCustomOrderFields;
        Iterable values = customFields == null ? null : customFields.entrySet();
        if (values == null) {
            str2 = null;
        } else {
            // Find the first mandatory field that still has no value
            Iterator iterator = values.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    missingField = null;
                    break;
                } else {
                    Object next = iterator.next();
                    Map.Entry<String, SiteCustomOrderField> siteCustomField = (Map.Entry) next;
                    // Optional fields are skipped even when they have no value.
                    if (siteCustomField.getValue().isMandatory) {
                        Map<String, OrderCustomField> fields = (Map) getModel().getFieldsLiveData().getValue();
                        OrderCustomField orderCustomField;
                        String value;
                        // Only a null value counts as missing: no values map, no entry for the
                        // key, or an entry whose value is null.
                        if (fields != null && (orderCustomField = fields.get(siteCustomField.getKey())) != null) {
                            value = orderCustomField.value;
                        } else {
                            value = null;
                        }
                        if (value == null) {
                            missingField = next;
                            break;
                        }
                    }
                }
            }
            // For example, with mandatory fields A (value set) and B (no entry) in that iteration
            // order, the loop stops at B and its entry lands here.
            Map.Entry<String, SiteCustomOrderField> siteCustomField2 = (Map.Entry) missingField;
            if (siteCustomField2 != null) {
                str3 = siteCustomField2.getKey();
            }
            // The field key itself is inserted into the mandatory-field error message.
            str2 = str3 == null ? null : this.strings.formatString(R.string.kMCapp_createNewOrderjobsiteFields_error_mandatoryField, str3);
        }
        if (str2 != null) {
            CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment = (CreateOrderCustomOrderFieldsFragment) this.view;
            createOrderCustomOrderFieldsFragment.toastUtils.get().showToast(createOrderCustomOrderFieldsFragment.getActivity(), str2);
            return;
        }
        if (this.editMode) {
            // The snackbar appears only when there are changes; navigation up happens either way.
            if (getModel().hasChanges()) {
                OrderFieldsView orderFieldsView = this.view;
                String string = this.strings.getString(R.string.kMCapp_createNewOrderSummary_snackbar_jobsiteFieldUpdated);
                CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment2 = (CreateOrderCustomOrderFieldsFragment) orderFieldsView;
                SnackbarHelper.showSnackbarDefaults$default(createOrderCustomOrderFieldsFragment2.snackbarUtils.get(), createOrderCustomOrderFieldsFragment2.getView(), string, null, false, 0, null, 60);
            }
            AppLogger.debug("UI", "open summary screen from Edit jobsite fields");
            ((CreateOrderCustomOrderFieldsFragment) this.view).getNavController().navigateUp();
        } else {
            ((CreateOrderCustomOrderFieldsFragment) this.view).getNavController().navigate(R.id.action_customOrderFieldsFragment_to_createNewOrderOrderItemFragment, (Bundle) null);
        }
        // Runs after navigation is requested, in both branches, so the main model gets the values
        // within the same call.
        getMainModel().setAttributeValues((Map) getModel().getFieldsLiveData().getValue());
    }

    public CreateOrderFieldsPresenter(dagger.Lazy<OrderFieldsStore> lazyModel, dagger.Lazy<CreateOrderViewModel> lazyMainModel, OrderFieldsView view, CustomFieldInputConfig customFieldInputConfig, AnalyticsTracker analyticsTracker, StringProvider strings, boolean editMode) {
        this.view = view;
        this.config = customFieldInputConfig;
        this.analytics = analyticsTracker;
        this.strings = strings;
        this.editMode = editMode;
        // Both wrappers defer the Dagger lookups until getModel or getMainModel is first called.
        this.lazyModel = LazyKt.lazy(new ModelProvider(lazyModel));
        this.lazyMainModel = LazyKt.lazy(new MainModelProvider(lazyMainModel));
    }

    public CreateOrderViewModel getMainModel() {
        return (CreateOrderViewModel) this.lazyMainModel.getValue();
    }
}
