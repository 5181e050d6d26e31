package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Divider row of the poured volume list; the root is the divider.
 */
public final class ViewHolderPouredVolumeDividerBinding implements ViewBinding {
    public final View rootView;
    public final View divider;

    public ViewHolderPouredVolumeDividerBinding(View rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
