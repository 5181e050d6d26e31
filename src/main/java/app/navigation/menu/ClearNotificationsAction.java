/*
 * Menu callback for clearing notifications. It records an analytics event, then asks for
 * confirmation in a dialog built by the activity's dialog factory. Confirming hands the activity
 * to ClearNotificationsConfirmListener, and cancelling uses the shared dismiss listener.
 */
package app.navigation.menu;

import androidx.appcompat.app.AlertDialog;

import analytics.AnalyticsTracker;

import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.DialogFactory;

public final class ClearNotificationsAction extends Lambda implements Function0 {
  public final NavigationBaseActivity activity;

  public ClearNotificationsAction(NavigationBaseActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    // The event is sent before the dialog opens, so it counts menu taps, not confirmed clears.
    AnalyticsTracker.trackEvent(this.activity.getCustomerAnalyticsService(), "menu_clear_notifications", null, null, null, null, 30);
    NavigationBaseActivity activity = this.activity;
    // The wrapper is a late-set activity property. Reading it before it is assigned throws here
    // instead of failing later on a null.
    if (activity.alertDialogBuilderWrapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
      throw null;
    }
    // The factory's builder is what receives the title and both buttons. Nothing appears until
    // show is called at the end.
    Object wrapper = activity.alertDialogBuilderWrapper.get();
    Intrinsics.checkNotNullExpressionValue(wrapper, "alertDialogBuilderWrapper.get()");
    AlertDialog.Builder builder = ((DialogFactory) wrapper).create(activity, 0);
    builder.setTitle(R.string.common_dialog_title_clearNotifications);
    builder.setPositiveButton(R.string.common_dialog_button_clearAll, new ClearNotificationsConfirmListener(activity));
    builder.setNegativeButton(R.string.common_dialog_button_cancel, DismissDialogListener.DISMISS_CLEAR_NOTIFICATIONS);
    builder.show();
    return Unit.INSTANCE;
  }
}
