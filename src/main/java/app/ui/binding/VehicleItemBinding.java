/*
 * View binding for a vehicle list item. A ConstraintLayout root holds truck number, ETA, load and
 * position texts, two background layers and an icon, a payload notification with its own backdrop,
 * a chevron and a divider. bind builds the binding from an inflated view by looking up each
 * required child in a fixed order. It either returns a full binding or throws with the first id it
 * could not find. Callers then read and write the public fields, and getRoot returns the root
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.customer.R;

import androidx.viewbinding.ViewBinding;

public final class VehicleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView chevron;
    public final View loadBackground;
    public final View loadGradientBackground;
    public final ImageView loadIcon;
    public final TextView payloadNotification;
    public final View payloadNotificationBackground;
    public final TextView payloadPosition;
    public final TextView totalLoad;
    public final TextView truckEta;
    /**
     * A project TextView subclass rather than a plain TextView; bind casts to it, so the layout
     * must declare truckLoad with that class.
     */
    public final OutlinedTextView truckLoad;
    public final TextView truckNumber;
    public final View vehicleItemDivider;

    /**
     * Fifteen positional arguments: innerLayout follows chevron, and the root is passed again as
     * vehicleItem at the end. Many neighbours share the View or TextView type, so a swap compiles
     * but binds the wrong view.
     */
    public VehicleItemBinding(ConstraintLayout rootView, ImageView chevron, ConstraintLayout innerLayout, View loadBackground, View loadGradientBackground, ImageView loadIcon, TextView payloadNotification, View payloadNotificationBackground, TextView payloadPosition, TextView totalLoad, TextView truckEta, OutlinedTextView truckLoad, TextView truckNumber, View vehicleItemDivider, ConstraintLayout vehicleItem) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.loadBackground = loadBackground;
        this.loadGradientBackground = loadGradientBackground;
        this.loadIcon = loadIcon;
        this.payloadNotification = payloadNotification;
        this.payloadNotificationBackground = payloadNotificationBackground;
        this.payloadPosition = payloadPosition;
        this.totalLoad = totalLoad;
        this.truckEta = truckEta;
        this.truckLoad = truckLoad;
        this.truckNumber = truckNumber;
        this.vehicleItemDivider = vehicleItemDivider;
    }

    // Looks up every child view; the id of the first missing one is reported.
    public static VehicleItemBinding bind(View view) {
        // id starts at the first lookup and is reassigned just before each later one, so when the
        // chain stops it still holds the id that failed.
        int id = R.id.chevron;
        // findChildViewById searches the given view's children for the id and returns null when
        // none matches, which is what each following check tests.
        ImageView chevron = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chevron);
        if (chevron != null) {
            // Example: if chevron exists but innerLayout is missing, id is R.id.innerLayout at
            // this point, the null check fails and the message names innerLayout.
            id = R.id.innerLayout;
            ConstraintLayout innerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.innerLayout);
            if (innerLayout != null) {
                id = R.id.loadBackground;
                View loadBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loadBackground);
                if (loadBackground != null) {
                    id = R.id.loadGradientBackground;
                    View loadGradientBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loadGradientBackground);
                    if (loadGradientBackground != null) {
                        id = R.id.loadIcon;
                        ImageView loadIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loadIcon);
                        if (loadIcon != null) {
                            id = R.id.payloadNotification;
                            TextView payloadNotification = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.payloadNotification);
                            if (payloadNotification != null) {
                                id = R.id.payloadNotificationBackground;
                                View payloadNotificationBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.payloadNotificationBackground);
                                if (payloadNotificationBackground != null) {
                                    id = R.id.payloadPosition;
                                    TextView payloadPosition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.payloadPosition);
                                    if (payloadPosition != null) {
                                        id = R.id.totalLoad;
                                        TextView totalLoad = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.totalLoad);
                                        if (totalLoad != null) {
                                            id = R.id.truckEta;
                                            TextView truckEta = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.truckEta);
                                            if (truckEta != null) {
                                                id = R.id.truckLoad;
                                                // The cast assumes the layout declares truckLoad as
                                                // an OutlinedTextView; a view of another class there
                                                // throws ClassCastException instead of the
                                                // missing-view error.
                                                OutlinedTextView truckLoad = (OutlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.truckLoad);
                                                if (truckLoad != null) {
                                                    id = R.id.truckNumber;
                                                    TextView truckNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.truckNumber);
                                                    if (truckNumber != null) {
                                                        id = R.id.vehicleItemDivider;
                                                        View vehicleItemDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vehicleItemDivider);
                                                        if (vehicleItemDivider != null) {
                                                            // The root is cast only after every child is found;
                                                            // a view that is not a ConstraintLayout fails here
                                                            // with ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // The root fills both the rootView argument and the
                                                            // trailing vehicleItem argument.
                                                            return new VehicleItemBinding(root, chevron, innerLayout,
                                                                    loadBackground, loadGradientBackground, loadIcon,
                                                                    payloadNotification, payloadNotificationBackground,
                                                                    payloadPosition, totalLoad, truckEta, truckLoad,
                                                                    truckNumber, vehicleItemDivider, root);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
