/*
 * Shows an order's custom fields as an editable list and wires them to the presenter, which is
 * cast to CreateOrderFieldsPresenter wherever its fields are read. When the view is created, each
 * current field value from the model's fields LiveData is paired by label with its site definition
 * from the edit order. Each pair becomes an input row, an info row and a button row are appended,
 * and the list is submitted to a CommonListAdapter. Edit mode changes the title, shows a
 * save-changes bar and hides the cancel menu item. A global focus listener is added to the
 * window's root view tree in onViewCreated and removed in onDestroyView, and views are found
 * through a per-view cache cleared on destroy.
 */
package com.eltara.k.customer.orders.create.custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import app.annotation.IntValueAnnotation;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.order.customfield.CustomFieldInputConfig;
import app.order.customfield.OrderCustomFieldButton;
import app.order.customfield.OrderCustomFieldInfo;
import app.order.customfield.OrderCustomFieldListItem;
import app.orders.fields.BackPressCallback;
import app.orders.fields.CreateOrderFieldsPresenter;
import app.orders.fields.FocusChangeListener;
import app.orders.fields.KeyboardLayoutListener;
import app.orders.fields.OrderFieldsContract;
import app.orders.fields.OrderFieldsView;
import scheduling.ScrollToFocusedFieldRunnable;
import app.activity.BaseActivity;
import analytics.AnalyticsTracker;
import app.ui.events.CustomFieldsNextClickListener;
import app.util2.DialogFactory;
import site.model.OrderCustomField;
import site.model.SiteCustomOrderField;
import ui.feedback.SnackbarHelper;
import ui.feedback.ToastHelper;
import kotlin.collections.CollectionsKt;
import adapters.CommonListAdapter;
import adapters.Diffable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The screen's layout resource is given by the annotation; the fragment is the OrderFieldsView
 * that the presenter drives.
 */
@IntValueAnnotation(R.layout.fragment_create_order_custom_order_fields)
public final class CreateOrderCustomOrderFieldsFragment extends BaseFragment implements OrderFieldsView {

    /**
     * Id-to-view cache for findCachedView, emptied in onDestroyView so that a recreated view is
     * looked up afresh.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    /**
     * Must be set before getPresenter is called; getPresenter throws
     * UninitializedPropertyAccessException otherwise.
     */
    public OrderFieldsContract presenter;
    /**
     * dagger.Lazy defers building each helper until its get() is first called.
     */
    public dagger.Lazy<DialogFactory> alertDialogBuilderWrapper;
    public dagger.Lazy<ToastHelper> toastUtils;
    public dagger.Lazy<SnackbarHelper> snackbarUtils;
    public boolean editMode;
    /**
     * Created once per fragment so the same instance is added in onViewCreated and removed in
     * onDestroyView; removal matches by identity, so a new listener object would not unregister
     * the one that was added.
     */
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener;

    public CreateOrderCustomOrderFieldsFragment() {
        super();
        this.focusChangeListener = new FocusChangeListener(this);
    }

    /**
     * Views that are not EditText are ignored. The scroll is posted to the list so it runs after
     * the UI thread has finished its current work, rather than immediately.
     */
    public final void scrollToFocusedField(View view) {
        if (view instanceof EditText) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.customOrderFields);
            if (recyclerView != null) {
                recyclerView.post(new ScrollToFocusedFieldRunnable(this, view));
            }
        }
    }

    public final OrderFieldsContract getPresenter() {
        OrderFieldsContract orderFieldsContract = this.presenter;
        if (orderFieldsContract != null) {
            return orderFieldsContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // The menu is not cleared first, so these items are added alongside any already present.
        menuInflater.inflate(R.menu.menu_create_order, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        // Removal targets the same root view tree that registration used. isAlive is checked
        // because a ViewTreeObserver that is no longer alive throws IllegalStateException on
        // removal. The cache is cleared after super so later lookups do not return views of the
        // destroyed hierarchy.
        Activity activity = getActivity();
        if (activity != null) {
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null) {
                ViewTreeObserver viewTreeObserver = contentView.getRootView().getViewTreeObserver();
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalFocusChangeListener(this.focusChangeListener);
                }
            }
        }
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Home goes to the presenter's back handling. Cancel logs the jobsite_fields_cancel event
        // and finishes the host activity. Any other id falls through to the superclass, and both
        // handled cases return true.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            ((CreateOrderFieldsPresenter) getPresenter()).onBackClicked();
        } else if (itemId != R.id.actionCancel) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            CreateOrderFieldsPresenter customOrderFieldsFragAnalyticsWrapper = (CreateOrderFieldsPresenter) getPresenter();
            AnalyticsTracker.track(customOrderFieldsFragAnalyticsWrapper.analytics, "jobsite_fields_cancel", null, null, null, null, 30);
            // The activity is reached through the presenter's view, which is this fragment; a host
            // that is not a BaseActivity is not finished.
            FragmentActivity activity = ((CreateOrderCustomOrderFieldsFragment) customOrderFieldsFragAnalyticsWrapper.view).getActivity();
            if (!(activity instanceof BaseActivity)) {
                activity = null;
            }
            BaseActivity baseActivity = (BaseActivity) activity;
            if (baseActivity != null) {
                baseActivity.finish();
            }
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Delete is always hidden, and cancel shows only when the presenter is not in edit mode,
        // so editing an existing order offers no cancel action.
        CreateOrderFieldsPresenter createOrderCustomOrderFieldsPresenter = (CreateOrderFieldsPresenter) getPresenter();
        Intrinsics.checkNotNullParameter(menu, "menu");
        OrderFieldsView createNewOrderReviewDetailFragment = createOrderCustomOrderFieldsPresenter.view;
        boolean z = !createOrderCustomOrderFieldsPresenter.editMode;
        Objects.requireNonNull((CreateOrderCustomOrderFieldsFragment) createNewOrderReviewDetailFragment);
        Intrinsics.checkNotNullParameter(menu, "menu");
        menu.findItem(R.id.actionDelete).setVisible(false);
        menu.findItem(R.id.actionCancel).setVisible(z);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All setup below reads its state from the presenter, whose view is this fragment cast
        // back to its concrete type.
        CreateOrderFieldsPresenter createOrderCustomOrderFieldsPresenter = (CreateOrderFieldsPresenter) getPresenter();
        CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment = (CreateOrderCustomOrderFieldsFragment) createOrderCustomOrderFieldsPresenter.view;
        ComponentActivity activity = createOrderCustomOrderFieldsFragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Tying the callback to the view lifecycle owner removes it automatically when the
                // view is destroyed; the true argument registers it as enabled.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, createOrderCustomOrderFieldsFragment.getViewLifecycleOwner(), true, new BackPressCallback(createOrderCustomOrderFieldsFragment));
            }
        }
        // In edit mode the title switches to the edit variant and the save-changes bar is shown
        // with a click listener on its save button; otherwise only the create title is set.
        if (createOrderCustomOrderFieldsPresenter.editMode) {
            createOrderCustomOrderFieldsPresenter.getMainModel().setTitle(createOrderCustomOrderFieldsPresenter.strings.getString(R.string.kMCapp_createNewOrderJobsiteFields_edit_appBar_title));
            View orderCustomFieldSaveChangesLayout = ((CreateOrderCustomOrderFieldsFragment) createOrderCustomOrderFieldsPresenter.view).findCachedView(R.id.orderCustomFieldSaveChangesLayout);
            if (orderCustomFieldSaveChangesLayout != null) {
                orderCustomFieldSaveChangesLayout.setVisibility(View.VISIBLE);
            }
            CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment2 = (CreateOrderCustomOrderFieldsFragment) createOrderCustomOrderFieldsPresenter.view;
            View orderCustomFieldSaveChangesLayout2 = createOrderCustomOrderFieldsFragment2.findCachedView(R.id.orderCustomFieldSaveChangesLayout);
            if (orderCustomFieldSaveChangesLayout2 != null) {
                Button button = (Button) orderCustomFieldSaveChangesLayout2.findViewById(R.id.createOrderSaveChanges);
                if (button != null) {
                    button.setOnClickListener(new CustomFieldsNextClickListener(createOrderCustomOrderFieldsFragment2));
                }
            }
        } else {
            createOrderCustomOrderFieldsPresenter.getMainModel().setTitle(createOrderCustomOrderFieldsPresenter.strings.getString(R.string.kMCapp_createNewOrderJobsiteFields_appBar_title));
        }
        // Building the list is skipped when the LiveData holds no value yet; the listeners further
        // down are still registered.
        Map<String, OrderCustomField> map = (Map) createOrderCustomOrderFieldsPresenter.getModel().getFieldsLiveData().getValue();
        if (map != null) {
            Iterable<OrderCustomField> iterable = map.values();
            ArrayList<Pair> arrayList = new ArrayList<>();
            Iterator<OrderCustomField> it2 = iterable.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                OrderCustomField orderCustomFields = it2.next();
                ArrayList<Pair> arrayList2 = arrayList;
                // Each field is matched by its label to a site definition in the edit order's map.
                // Unmatched fields are dropped, and every field is dropped when the edit order or
                // its map is null. Example: values {A:"x", B:null} with a definition only for A
                // give the single pair (A's definition, "x").
                SiteCustomOrderFieldsWrapper b3 = createOrderCustomOrderFieldsPresenter.getModel().getEditOrder();
                Map<String, SiteCustomOrderField> siteCustomOrderFields;
                SiteCustomOrderField siteCustomField = null;
                if (!(b3 == null || (siteCustomOrderFields = b3.siteCustomOrderFields) == null)) {
                    siteCustomField = siteCustomOrderFields.get(orderCustomFields.label);
                }
                Pair pair = null;
                if (siteCustomField != null) {
                    pair = new Pair<>(siteCustomField, orderCustomFields.value);
                }
                if (pair != null) {
                    arrayList2.add(pair);
                }
                arrayList = arrayList2;
            }
            CustomFieldInputConfig customFieldInputConfig = createOrderCustomOrderFieldsPresenter.config;
            Objects.requireNonNull(customFieldInputConfig);
            Intrinsics.checkNotNullParameter(arrayList, "orderCustomFields");
            // Capacity equals the pair count, since collectionSizeOrDefault returns the size of a
            // collection and falls back to 10 only for other iterables.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Pair pair2 : arrayList) {
                SiteCustomOrderField siteCustomField2 = (SiteCustomOrderField) pair2.getFirst();
                String str2 = (String) pair2.getSecond();
                String str3 = siteCustomField2.label;
                // Mandatory fields get a null secondary label, and optional fields get the
                // localized optional label.
                String string = customFieldInputConfig.strings.getString(R.string.kMCapp_label_optional);
                if (siteCustomField2.isMandatory) {
                    string = null;
                }
                // A null current value and a null default each become an empty string; for
                // example, a mandatory field with no value and no default yields the item (label,
                // null, "", filters, "").
                String str4 = "";
                if (str2 != null) {
                    str4 = str2;
                }
                List<InputFilter> list = customFieldInputConfig.filters;
                String str5 = siteCustomField2.defaultValue;
                if (str5 == null) {
                    str5 = "";
                }
                arrayList3.add(new OrderCustomFieldListItem(str3, string, str4, list, str5));
            }
            // listOfNotNull receives two non-null rows, so the info row and the button row are
            // always appended: n matched fields give n + 2 list items, and the button row carries
            // the edit flag.
            List<Diffable> plus = CollectionsKt.plus(arrayList3, CollectionsKt.listOfNotNull(new Diffable[]{new OrderCustomFieldInfo("CUSTOM_ORDER_FIELD_INFO_ID"), new OrderCustomFieldButton(createOrderCustomOrderFieldsPresenter.editMode)}));
            CreateOrderCustomOrderFieldsFragment createNewOrderReviewPaymentMethodFragment = (CreateOrderCustomOrderFieldsFragment) createOrderCustomOrderFieldsPresenter.view;
            Objects.requireNonNull(createNewOrderReviewPaymentMethodFragment);
            Intrinsics.checkNotNullParameter(plus, "listItems");
            RecyclerView recyclerView = (RecyclerView) createNewOrderReviewPaymentMethodFragment.findCachedView(R.id.customOrderFields);
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // An existing CommonListAdapter just receives the new list through submitItems.
                // Otherwise a new adapter is built with the presenter and factories for the three
                // row kinds, and the layout manager is set only in that branch.
                if (adapter instanceof CommonListAdapter) {
                    ((CommonListAdapter) adapter).submitItems(plus, false);
                } else {
                    recyclerView.setAdapter(new CommonListAdapter<>(plus, createNewOrderReviewPaymentMethodFragment.getPresenter(), OrderCustomFieldListItem.FACTORY, OrderCustomFieldInfo.FACTORY, OrderCustomFieldButton.FACTORY));
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                }
            }
        }
        ((RecyclerView) findCachedView(R.id.customOrderFields)).addOnLayoutChangeListener(new KeyboardLayoutListener(this));
        // Registered on the window root's observer, the same one onDestroyView removes it from, so
        // focus changes anywhere in the window reach the listener.
        Activity activity2 = getActivity();
        if (activity2 != null) {
            View contentView = activity2.findViewById(android.R.id.content);
            if (contentView != null) {
                View rootView = contentView.getRootView();
                if (rootView != null) {
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(this.focusChangeListener);
                    }
                }
            }
        }
        Activity activity3 = getActivity();
        if (activity3 != null) {
            Window window = activity3.getWindow();
            if (window != null) {
                // 16 resizes the window when the soft keyboard is shown
                window.setSoftInputMode(16);
            }
        }
    }

    @Override
    public void clearCachedViews() {
        this._$_findViewCache.clear();
    }

    /**
     * Finds the NavController of the nearest NavHost that contains this fragment;
     * findNavController throws IllegalStateException when there is none.
     */
    public NavController getNavController() {
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        return navController;
    }

    /**
     * Returns the view cached for the id, or else looks it up in the current root view and caches
     * it. It returns null when the view is not created or the id is absent, and misses are not
     * stored, so a later call after creation finds the view.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public static final int DEFAULT_INT = 0;
}
