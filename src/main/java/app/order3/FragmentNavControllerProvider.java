/*
 * A zero-argument Kotlin function that, on each call, finds the fragment's navigation controller
 * and returns the back-stack entry for the stored destination id.
 */
package app.order3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

public final class FragmentNavControllerProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int destinationId;

    public FragmentNavControllerProvider(Fragment fragment, int destinationId) {
        super(0);
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        int destinationId = this.destinationId;
        // AndroidX throws IllegalArgumentException here if that destination is not on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
    }
}
