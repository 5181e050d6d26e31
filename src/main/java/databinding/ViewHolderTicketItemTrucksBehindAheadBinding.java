/*
 * Holds the views that show the current truck and its neighbours on a ticket: an icon, a number
 * and a title for each of the current truck, the truck ahead and the truck behind. The ahead and
 * behind sides also each get a divider and a ConstraintLayout Group, while the current truck has
 * neither. The constructor stores all fourteen arguments in field order, and getRoot returns the
 * root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

/**
 * The trucks before and after this one.
 */
public final class ViewHolderTicketItemTrucksBehindAheadBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView currentTruckIcon;
    public final TextView currentTruckNumber;
    public final TextView currentTruckTitle;
    /**
     * A Group applies its visibility to every view it references, so one visibility call shows or
     * hides the whole ahead block.
     */
    public final Group truckAhead;
    public final View truckAheadDivider;
    public final ImageView truckAheadIcon;
    public final TextView truckAheadNumber;
    public final TextView truckAheadTitle;
    /**
     * The same kind of Group for the behind side, switched independently of truckAhead.
     */
    public final Group truckBehind;
    public final View truckBehindDivider;
    public final ImageView truckBehindIcon;
    public final TextView truckBehindNumber;
    public final TextView truckBehindTitle;

    public ViewHolderTicketItemTrucksBehindAheadBinding(ConstraintLayout rootView, ImageView currentTruckIcon, TextView currentTruckNumber, TextView currentTruckTitle, Group truckAhead, View truckAheadDivider, ImageView truckAheadIcon, TextView truckAheadNumber, TextView truckAheadTitle, Group truckBehind, View truckBehindDivider, ImageView truckBehindIcon, TextView truckBehindNumber, TextView truckBehindTitle) {
        this.rootView = rootView;
        this.currentTruckIcon = currentTruckIcon;
        this.currentTruckNumber = currentTruckNumber;
        this.currentTruckTitle = currentTruckTitle;
        this.truckAhead = truckAhead;
        this.truckAheadDivider = truckAheadDivider;
        this.truckAheadIcon = truckAheadIcon;
        this.truckAheadNumber = truckAheadNumber;
        this.truckAheadTitle = truckAheadTitle;
        this.truckBehind = truckBehind;
        this.truckBehindDivider = truckBehindDivider;
        this.truckBehindIcon = truckBehindIcon;
        this.truckBehindNumber = truckBehindNumber;
        this.truckBehindTitle = truckBehindTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
