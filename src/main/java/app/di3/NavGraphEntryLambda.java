package app.di3;

import androidx.fragment.app.Fragment;

/**
 * The entry for navId is looked up on every call to d(), not once at construction.
 */
public final class NavGraphEntryLambda extends ou.j_2 implements nu.a_2 {
    public final Fragment fragment;
    public final int navId;

    @Override
    public Object d() {
        return qc.c_2.k(fragment).d(navId);
    }

    public NavGraphEntryLambda(Fragment fragment, int navId) {
        super(0);
        this.fragment = fragment;
        this.navId = navId;
    }
}
