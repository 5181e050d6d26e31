package com.eltara.k.customer.app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.activity.StartUpBaseActivity;
import app.device.DeviceAuthentication;
import app.order.OrderRepository;
import app.order.OrderStore;
import app.preferences.AcceptedTermsPreference;
import app.preferences.PreferencesStore;
import app.util2.AppLogger;

import com.eltara.k.customer.R;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import network.ViewState;

/**
 * The launcher: the splash screen that checks the saved sign-in with the back end, and the entry
 * a tapped push notification starts (its data arrive as intent extras). It opens the order the
 * push names, or else the next screen: the current orders, or the sign-in when the terms still
 * need accepting.
 */
public final class StartActivity extends StartUpBaseActivity {

    /** Flags of the intent that replaces this task with the next screen. */
    public static final int DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SITE_ID = "site_id";

    /** The screens the launcher opens next, named as the manifest declares them. */
    public static final String CURRENT_ORDERS_ACTIVITY = "com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity";
    public static final String ORDER_DETAILS_ACTIVITY = "com.eltara.k.customer.orders.details.ui.OrderDetailsActivity";

    /** Loads the order a push names; injected. */
    public OrderRepository orderRepository;
    /** Holds the loaded orders by id; injected. */
    public OrderStore orderStore;

    @Override
    public ConstraintLayout getRootLayout() {
        return findViewById(R.id.mainContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Report CSV files generated earlier are deleted on a background thread.
        // The next screen opens once the network state is known (updateOfflineBanner).
        new Thread(new ReportFileCleanup(this)).start();
    }

    /**
     * The device check succeeded. A push that names an order opens that order once it is loaded;
     * otherwise the next screen opens.
     */
    @Override
    public void onStartUpResult(DeviceAuthentication deviceAuth) {
        Intent intent = getIntent();
        String orderId = intent == null ? null : intent.getStringExtra(EXTRA_ORDER_ID);
        if (orderId == null) {
            openNextScreen();
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        AppLogger.info("UI", "Opened from a notification for order", orderId);
        LiveData orderState = Transformations.map((LiveData) orderStore,
                (Function1<Map, ViewState>) orders -> orders == null ? null : (ViewState) orders.get(orderId));
        orderState.observe(this, new PushOrderObserver(this, type == null ? "" : type, orderId));
        orderRepository.fetchOrdersInBackground(orderId, true);
    }

    /**
     * Opens the current orders, or the sign-in again while the terms and legal agreements are not
     * accepted.
     */
    public void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        PreferencesStore preferences = getPreferencesManager();
        Boolean accepted = preferences.getValue(AcceptedTermsPreference.INSTANCE);
        if (!Boolean.TRUE.equals(accepted) || getAppStartViewModel().repository.hasPendingLegalAgreements()) {
            redirectToSignIn();
            return;
        }
        Intent intent = new Intent().setClassName(this, CURRENT_ORDERS_ACTIVITY);
        intent.setFlags(DEFAULT_FLAGS);
        startActivityAndFinish(intent);
    }
}
