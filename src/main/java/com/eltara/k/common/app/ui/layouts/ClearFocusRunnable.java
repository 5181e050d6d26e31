package com.eltara.k.common.app.ui.layouts;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted after a back press while the field has focus: drops the focus once the keyboard is gone.
 * (Taken out of the shared app.scheduling.DispatchRunnable, where it was kind 28.)
 */
public final class ClearFocusRunnable implements Runnable {
    public final Object target;

    public ClearFocusRunnable(TextInputEditTextWithSuffix target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var customFont = (TextInputEditTextWithSuffix) this.target;
                int initialFlags = TextInputEditTextWithSuffix.INITIAL_FLAGS;

                Intrinsics.checkNotNullParameter(customFont, "this$0");
                customFont.clearFocus();
    }
}
