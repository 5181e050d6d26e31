/*
 * Holds a delivery-rate title, trend icon, trend text and value under a ConstraintLayout root.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Delivery rate row with its trend.
 */
public final class ViewHolderPouringPerformanceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView deliveryRateTitle;
    public final ImageView deliveryRateTrendIcon;
    public final TextView deliveryRateTrendText;
    public final TextView deliveryRateValue;

    /**
     * The constructor is the only way to build this binding here. It copies the root and the four
     * views into final fields without checks, so a null view passed in surfaces only when that
     * field is later dereferenced.
     */
    public ViewHolderPouringPerformanceBinding(ConstraintLayout rootView, TextView deliveryRateTitle, ImageView deliveryRateTrendIcon, TextView deliveryRateTrendText, TextView deliveryRateValue) {
        this.rootView = rootView;
        this.deliveryRateTitle = deliveryRateTitle;
        this.deliveryRateTrendIcon = deliveryRateTrendIcon;
        this.deliveryRateTrendText = deliveryRateTrendText;
        this.deliveryRateValue = deliveryRateValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
