/*
 * Supplies, on demand, the navigation back stack entry of the mix chooser graph as seen from the
 * given fragment, so objects can be scoped to that graph.
 */
package app.customer.mixcatalog;

import androidx.fragment.app.Fragment;
import com.eltara.k.customer.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class MixChooserGraphProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override // functions.Function0
    public Object invoke() {
        // Navigation throws IllegalArgumentException here when the graph is not on the back stack.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.mixChooserGraph);
    }

    public MixChooserGraphProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }
}
