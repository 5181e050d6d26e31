package app.activity;

import app.battery.BatteryBannerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted once the low-battery banner is laid out: slides it in. (Taken out of the shared
 * app.scheduling.DispatchRunnable, where it was kind 24.)
 */
public final class ShowBannerRunnable implements Runnable {
    public final Object target;

    public ShowBannerRunnable(BatteryBannerView target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var batteryBannerView = (BatteryBannerView) this.target;
                int bannerDefault = BaseActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(batteryBannerView, "$this_apply");
                batteryBannerView.showBanner();
    }
}
