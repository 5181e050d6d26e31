/*
 * Holds the views of fragment_create_order_item in final fields, found once by bind. Both inflate
 * overloads inflate the layout and pass the root to bind. bind runs 27 lookups in a fixed order
 * for the 28 view fields. It then either builds the binding through the constructor or throws for
 * the first view it couldn't find. A binding that exists therefore has no null field.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.app.ui.layouts.TextInputEditTextWithSuffix;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Order item step of the create-order flow.
 */
public final class FragmentCreateOrderItemBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind casts it to ConstraintLayout only after every
     * lookup has succeeded.
     */
    public final ConstraintLayout rootView;
    public final ImageView additiveArrow;
    public final TextView additiveTitle;
    /**
     * additives and additivesList are distinct views with ids of their own, and both must exist
     * for bind to succeed.
     */
    public final RecyclerView additives;
    public final RecyclerView additivesList;
    public final ConstraintLayout chooseMixContainer;
    public final TextView chooseMixHelper;
    public final TextView chooseMixPrimary;
    public final TextView chooseMixSecondary;
    /**
     * Typed as the app's TextInputEditTextWithSuffix, so the layout has to use that class for this
     * id, or bind fails with a ClassCastException.
     */
    public final TextInputEditTextWithSuffix deliveryRateInput;
    public final TabLayout deliveryRateTabs;
    public final TextView deliveryRateTitle;
    public final ConstraintLayout elementsPouringSelector;
    public final TextView elementsTitle;
    public final TextView elementsToPour;
    public final TextView infoBoxDeliveryRateText;
    public final EditText inputCY;
    public final TextView lockedSlump;
    public final Button nextOrAddButton;
    /** The same spinner as pouringModeSelector: the app's code names the one pour-mode spinner both ways. */
    public final Spinner pourMethodSpinner;
    /**
     * Also stored in pourMethodSpinner, so a listener or adapter set through either field acts on
     * the same spinner.
     */
    public final Spinner pouringModeSelector;
    public final TextView pouringModeTitle;
    public final Button saveOrderItemButton;
    public final FrameLayout saveOrderItemLayout;
    public final EditText slumpInput;
    public final TextView slumpTitle;
    public final SwitchMaterial switchComplement;
    public final ConstraintLayout timeButton;
    public final TextView timePickerButton;

    /**
     * Stores the views as given, with no null checks; bind is the path that makes each argument
     * non-null. Arguments follow field order, including the pair pourMethodSpinner and
     * pouringModeSelector.
     */
    public FragmentCreateOrderItemBinding(ConstraintLayout rootView, ImageView additiveArrow, TextView additiveTitle, RecyclerView additives, RecyclerView additivesList, ConstraintLayout chooseMixContainer, TextView chooseMixHelper, TextView chooseMixPrimary, TextView chooseMixSecondary, TextInputEditTextWithSuffix deliveryRateInput, TabLayout deliveryRateTabs, TextView deliveryRateTitle, ConstraintLayout elementsPouringSelector, TextView elementsTitle, TextView elementsToPour, TextView infoBoxDeliveryRateText, EditText inputCY, TextView lockedSlump, Button nextOrAddButton, Spinner pourMethodSpinner, Spinner pouringModeSelector, TextView pouringModeTitle, Button saveOrderItemButton, FrameLayout saveOrderItemLayout, EditText slumpInput, TextView slumpTitle, SwitchMaterial switchComplement, ConstraintLayout timeButton, TextView timePickerButton) {
        this.rootView = rootView;
        this.additiveArrow = additiveArrow;
        this.additiveTitle = additiveTitle;
        this.additives = additives;
        this.additivesList = additivesList;
        this.chooseMixContainer = chooseMixContainer;
        this.chooseMixHelper = chooseMixHelper;
        this.chooseMixPrimary = chooseMixPrimary;
        this.chooseMixSecondary = chooseMixSecondary;
        this.deliveryRateInput = deliveryRateInput;
        this.deliveryRateTabs = deliveryRateTabs;
        this.deliveryRateTitle = deliveryRateTitle;
        this.elementsPouringSelector = elementsPouringSelector;
        this.elementsTitle = elementsTitle;
        this.elementsToPour = elementsToPour;
        this.infoBoxDeliveryRateText = infoBoxDeliveryRateText;
        this.inputCY = inputCY;
        this.lockedSlump = lockedSlump;
        this.nextOrAddButton = nextOrAddButton;
        this.pourMethodSpinner = pourMethodSpinner;
        this.pouringModeSelector = pouringModeSelector;
        this.pouringModeTitle = pouringModeTitle;
        this.saveOrderItemButton = saveOrderItemButton;
        this.saveOrderItemLayout = saveOrderItemLayout;
        this.slumpInput = slumpInput;
        this.slumpTitle = slumpTitle;
        this.switchComplement = switchComplement;
        this.timeButton = timeButton;
        this.timePickerButton = timePickerButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, matching the cast of the root in bind.
        return this.rootView;
    }

    /**
     * Inflated with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static FragmentCreateOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout parameters; attaching happens separately below,
        // so the root is added to parent only when asked.
        View root = inflater.inflate(R.layout.fragment_create_order_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // A missing view makes bind throw before any binding is returned, even when the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static FragmentCreateOrderItemBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null and
        // leaves the block, the message after it names that view.
        int id = R.id.additiveArrow;
        // Each null result breaks out here and skips every later lookup: with additiveArrow
        // present but additiveTitle missing, id is R.id.additiveTitle when the block is left, and
        // the exception names it.
        missing: {
            id = R.id.additiveArrow;
            // findChildViewById searches below rootView; a view found with the wrong class fails
            // its cast with ClassCastException instead of the missing-view message.
            ImageView additiveArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (additiveArrow == null) {
                break missing;
            }
            id = R.id.additiveTitle;
            TextView additiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (additiveTitle == null) {
                break missing;
            }
            id = R.id.additives;
            RecyclerView additives = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (additives == null) {
                break missing;
            }
            id = R.id.additivesList;
            RecyclerView additivesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (additivesList == null) {
                break missing;
            }
            id = R.id.chooseMixContainer;
            ConstraintLayout chooseMixContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chooseMixContainer == null) {
                break missing;
            }
            id = R.id.chooseMixHelper;
            TextView chooseMixHelper = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseMixHelper == null) {
                break missing;
            }
            id = R.id.chooseMixPrimary;
            TextView chooseMixPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseMixPrimary == null) {
                break missing;
            }
            id = R.id.chooseMixSecondary;
            TextView chooseMixSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseMixSecondary == null) {
                break missing;
            }
            id = R.id.deliveryRateInput;
            TextInputEditTextWithSuffix deliveryRateInput = (TextInputEditTextWithSuffix) ViewBindings.findChildViewById(rootView, id);
            if (deliveryRateInput == null) {
                break missing;
            }
            id = R.id.deliveryRateTabs;
            TabLayout deliveryRateTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (deliveryRateTabs == null) {
                break missing;
            }
            id = R.id.deliveryRateTitle;
            TextView deliveryRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryRateTitle == null) {
                break missing;
            }
            id = R.id.elementsPouringSelector;
            ConstraintLayout elementsPouringSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (elementsPouringSelector == null) {
                break missing;
            }
            id = R.id.elementsTitle;
            TextView elementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (elementsTitle == null) {
                break missing;
            }
            id = R.id.elementsToPour;
            TextView elementsToPour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (elementsToPour == null) {
                break missing;
            }
            id = R.id.infoBoxDeliveryRateText;
            TextView infoBoxDeliveryRateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoBoxDeliveryRateText == null) {
                break missing;
            }
            // inputCY and slumpInput are plain EditTexts; bind only checks that they exist and
            // have that class, and it reads no text or state.
            id = R.id.inputCY;
            EditText inputCY = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputCY == null) {
                break missing;
            }
            id = R.id.lockedSlump;
            TextView lockedSlump = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lockedSlump == null) {
                break missing;
            }
            id = R.id.nextOrAddButton;
            Button nextOrAddButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextOrAddButton == null) {
                break missing;
            }
            // pourMethodSpinner has no lookup of its own; this one result fills both spinner
            // fields at the constructor call.
            id = R.id.pouringModeSelector;
            Spinner pouringModeSelector = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (pouringModeSelector == null) {
                break missing;
            }
            id = R.id.pouringModeTitle;
            TextView pouringModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pouringModeTitle == null) {
                break missing;
            }
            id = R.id.saveOrderItemButton;
            Button saveOrderItemButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveOrderItemButton == null) {
                break missing;
            }
            id = R.id.saveOrderItemLayout;
            FrameLayout saveOrderItemLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (saveOrderItemLayout == null) {
                break missing;
            }
            id = R.id.slumpInput;
            EditText slumpInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (slumpInput == null) {
                break missing;
            }
            id = R.id.slumpTitle;
            TextView slumpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slumpTitle == null) {
                break missing;
            }
            // switchComplement has to be a SwitchMaterial; a plain Switch with this id fails the
            // cast.
            id = R.id.switchComplement;
            SwitchMaterial switchComplement = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchComplement == null) {
                break missing;
            }
            // timeButton is looked up as a ConstraintLayout, so any other container class with
            // this id fails the cast.
            id = R.id.timeButton;
            ConstraintLayout timeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeButton == null) {
                break missing;
            }
            // The last lookup; control reaches the constructor call only when it succeeds.
            id = R.id.timePickerButton;
            TextView timePickerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timePickerButton == null) {
                break missing;
            }
            // rootView is cast here, so a root that isn't a ConstraintLayout throws
            // ClassCastException even after all views were found.
            return new FragmentCreateOrderItemBinding((ConstraintLayout) rootView, additiveArrow, additiveTitle, additives, additivesList, chooseMixContainer, chooseMixHelper, chooseMixPrimary, chooseMixSecondary, deliveryRateInput, deliveryRateTabs, deliveryRateTitle, elementsPouringSelector, elementsTitle, elementsToPour, infoBoxDeliveryRateText, inputCY, lockedSlump, nextOrAddButton, pouringModeSelector, pouringModeSelector, pouringModeTitle, saveOrderItemButton, saveOrderItemLayout, slumpInput, slumpTitle, switchComplement, timeButton, timePickerButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
