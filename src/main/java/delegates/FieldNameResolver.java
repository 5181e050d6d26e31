package delegates;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the view binding delegate of a fragment: the binding is made from the fragment's view
 * on first use and dropped when that view is destroyed.
 */
public final class FieldNameResolver {

    public static <T> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<View, T> viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }

    /**
     * The same delegate as viewBinding.
     */
    public static <T> FragmentViewBindingDelegate<T> bindView(Fragment fragment, Function1<View, T> viewBindingFactory) {
        return viewBinding(fragment, viewBindingFactory);
    }

    private FieldNameResolver() {
    }
}
