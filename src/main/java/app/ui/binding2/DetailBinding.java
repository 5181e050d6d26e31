/*
 * Holds the views of a detail layout that code reads or changes after inflation: a title, a value
 * text, a footer text and two Group widgets. Changing a Group's visibility shows or hides every
 * view it references at once, which is why the groups are kept rather than each member view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    /**
     * Setting this group's visibility applies to all the views the layout lists in it.
     */
    public final Group firstGroup;
    public final TextView valueText;
    public final Group secondGroup;
    public final TextView footerText;

    public DetailBinding(ConstraintLayout rootView, ImageView deleted, TextView titleText,
            TextView reservationNumberHeader, Group firstGroup, View divider, ImageView durationIcon,
            TextView valueText, TextView remarks, Group secondGroup, View line, ImageView metadataIcon,
            TextView footerText, TextView grantReceipt) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstGroup = firstGroup;
        this.valueText = valueText;
        this.secondGroup = secondGroup;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
