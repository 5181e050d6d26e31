package binding;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

/**
 * Creates the view-binding delegate of a fragment.
 */
public final class FieldNameResolver {

    private FieldNameResolver() {
    }

    /**
     * The binding is made from the fragment's view on first use and dropped with that view.
     */
    public static <T> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<View, T> viewBindingFactory) {
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }
}
