/*
 * Listens for battery broadcasts and turns them into callbacks for subclasses. register subscribes
 * to BATTERY_CHANGED, BATTERY_OKAY and BATTERY_LOW, then immediately processes the sticky intent
 * it gets back. onReceive sends the low and okay actions to their callbacks and the changed action
 * to handlePowerIntent. handlePowerIntent keeps lastPlugged, so only real transitions reach
 * onPlugged or onUnplugged, while the first reading goes to onPluggedChanged. Both register and
 * unregister do nothing when the app helper reports the customer app.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AppVariantChecker;
import app.util2.BatteryStatusProvider;

public abstract class BatteryStateReceiver extends BroadcastReceiver {
    public final AppVariantChecker appHelper;
    public final Context context;
    public final BatteryStatusProvider intentFactory;
    /**
     * Null until the first power intent, then whether the device was last seen on power.
     */
    public Boolean lastPlugged;

    // Values of the "plugged" extra that count as connected to power
    public static final List<Integer> pluggedStates =
            CollectionsKt.listOf(
                    Integer.valueOf(BatteryManager.BATTERY_PLUGGED_AC),
                    Integer.valueOf(BatteryManager.BATTERY_PLUGGED_USB),
                    Integer.valueOf(BatteryManager.BATTERY_PLUGGED_WIRELESS)
            );

    /**
     * Whether this receiver is registered with the context at the moment.
     */
    public final ReceiverState receiverState = new ReceiverState();

    /**
     * Set by register and cleared by unregister. It stays false on the customer app because both
     * methods return early there.
     */
    public static final class ReceiverState {
        public boolean registered;

        public boolean isUnregistered() {
            return !registered;
        }
    }

    public BatteryStateReceiver(Context context, AppVariantChecker appHelper, BatteryStatusProvider intentFactory) {
        this.context = context;
        this.appHelper = appHelper;
        this.intentFactory = intentFactory;
    }

    public final void handlePowerIntent(Intent intent) {
        // A missing extra gives -1, and 0 means running on battery; neither is in pluggedStates,
        // so both count as unplugged. For example, 2 (USB) counts as plugged.
        int plugged = intent.getIntExtra("plugged", -1);
        boolean isAnyPlugged = pluggedStates.stream().anyMatch(it -> plugged == it.intValue());

        Boolean lastPlugged = this.lastPlugged;
        // The first reading is recorded and reported through onPluggedChanged, so subclasses can
        // set their initial display without treating it as a plug or unplug event.
        if (lastPlugged == null) {
            this.lastPlugged = isAnyPlugged;
            onPluggedChanged(isAnyPlugged);
        } else if (!Intrinsics.areEqual(lastPlugged, isAnyPlugged)) {
            this.lastPlugged = isAnyPlugged;
            if (isAnyPlugged) {
                onPlugged();
            } else {
                onUnplugged();
            }
        }
    }

    public final void register() {
        if (this.appHelper.isCustomerApp()) {
            return;
        }
        Context context = this.context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.BATTERY_OKAY");
        filter.addAction("android.intent.action.BATTERY_LOW");
        // The sticky battery intent returned here gives the current power state
        Intent intent = context.registerReceiver(this, filter);
        this.receiverState.registered = true;
        // No sticky intent may exist yet; lastPlugged then stays null until the first
        // BATTERY_CHANGED arrives.
        if (intent != null) {
            handlePowerIntent(intent);
        }
    }

    public void unregister() {
        if (this.appHelper.isCustomerApp()) {
            return;
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that isn't
        // registered, and receiverState can be checked first.
        this.context.unregisterReceiver(this);
        this.receiverState.registered = false;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Each hash branch is confirmed with equals on its action string, and any other action is
        // ignored.
        int hashCode = action.hashCode();
        if (hashCode != -1980154005) {
            if (hashCode != -1538406691) {
                if (hashCode == 490310653 && action.equals("android.intent.action.BATTERY_LOW")) {
                    onBatteryLow();
                }
            } else if (action.equals("android.intent.action.BATTERY_CHANGED")) {
                handlePowerIntent(intent);
            }
        } else if (action.equals("android.intent.action.BATTERY_OKAY")) {
            onBatteryOkay();
        }
    }

    public abstract void onBatteryLow();

    public abstract void onBatteryOkay();

    public abstract void onPlugged();

    public abstract void onUnplugged();

    public abstract void onPluggedChanged(boolean z);
}
