/*
 * Raises the map's floating controls above a bottom sheet. It animates three of the fragment's
 * PropertyAnimators to offsets built from current view heights and the fragment's margin.
 */
package app.addressmap;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.PropertyAnimator;
import app.ui.binding.AddressMapBinding;

import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetPeekRunnable implements Runnable {
    public final View view;
    public final AddressMapFragment fragment;

    public BottomSheetPeekRunnable(View view, AddressMapFragment addressMapFragment) {
        this.view = view;
        this.fragment = addressMapFragment;
    }

    @Override
    public final void run() {
        // Heights are read when this runs, so views not yet laid out report 0. A null binding
        // throws instead of animating.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
        // The button animator's target is the sheet layout's own height.
        AddressMapFragment.getButtonAnimator(this.fragment).animateTo(constraintLayout.getHeight());
        PropertyAnimator mapToggleAnimator = AddressMapFragment.getMapToggleAnimator(this.fragment);
        AddressMapBinding addressMapBinding = this.fragment.binding;
        if (addressMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = addressMapBinding.buttonLayout.getHeight();
        AddressMapBinding addressMapBinding2 = this.fragment.binding;
        if (addressMapBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height2 = addressMapBinding2.myLocation.getHeight() + height;
        AddressMapBinding addressMapBinding3 = this.fragment.binding;
        if (addressMapBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        float f = addressMapBinding3.mapToggle.getHeight() + height2;
        // The toggle's offset stacks the button layout, location button and toggle heights plus
        // two margins. With heights 120, 56 and 40 and a margin of 16, it is 216 + 32 = 248.
        mapToggleAnimator.animateTo(((float) 2) * AddressMapFragment.getMargin(this.fragment) + f);
        PropertyAnimator myLocationAnimator = AddressMapFragment.getMyLocationAnimator(this.fragment);
        AddressMapBinding addressMapBinding4 = this.fragment.binding;
        if (addressMapBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height3 = addressMapBinding4.buttonLayout.getHeight();
        AddressMapBinding addressMapBinding5 = this.fragment.binding;
        if (addressMapBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The location button sits one level lower: the button layout height plus its own height
        // plus one margin, which gives 120 + 56 + 16 = 192 with the same numbers.
        myLocationAnimator.animateTo(((float) (addressMapBinding5.myLocation.getHeight() + height3)) + AddressMapFragment.getMargin(this.fragment));
    }
}
