/*
 * View binding for an order detail screen. A ConstraintLayout root holds nested content, bottom,
 * details and footer layouts, a map, address, date and time texts, a notes input, a status line,
 * an option switch and two buttons. Callers fill and read these views through the public fields
 * and attach the root with getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding for an included single-text layout rather than a raw view; its own getRoot
     * gives the TextView.
     */
    public final SingleTextBinding textBinding;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout detailsLayout;
    public final Button actionButton;
    public final TextView headerText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView image;
    /**
     * A MapView needs the hosting screen to forward its lifecycle calls, such as onCreate,
     * onResume, onPause and onDestroy, before it shows a map.
     */
    public final MapView mapView;
    public final TextView addressText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView notesText;
    public final TextView infoText;
    public final EditText notesInput;
    public final TextView statusText;
    public final SwitchCompat optionSwitch;
    public final Button submitButton;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;

    /**
     * Twenty-nine views are taken by position, and many neighbouring parameters share the TextView
     * or ImageView type. A swapped argument therefore still compiles but wires the wrong view to a
     * field, so call sites must match this parameter list exactly.
     */
    public OrderDetailBinding(ConstraintLayout rootView, Placeholder placeholder, SingleTextBinding textBinding, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, ConstraintLayout detailsLayout, Button actionButton, NestedScrollView scrollView, TextView headerText, ImageView headerIcon, TextView headerLabel, TextView titleText, TextView titleLabel, TextView subtitleText, ImageView image, MapView mapView, TextView addressText, TextView dateText, TextView timeText, ImageView notesIcon, TextView notesText, TextView notesLabel, TextView infoText, EditText notesInput, TextView statusText, SwitchCompat optionSwitch, Button submitButton, ConstraintLayout footerLayout, TextView footerText) {
        this.rootView = rootView;
        this.textBinding = textBinding;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.detailsLayout = detailsLayout;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.mapView = mapView;
        this.addressText = addressText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.notesText = notesText;
        this.infoText = infoText;
        this.notesInput = notesInput;
        this.statusText = statusText;
        this.optionSwitch = optionSwitch;
        this.submitButton = submitButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
