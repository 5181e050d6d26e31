/*
 * Binds the logistics step's views to the injected presenter, which has to be a LogisticsPresenter
 * because the wiring casts to it. onViewCreated builds the binding, attaches click, text, switch
 * and back handlers, and subscribes to the presenter's LogisticsModel through LiveData observers
 * and flows tied to the view lifecycle. The address preview MapView gets its lifecycle forwarded
 * by hand. It is created in onViewCreated, resumed and paused with the fragment, and destroyed in
 * onDestroyView, after which the binding is dropped. The map delegate and onViewCreated both reach
 * the binding through getBinding, whichever asks first.
 */
package com.eltara.k.customer.orders.create.order;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.annotation.IntValueAnnotation;
import app.createorder.logistics.AddressLocationObserver;
import app.createorder.logistics.AddressStateObserver;
import app.createorder.logistics.BackPressedCallback;
import app.createorder.logistics.ContinueAction;
import app.createorder.logistics.CreateOrderLogisticsInitializer;
import app.createorder.logistics.CreateOrderLogisticsView;
import app.createorder.logistics.DeliveryDateAction;
import app.createorder.logistics.JobSiteChooserAction;
import app.createorder.logistics.LogisticsLiveDataObserver;
import app.createorder.logistics.LogisticsModel;
import app.createorder.logistics.LogisticsPresenter;
import app.createorder.logistics.LogisticsView;
import app.createorder.logistics.MapNotNullLatLngFlow;
import app.createorder.logistics.ObserveIsOrderReservedKt;
import app.createorder.logistics.PurchaseOrderWatcher;
import app.createorder.logistics.RetryAction;
import app.map.LifecycleMapDelegate;
import app.map.LifecycleMapReferenceKt;
import app.map.MapUpdateSource;
import app.createorder.logistics.ReservedOrderToggleListener;
import app.ui.text.TextFormatter;
import app.util2.DialogFactory;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;
import com.google.android.gms.maps.MapView;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import ui.feedback.SnackbarHelper;
import ui.feedback.ToastHelper;

/**
 * First step of the create and edit order flows (start destination of create_order_nav and
 * edit_order_nav): job site, delivery address with its map, delivery date, purchase order and the
 * reservation switch. LogisticsPresenter does the work; this fragment wires the views to it and
 * shows what the logistics model holds.
 */
@IntValueAnnotation(R.layout.fragment_create_order_logistics)
public final class CreateOrderLogisticsFragment extends BaseFragment implements CreateOrderLogisticsView {

    /**
     * The delegated properties: 0 is the view binding, 1 the map of the address preview.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The same array as delegatedProperties, under a second name.
     */
    public static final KProperty[] PROPERTIES;

    static {
        delegatedProperties = new KProperty[]{
                new PropertyReference1Impl(CreateOrderLogisticsFragment.class, "binding", "getBinding()Lcom/eltara/k/customer/orders/create/order/CreateOrderLogisticsFragment$LogisticsBinding;", 0),
                new PropertyReference1Impl(CreateOrderLogisticsFragment.class, "map", "getMap()Lkotlinx/coroutines/Deferred;", 0)};
        PROPERTIES = delegatedProperties;
    }

    // Injected
    public LogisticsView presenter;
    public dagger.Lazy<DialogFactory> alertDialogBuilderWrapper;
    public SnackbarHelper snackbarUtils;
    public ToastHelper toastUtils;

    /**
     * The map of the address preview, made for each view and dropped with it.
     */
    public final MapUpdateSource mapDelegate = new LifecycleMapDelegate(this, () -> getBinding().jobSiteAddressMap);

    /**
     * Null while the fragment has no view; filled by getBinding and cleared in onDestroyView.
     */
    private LogisticsBinding binding;

    public final LogisticsView getPresenter() {
        return presenter;
    }

    public final LogisticsView getLogisticsPresenter() {
        return presenter;
    }

    /**
     * Valid while the fragment has a view. The map delegate asks for it as soon as the view
     * exists, before onViewCreated, so it is made from the view on first use.
     */
    public final LogisticsBinding getBinding() {
        if (binding == null && getView() != null) {
            binding = new LogisticsBinding(getView());
        }
        return binding;
    }

    /**
     * Returns the field as it stands, without building it, so it is null outside a view's life.
     */
    public final LogisticsBinding getBinding1() {
        return binding;
    }

    public final NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    public final void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * This and getPurchaseOrderViews read the binding field directly, so they may only be called
     * while a view exists; otherwise they throw a NullPointerException.
     */
    public final List<View> getAddressViews() {
        return Arrays.asList(binding.addressTitle, binding.addressInput, binding.jobSiteAddressText);
    }

    public final List<View> getPurchaseOrderViews() {
        return Arrays.asList(binding.purchaseOrderTitle, binding.purchaseOrderInput);
    }

    /**
     * The purchase order label, with the subtitle (such as "optional") in the lighter second tone.
     */
    public final void setTitleWithSubtitle(String title, String subtitle) {
        // Without a subtitle, or once the fragment has no context, the label gets the plain title
        // only.
        if (subtitle == null || getContext() == null) {
            binding.purchaseOrderTitle.setText(title);
            return;
        }
        // Title and subtitle are joined by two spaces, both in the extra-bold font at scale 1.0,
        // each in its own color.
        SpannableString text = TextFormatter.buildTwoToneSpan(title, "  ", subtitle,
                R.color.fontPrimaryLight, R.color.disabledText, R.font.muli_extrabold, R.font.muli_extrabold, 1.0f, getContext());
        binding.purchaseOrderTitle.setText(text);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this the options menu callbacks below are not called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create_order, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // If the inflated menu has a delete action it stays hidden on this step; the null check
        // covers a menu without one.
        MenuItem delete = menu.findItem(R.id.actionDelete);
        if (delete != null) {
            delete.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel action and the app bar's Up arrow take the same path, so leaving by either
        // goes through the presenter's cancel handling.
        if (item.getItemId() == R.id.actionCancel || item.getItemId() == android.R.id.home) {
            ((LogisticsPresenter) presenter).onCancelClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The map delegate may already have built the binding from the view; getBinding reuses it
        // or builds it now.
        binding = getBinding();
        LogisticsPresenter logisticsPresenter = (LogisticsPresenter) presenter;
        LogisticsModel model = logisticsPresenter.logisticsModel();
        // The step's app bar title (create or edit logistics), set again whenever the view comes
        // back from a chooser that showed its own title.
        logisticsPresenter.createOrderModel().setTitle(getString(model.getSelectedOption()));

        // A MapView needs onCreate with the saved state before its other lifecycle calls;
        // onResume, onPause and onDestroy below follow on from here.
        binding.jobSiteAddressMap.onCreate(bundle);
        // Each click builds a fresh action object around this fragment and runs it at once.
        binding.jobSiteInput.setOnClickListener(v -> new JobSiteChooserAction(this).invoke());
        binding.addressInput.setOnClickListener(v -> new ContinueAction(this).invoke());
        binding.dateInput.setOnClickListener(v -> new DeliveryDateAction(this).invoke());
        binding.nextButton.setOnClickListener(v -> new RetryAction(this).invoke());
        binding.purchaseOrderInput.addTextChangedListener(new PurchaseOrderWatcher(this));
        binding.orderReservedToggle.setOnCheckedChangeListener(new ReservedOrderToggleListener(this));
        // Registered enabled on the view's lifecycle owner, so it handles back presses only while
        // this view exists and is removed with it.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, new BackPressedCallback(this));

        // Observed with the view's lifecycle owner, so updates stop when the view goes and the
        // current value is delivered again to a new view.
        model.getJobSite().observe(getViewLifecycleOwner(), new LogisticsLiveDataObserver(logisticsPresenter, 0));
        model.getDateLiveData().observe(getViewLifecycleOwner(), new LogisticsLiveDataObserver(logisticsPresenter, 1));
        model.getPurchaseOrderLiveData().observe(getViewLifecycleOwner(), new LogisticsLiveDataObserver(logisticsPresenter, 2));

        // The address and job site together decide what the address row and the map show; the
        // address coordinates move the map to the delivery point.
        kotlinx.coroutines.CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // combine emits only after both the address and the job site have produced a value, then
        // again whenever either changes, each time with the latest of both. It runs in the view's
        // lifecycle scope, so it ends with the view.
        FlowKt.launchIn(FlowKt.combine(FlowLiveDataConversions.asFlow(model.observeSelectedAddress()),
                FlowLiveDataConversions.asFlow(model.getJobSite()), new AddressStateObserver(logisticsPresenter, null)), scope);
        // The zoom and padding flows each emit once, so after the first location this emits again
        // only when the address flow does. Example: each new address position is paired with zoom
        // 15 and the padding dimension.
        FlowKt.launchIn(FlowKt.combine(new MapNotNullLatLngFlow(FlowLiveDataConversions.asFlow(model.observeSelectedAddress())),
                FlowKt.flowOf(MAP_ZOOM), FlowKt.flowOf(getResources().getDimensionPixelSize(R.dimen.padding)),
                new AddressLocationObserver(logisticsPresenter, null)), scope);
        // observeIsOrderReserved suspends in the view lifecycle scope and is cancelled with it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> ObserveIsOrderReservedKt.observeIsOrderReserved(logisticsPresenter, continuation));

        // delegatedProperties[1] is the map property, so this reads the map delegate's Deferred
        // and hands it, with the view's lifecycle owner, to the initializer.
        LifecycleMapReferenceKt.awaitWhenCreated((kotlinx.coroutines.Deferred) mapDelegate.getValue(this, delegatedProperties[1]), getViewLifecycleOwner(), new CreateOrderLogisticsInitializer(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the binding is null while there is no view.
        if (binding != null) {
            binding.jobSiteAddressMap.onResume();
        }
    }

    @Override
    public void onPause() {
        // The MapView pauses before the fragment itself does, the reverse of onResume's order.
        if (binding != null) {
            binding.jobSiteAddressMap.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The MapView is destroyed while the binding still points to it; clearing the binding
            // afterwards keeps no reference to the old views.
            binding.jobSiteAddressMap.onDestroy();
        }
        binding = null;
        super.onDestroyView();
    }

    /**
     * Zoom of the address preview map.
     */
    public static final float MAP_ZOOM = 15.0f;

    /**
     * The views of fragment_create_order_logistics.
     */
    public static final class LogisticsBinding {
        public final View root;
        public final View jobSiteInput;
        public final TextView jobSiteName;
        public final TextView jobSiteCompany;
        public final TextView addressTitle;
        public final View addressInput;
        public final TextView jobSiteAddressText;
        public final ImageView jobSiteAddressInputArrow;
        public final MapView jobSiteAddressMap;
        public final ImageView shipToMarker;
        public final TextView pinIsDeliveryLocation;
        public final Included checkDeliveryLocation;
        public final TextView dateInput;
        public final TextView purchaseOrderTitle;
        public final EditText purchaseOrderInput;
        public final TextView infoBoxTextPurchaseOrder;
        public final SwitchCompat orderReservedToggle;
        public final View nextButton;

        /**
         * Looks up each view once per root. An id missing from the layout leaves its field null,
         * and a missing checkDeliveryLocation still gives an Included, with a null root.
         */
        public LogisticsBinding(View root) {
            this.root = root;
            this.jobSiteInput = root.findViewById(R.id.jobSiteInput);
            this.jobSiteName = root.findViewById(R.id.jobSiteName);
            this.jobSiteCompany = root.findViewById(R.id.jobSiteCompany);
            this.addressTitle = root.findViewById(R.id.addressTitle);
            this.addressInput = root.findViewById(R.id.addressInput);
            this.jobSiteAddressText = root.findViewById(R.id.jobSiteAddressText);
            this.jobSiteAddressInputArrow = root.findViewById(R.id.jobSiteAddressInputArrow);
            this.jobSiteAddressMap = root.findViewById(R.id.jobSiteAddressMap);
            this.shipToMarker = root.findViewById(R.id.shipToMarker);
            this.pinIsDeliveryLocation = root.findViewById(R.id.pinIsDeliveryLocation);
            this.checkDeliveryLocation = new Included(root.findViewById(R.id.checkDeliveryLocation));
            this.dateInput = root.findViewById(R.id.dateInput);
            this.purchaseOrderTitle = root.findViewById(R.id.purchaseOrderTitle);
            this.purchaseOrderInput = root.findViewById(R.id.purchaseOrderInput);
            this.infoBoxTextPurchaseOrder = root.findViewById(R.id.infoBoxTextPurchaseOrder);
            this.orderReservedToggle = root.findViewById(R.id.orderReservedToggle);
            this.nextButton = root.findViewById(R.id.nextButton);
        }
    }

    /**
     * An included part of the layout.
     */
    public static final class Included {
        /**
         * Root of the included checkDeliveryLocation view; null if the layout lacks that id.
         */
        public final View root;

        public Included(View root) {
            this.root = root;
        }
    }
}
