/*
 * Holds the views of a ticket row with two inputs side by side, left and right of a center
 * Guideline. Each input is a TextInputEditTextWithSuffix inside a TextInputLayout, and the row
 * also has a delete button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.eltara.k.common.app.ui.layouts.TextInputEditTextWithSuffix;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two inputs side by side (amount left, quantity right).
 */
public final class ViewHolderTicketItemDoubleInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Guideline center;
    public final ImageView deleteButton;
    public final TextInputEditTextWithSuffix inputLeft;
    public final TextInputLayout inputLeftLayout;
    public final TextInputEditTextWithSuffix inputRight;
    public final TextInputLayout inputRightLayout;
    /**
     * Same object as inputLeft; the constructor assigns it from that argument.
     */
    public final TextInputEditTextWithSuffix leftEditText;
    /**
     * Same object as inputRight.
     */
    public final TextInputEditTextWithSuffix rightEditText;
    /**
     * Points at the right input's layout, inputRightLayout, not the left one. Code that sets
     * errors or hints through this field therefore affects the right side.
     */
    public final TextInputLayout inputLayout;

    /**
     * Seven arguments fill ten fields; the last three reuse earlier arguments.
     */
    public ViewHolderTicketItemDoubleInputBinding(ConstraintLayout rootView, Guideline center, ImageView deleteButton, TextInputEditTextWithSuffix inputLeft, TextInputLayout inputLeftLayout, TextInputEditTextWithSuffix inputRight, TextInputLayout inputRightLayout) {
        this.rootView = rootView;
        this.center = center;
        this.deleteButton = deleteButton;
        this.inputLeft = inputLeft;
        this.inputLeftLayout = inputLeftLayout;
        this.inputRight = inputRight;
        this.inputRightLayout = inputRightLayout;
        this.leftEditText = inputLeft;
        this.rightEditText = inputRight;
        this.inputLayout = inputRightLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
