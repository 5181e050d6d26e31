/*
 * Holds the views of the address chooser's map overlay, all handed in ready-made through the
 * constructor, with getRoot giving the outermost layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Map overlay of the address chooser: confirm button, pin, map-type toggle and my-location button.
 */
public final class AddressMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout buttonLayout;
    public final Guideline center;
    public final Button confirm;
    public final ConstraintLayout locationPin;
    public final ShapeableImageView mapToggle;
    public final FloatingActionButton myLocation;
    public final TextView pinCoordinates;
    public final TextView pinTitle;
    public final ConstraintLayout mapOverlay;
    /**
     * Same Button as confirm: the constructor sets both fields from one argument, so either name
     * reaches the one view.
     */
    public final Button confirmButton;
    /**
     * Same TextView as pinCoordinates, set from the same constructor argument.
     */
    public final TextView coordinatesText;

    /**
     * Ten views come in but twelve fields are set, because the last two fields reuse the confirm
     * and pinCoordinates arguments.
     */
    public AddressMapBinding(ConstraintLayout rootView, ConstraintLayout buttonLayout, Guideline center, Button confirm, ConstraintLayout locationPin, ShapeableImageView mapToggle, FloatingActionButton myLocation, TextView pinCoordinates, TextView pinTitle, ConstraintLayout mapOverlay) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.center = center;
        this.confirm = confirm;
        this.locationPin = locationPin;
        this.mapToggle = mapToggle;
        this.myLocation = myLocation;
        this.pinCoordinates = pinCoordinates;
        this.pinTitle = pinTitle;
        this.mapOverlay = mapOverlay;
        this.confirmButton = confirm;
        this.coordinatesText = pinCoordinates;
    }

    /**
     * Returns rootView, the first constructor argument, not mapOverlay. The return type is
     * narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
