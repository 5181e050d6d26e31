/*
 * Shows the map's floating controls and slides them back. The button layout, map toggle and
 * location button are made visible, then each of the fragment's three animators is sent to 0.
 */
package app.addressmap;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import app.ui.binding.AddressMapBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMapControlsRunnable implements Runnable {
    public final View view;
    public final AddressMapFragment fragment;

    public ShowMapControlsRunnable(View view, AddressMapFragment addressMapFragment) {
        this.view = view;
        this.fragment = addressMapFragment;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
        AddressMapBinding addressMapBinding = this.fragment.binding;
        // Each binding read is checked separately. A null binding throws an uninitialised-property
        // exception before any later control is touched.
        if (addressMapBinding != null) {
            ConstraintLayout constraintLayout2 = addressMapBinding.buttonLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.buttonLayout");
            // Visibility is set before the animations start, so the controls are on screen while
            // they move.
            ExtensionKt.setVisible(constraintLayout2, true);
            AddressMapBinding addressMapBinding2 = this.fragment.binding;
            if (addressMapBinding2 != null) {
                ShapeableImageView shapeableImageView = addressMapBinding2.mapToggle;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.mapToggle");
                ExtensionKt.setVisible(shapeableImageView, true);
                AddressMapBinding addressMapBinding3 = this.fragment.binding;
                if (addressMapBinding3 != null) {
                    FloatingActionButton floatingActionButton = addressMapBinding3.myLocation;
                    Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.myLocation");
                    ExtensionKt.setVisible(floatingActionButton, true);
                    // Target 0 is the counterpart of the height-based targets that
                    // BottomSheetPeekRunnable gives the same three animators.
                    AddressMapFragment.getButtonAnimator(this.fragment).animateTo(0.0f);
                    AddressMapFragment.getMapToggleAnimator(this.fragment).animateTo(0.0f);
                    AddressMapFragment.getMyLocationAnimator(this.fragment).animateTo(0.0f);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
