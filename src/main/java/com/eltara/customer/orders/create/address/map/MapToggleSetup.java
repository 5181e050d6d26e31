/*
 * Middle step of AddressMapFragment.setMapToggleIcon: run after the toggle's 140 ms fade-out, it
 * loads the drawable for iconRes, puts it on the toggle and fades the toggle back in over 140 ms,
 * passing MapToggleListener as the step that follows. The context comes from setMapToggleIcon,
 * which skips the whole chain when the fragment has none.
 */
package com.eltara.customer.orders.create.address.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.activity.ViewAnimations;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;

import app.ui.binding.AddressMapBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MapToggleSetup extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final AddressMapFragment fragment;
    public final int iconRes;

    public MapToggleSetup(Context context, int i, AddressMapFragment addressMapFragment) {
        super(0);
        this.context = context;
        this.iconRes = i;
        this.fragment = addressMapFragment;
    }

    /**
     * When the resource yields no drawable the old icon stays, but the fade-in and the listener
     * step still run.
     */
    @Override // Function0
    public Unit invoke() {
        Drawable drawable = ContextCompat.getDrawable(this.context, this.iconRes);
        if (drawable != null) {
            AddressMapBinding iconBinding = this.fragment.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            iconBinding.mapToggle.setImageDrawable(drawable);
        }
        AddressMapBinding addressMapBinding = this.fragment.binding;
        if (addressMapBinding != null) {
            ShapeableImageView shapeableImageView = addressMapBinding.mapToggle;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.mapToggle");
            // Uses the same 140 ms duration as the fade-out, so the full swap is two 140 ms fades
            // in sequence.
            ViewAnimations.fadeIn(shapeableImageView, 140L, new MapToggleListener(this.fragment));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
