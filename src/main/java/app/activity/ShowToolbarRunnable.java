/*
 * Fades the activity's toolbar in when run. It sets the toolbar's alpha to zero, makes it visible,
 * then animates the alpha to one. Each step looks the toolbar up again through findCachedView and
 * is skipped if the lookup returns null.
 */
package app.activity;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted when a fragment is pushed while the toolbar is hidden: fades the toolbar in. (Taken out
 * of the shared app.scheduling.DispatchRunnable, where it was kind 25.)
 */
public final class ShowToolbarRunnable implements Runnable {
    public final Object target;

    public ShowToolbarRunnable(StartUpBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var activity2 = (StartUpBaseActivity) this.target;
                int defaultIndex = StartUpBaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                View findCachedView = activity2.findCachedView(R.id.toolbar);
                if (findCachedView != null) {
                    // Alpha is zeroed before the view is made visible, so the toolbar does not
                    // appear at full opacity before the fade begins.
                    findCachedView.setAlpha(0.0F);
                }

                View findViewById = activity2.findCachedView(R.id.toolbar);
                if (findViewById != null) {
                    ExtensionKt.setVisible(findViewById, true);
                }

                View findCachedView2 = activity2.findCachedView(R.id.toolbar);
                if (findCachedView2 != null) {
                    ViewPropertyAnimator animate = findCachedView2.animate();
                    if (animate != null) {
                        // A ViewPropertyAnimator starts on its own once a property is set, so no
                        // start call is needed.
                        animate.alpha(1.0F);
                    }
                }
    }
}
