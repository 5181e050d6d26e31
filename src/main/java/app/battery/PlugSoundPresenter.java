/*
 * Drives a BatteryDialogView from battery broadcasts and plays a sound on each plug transition.
 * Low and okay broadcasts map straight to view states. A real plug or unplug dismisses the notice
 * when the view has window focus, switches the plugged display and plays plugin.wav or
 * plugout.wav. The first reading after registration only sets the display, silently. Sound ids are
 * cached by file name in soundIds, and onHide clears that cache and releases the pool.
 */
package app.battery;

import android.content.Context;
import android.media.SoundPool;

import network.AppDispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import app.util2.AppVariantChecker;
import app.util2.BatteryStatusProvider;

public final class PlugSoundPresenter extends BatteryStateReceiver implements BatteryViewCallbacks {
    public final AppDispatchers coroutineHelper;
    /**
     * Sound ids keyed by file name; playSound plays from here when an id is present.
     */
    public final Map<String, Integer> soundIds;
    public final SoundPool soundPool;
    public final BatteryDialogView view;

    public PlugSoundPresenter(BatteryDialogView view,
                              AppDispatchers coroutineHelper,
                              SoundPool soundPool,
                              Context context,
                              AppVariantChecker appHelper,
                              BatteryStatusProvider intentFactory) {
        super(context, appHelper, intentFactory);
        this.view = view;
        this.coroutineHelper = coroutineHelper;
        this.soundPool = soundPool;
        this.soundIds = new LinkedHashMap<>();
    }

    @Override
    public void onBatteryLow() {
        this.view.showLowBattery();
    }

    @Override
    public void onBatteryOkay() {
        this.view.showOkayState();
    }

    @Override
    public void onPlugged() {
        if (this.view.hasWindowFocus()) {
            this.view.dismissNotice();
        }
        setPluggedView(true);
        // Connecting power also switches the view to its okay state, replacing any low-battery
        // display.
        this.view.showOkayState();
        playSound("plugin.wav");
    }

    @Override
    public void onUnplugged() {
        if (this.view.hasWindowFocus()) {
            this.view.dismissNotice();
        }
        setPluggedView(false);
        playSound("plugout.wav");
    }

    @Override
    public void onPluggedChanged(boolean z) {
        setPluggedView(z);
    }

    public final void setPluggedView(boolean z) {
        if (z) {
            this.view.showPluggedState();
        } else {
            this.view.showUnpluggedState();
        }
    }

    // Plays a loaded sound right away, otherwise loads it in a coroutine first
    public final void playSound(String str) {
        Integer num = this.soundIds.get(str);
        if (num == null) {
            // With no cached id, loadSound is launched for this name on the main scope instead of
            // playing anything here.
            BuildersKt.launch(this.coroutineHelper.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SoundLoadCoroutineKt.loadSound(this, str, continuation));
        } else {
            // Plays at full left and right volume with priority 1, no loop (0) and normal rate
            // 1.0.
            this.soundPool.play(num.intValue(), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    @Override
    public void onHide() {
        // Ids are cleared together with the release so that no cached id refers to the released
        // pool.
        this.soundIds.clear();
        this.soundPool.release();
    }
}
