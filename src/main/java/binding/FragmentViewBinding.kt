package binding

import android.view.View
import androidx.fragment.app.Fragment
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate

/**
 * `val binding by viewBinding(XBinding::bind)` in a fragment: the delegate of FieldNameResolver.
 */
fun <T> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FieldNameResolver.viewBinding(this, viewBindingFactory)
