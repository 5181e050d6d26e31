/*
 * Updates a battery status dialog when the charger is connected or removed, then dismisses it two
 * seconds later. BatteryStateReceiver supplies the plug transitions, and the low and okay
 * broadcasts are ignored. The view is cast to BatteryStatusDialogFragment to reach its cached
 * image and title views. All delayed work lives on the given handler, which cancelPending empties.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltara.k.common.battery.BatteryStatusDialogFragment;
import com.eltara.k.customer.R;


import app.util2.AppVariantChecker;
import app.util2.BatteryStatusProvider;

public final class BatteryDialogPresenter extends BatteryStateReceiver implements BatteryPresenter {

    public final Handler handler;

    public final BatteryStatusView view;

    public BatteryDialogPresenter(BatteryStatusView view,
                                  Handler handler,
                                  Context context,
                                  AppVariantChecker appHelper,
                                  BatteryStatusProvider intentFactory) {
        super(context, appHelper, intentFactory);
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void onBatteryLow() {
    }

    @Override
    public void onBatteryOkay() {
    }

    @Override
    public void onPlugged() {
        ((ImageView) ((BatteryStatusDialogFragment) view).findCachedViewById(R.id.batteryDialogImage)).setImageResource(R.drawable.ic_battery_charging);
        ((TextView) ((BatteryStatusDialogFragment) view).findCachedViewById(R.id.batteryDialogTitle)).setText(R.string.kMDapp_deviceChargingPopUp_title_chargingBattery);
        // Clearing every pending callback first restarts the countdown. A plug quickly followed by
        // an unplug leaves a single DismissDialogRunnable, timed from the latest change.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DismissDialogRunnable(this), 2000L);
    }

    @Override
    public void onUnplugged() {
        ((ImageView) ((BatteryStatusDialogFragment) view).findCachedViewById(R.id.batteryDialogImage)).setImageResource(R.drawable.ic_battery_unplugged);
        ((TextView) ((BatteryStatusDialogFragment) view).findCachedViewById(R.id.batteryDialogTitle)).setText(R.string.kMDapp_deviceUnpluggedPopUp_title_deviceUnplugged);
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DismissDialogRunnable(this), 2000L);
    }

    @Override
    public void onPluggedChanged(boolean z) {
        // The first reading after registration also goes through the full plug or unplug handling,
        // so the dialog shows that state and closes itself after two seconds.
        if (z) {
            onPlugged();
        } else {
            onUnplugged();
        }
    }

    /**
     * Drops every callback and message queued on the handler, including a scheduled dismissal.
     */
    public void cancelPending() {
        this.handler.removeCallbacksAndMessages(null);
    }

}
