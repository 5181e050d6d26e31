/*
 * Hosts the ticket details screen in a single fragment container and ties it to the socket
 * service, the back button and a share menu item. On a restart it copies the saved ticket ids back
 * into the launching intent before super.onCreate. On a fresh start it adds a
 * CustomerTicketsFragment. Back presses go first to the resumed fragment when it implements
 * BackPressHandler, and the share item is shown only while the visible fragment is a
 * TicketsFragment.
 */
package com.eltara.k.customer.payloads.details.pages;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.activity.PayloadDetailsBackStackListener;

import app.annotation.IntValueAnnotation;

import app.customer.tickets.CustomerTicketsViewModel;

import app.orders.chat.CustomerSocketConnection;

import app.ticket.model.TicketIds;

import app.ticket.observe.BackPressHandler;

import analytics.AnalyticsTracker;

import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.customer.CustomerSocketService;
import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

@IntValueAnnotation(R.layout.simple_activity_with_fragment_container)
public final class PayloadDetailsActivity extends NavigationBaseActivity {

  /**
   * Holds views found by findCachedView, keyed by resource id; entries stay for the life of the
   * activity.
   */
  public Map<Integer, View> viewCache20 = new LinkedHashMap();
  /**
   * Read without a null check in onSocketConnected and onSaveInstanceState, so it must be assigned
   * before either runs.
   */
  public CustomerTicketsViewModel model;
  public static final int NO_POSITION = 0;

  @Override
  public boolean isNavigationEnabled() {
    return false;
  }

  @Override
  public ConstraintLayout getRootLayout() {
    return null;
  }

  @Override
  public void onSocketConnected(CustomerSocketConnection socket) {
    // Nothing happens without a socket service. When the model has no ticket ids, currentOrderId is
    // set to null instead of an order id.
    CustomerSocketService socketService = socketConnection.socketService;
    if (socketService != null) {
      TicketIds ticketIds = model.getOrderIds();
      socketService.currentOrderId.setValue((ticketIds != null) ? ticketIds.orderId : null);
    }
  }

  // The first resumed fragment may consume the back press before the activity handles it.
  @Override
  public void onBackPressed() {
    Object activeFragment = null;
    for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
      if (fragment.isResumed()) {
        activeFragment = fragment;
        break;
      }
    }

    // A handler that returns true has consumed the press; false, or a fragment without the
    // interface, falls through to the default behaviour.
    if (activeFragment instanceof BackPressHandler) {
      BackPressHandler backPressHandler = (BackPressHandler) activeFragment;
      if (!backPressHandler.handleBackPress()) {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // The ids are written to the intent before super.onCreate, so the intent already holds them
      // during base-class creation; a null value leaves the intent as it was.
      TicketIds ticketIds = savedInstanceState.getParcelable("TICKET_IDS");
      if (ticketIds != null) {
        getIntent().putExtra("TICKET_IDS", ticketIds);
      }
    }

    super.onCreate(savedInstanceState);

    // Runs only on a fresh start; after a restore the fragment manager brings back the earlier
    // fragment, and adding another would stack a duplicate.
    if (savedInstanceState == null) {
      CustomerTicketsFragment customerTicketsFragment = new CustomerTicketsFragment();
      showBaseFragment(customerTicketsFragment);
    }

    // Registered on every creation, restores included, because the new fragment manager holds no
    // earlier listeners.
    getSupportFragmentManager().addOnBackStackChangedListener(new PayloadDetailsBackStackListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_payload_details, menu);

    MenuItem menuItem = menu != null ? menu.findItem(R.id.actionShare) : null;
    if (menuItem != null) {
      // Takes the first visible fragment in fragment-manager order; with none visible the share
      // item is hidden.
      Object activeFragment = null;
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        if (fragment.isVisible()) {
          activeFragment = fragment;
          break;
        }
      }
      menuItem.setVisible(activeFragment instanceof TicketsFragment);
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() == R.id.actionShare) {
      // The share event is logged before the bottom sheet opens.
      AnalyticsTracker.trackEvent(getCustomerAnalyticsService(), "share_ticket", null, null, null, null, 30);
      ShareTypeBottomSheetDialogFragment shareTypeBottomSheetDialogFragment = new ShareTypeBottomSheetDialogFragment();
      shareTypeBottomSheetDialogFragment.show(this.getSupportFragmentManager(), shareTypeBottomSheetDialogFragment.getTag());
      return true;
    }
    // Any other item goes to the base class handling.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    // May store null when the model has no ids; onCreate skips a null value on restore.
    outState.putParcelable("TICKET_IDS", model.getOrderIds());
    super.onSaveInstanceState(outState);
  }

  @Override
  public View findCachedView(int resId) {
    Map<Integer, View> map = this.viewCache20;
    View view = map.get(resId);
    // On a miss the view is looked up and cached; a null lookup is not stored, so a later call
    // looks again.
    if (view == null) {
      view = findViewById(resId);
      if (view != null) {
        map.put(resId, view);
      } else {
        view = null;
      }
    }
    return view;
  }
}
