package databinding;

import android.view.View;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * A list row that is only a loading indicator; loadingIndicator is the root.
 */
public final class ViewHolderLoadingBinding implements ViewBinding {
    public final BackgroundLoadingIndicator rootView;
    public final BackgroundLoadingIndicator loadingIndicator;

    public ViewHolderLoadingBinding(BackgroundLoadingIndicator rootView) {
        this.rootView = rootView;
        this.loadingIndicator = rootView;
    }

    @Override
    public BackgroundLoadingIndicator getRoot() {
        return this.rootView;
    }
}
