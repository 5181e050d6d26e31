/*
 * Layout listener that reports the stored view's width once, then detaches itself.
 */
package app.share;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewWidthListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Function1<? super Integer, Unit> widthCallback;

    public ViewWidthListener(View view, Function1<? super Integer, Unit> widthCallback) {
        this.view = view;
        this.widthCallback = widthCallback;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkParameterIsNotNull(changedView, "view");
        // Removed before the callback runs so later layout passes do not fire it again.
        changedView.removeOnLayoutChangeListener(this);
        // The width is read from the stored view, not from the view passed to this method.
        this.widthCallback.invoke(Integer.valueOf(this.view.getWidth()));
    }
}
