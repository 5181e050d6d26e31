package app.di3;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The entry for navId is looked up on every call to invoke(), not once at construction.
 */
public final class NavGraphEntryLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int navId;

    @Override
    public Object invoke() {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(navId);
    }

    public NavGraphEntryLambda(Fragment fragment, int navId) {
        super(0);
        this.fragment = fragment;
        this.navId = navId;
    }
}
