package app.battery;

import android.view.View;

/**
 * Hides the battery banner when its close button is tapped. (Taken out of the shared
 * MultiClickListener, where it was type 3.)
 */
public final class HideBannerClickListener implements View.OnClickListener {
    public final Object target;

    public HideBannerClickListener(BatteryBannerView target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            BatteryBannerView bannerView = (BatteryBannerView) this.target;
            bannerView.hideBanner();
    }
}
