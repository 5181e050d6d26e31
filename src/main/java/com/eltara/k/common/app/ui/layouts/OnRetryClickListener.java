/*
 * Click listener for the retry button: onClicked runs the stored Runnable, and a null Runnable
 * makes clicks do nothing.
 */
package com.eltara.k.common.app.ui.layouts;

import android.view.View;

import app.ui.clicks.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OnRetryClickListener extends DebouncedClickListener {

    public final Runnable runnable;

    public OnRetryClickListener(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void onClicked(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }

    }
}
