/*
 * Shows battery status in a dialog sized to the screen, driving one injected presenter that is
 * cast to BatteryDialogPresenter or BatteryStateReceiver at each lifecycle step. onResume
 * registers the receiver and resizes the window. onPause unregisters it if it is registered and
 * drops queued handler work. onDismiss, onSaveInstanceState and onDestroyView each cancel pending
 * work. The presenter must be injected before any of these callbacks run, or getPresenter throws.
 */
package com.eltara.k.common.battery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltara.k.customer.R;

import dagger.android.support.DaggerDialogFragment;

import app.battery.BatteryDialogPresenter;
import app.battery.BatteryPresenter;
import app.battery.BatteryStateReceiver;
import app.battery.BatteryStatusView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryStatusDialogFragment extends DaggerDialogFragment implements BatteryStatusView {
    /**
     * Cast to both BatteryDialogPresenter and BatteryStateReceiver below, so the injected object
     * has to be both types or a ClassCastException follows.
     */
    public BatteryPresenter presenter;
    /**
     * Maps view ids to views found in the current view hierarchy; it is cleared in onDestroyView
     * so that views from a destroyed hierarchy are not returned later.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A plain Dialog themed with the fragment's style; its content comes from onCreateView.
        return new Dialog(requireActivity(), R.style.BatteryStatusDialogFragment);
    }

    public final BatteryPresenter getPresenter() {
        BatteryPresenter batteryPresenter = this.presenter;
        if (batteryPresenter != null) {
            return batteryPresenter;
        }
        // This call always throws, so the following throw null exists only to satisfy the
        // compiler's return check.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_battery_status, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        BatteryDialogPresenter batteryDialogPresenter = (BatteryDialogPresenter) getPresenter();
        // Pending work is cancelled before the view is torn down.
        batteryDialogPresenter.cancelPending();
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        BatteryDialogPresenter batteryDialogPresenter = (BatteryDialogPresenter) getPresenter();
        batteryDialogPresenter.cancelPending();
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onPause() {
        BatteryDialogPresenter batteryDialogPresenter = (BatteryDialogPresenter) getPresenter();
        // Calls unregister only while the receiver is registered, then clears every callback and
        // message on the presenter's handler, because a null token matches all of them.
        if (!batteryDialogPresenter.receiverState.isUnregistered()) {
            batteryDialogPresenter.unregister();
        }
        batteryDialogPresenter.handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        BatteryStateReceiver batteryStateReceiver = (BatteryStateReceiver) getPresenter();
        // Registering here pairs with the unregister in onPause, so the receiver is active only
        // while the dialog is resumed.
        batteryStateReceiver.register();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams attributes = null;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            attributes = window.getAttributes();
        }
        // Sizing is skipped when there is no dialog or window yet.
        if (attributes == null) {
            return;
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 == null ? null : dialog2.getWindow();
        Intrinsics.checkNotNull(window2);
        attributes.copyFrom(window2.getAttributes());
        // Screen width minus both margins, capped at the maximum dialog width
        attributes.width = Math.min(getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.marginBig) * 2, getResources().getDimensionPixelSize(R.dimen.maxBatteryStatusDialogWidth));
        // Height wraps the content. For width, with a 1080 px screen, a 48 px marginBig and a 900
        // px cap, the width is min(1080 - 96, 900) = 900.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Dialog dialog3 = getDialog();
        Window window3 = dialog3 != null ? dialog3.getWindow() : null;
        if (window3 != null) {
            // The changed params take effect only once they are passed back to the window.
            window3.setAttributes(attributes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        BatteryDialogPresenter batteryDialogPresenter = (BatteryDialogPresenter) getPresenter();
        // Pending work is cancelled before the state is saved.
        batteryDialogPresenter.cancelPending();
        super.onSaveInstanceState(bundle);
    }

    /**
     * Returns a cached view, or finds it in the root view and caches it; a miss, or a missing root
     * view, returns null and is not cached, so the next call looks it up again.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
