/*
 * View binding that keeps the root ConstraintLayout and one text view, textView; getRoot() returns
 * the root for use wherever a ViewBinding is taken.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextViewBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;

    public ConstraintTextViewBinding(ConstraintLayout rootView, TextView textView, View divider) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
