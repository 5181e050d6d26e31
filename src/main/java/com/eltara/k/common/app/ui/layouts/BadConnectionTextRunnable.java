package com.eltara.k.common.app.ui.layouts;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted 5 s after showLoading: tells the user the connection is slow. (Taken out of the shared
 * app.scheduling.DispatchRunnable, where it was kind 27.)
 */
public final class BadConnectionTextRunnable implements Runnable {
    public final Object target;

    public BadConnectionTextRunnable(BackgroundLoadingIndicator target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var backgroundLoadingIndicator = (BackgroundLoadingIndicator) this.target;
                int indicatorState = BackgroundLoadingIndicator.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(backgroundLoadingIndicator, "this$0");
                backgroundLoadingIndicator.setText(R.string.kMapp_text_badConnection);
    }
}
