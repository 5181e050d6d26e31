package app.order3;

import androidx.navigation.NavBackStackEntry;

/**
 * Supplies the view model store of the back stack entry held by entryLazy.
 */
public final class ViewModelStoreFactory extends ou.j_2 implements nu.a_2 {

    public final cu.d_2 entryLazy;

    /**
     * The store belongs to that entry, so view models kept in it live as long as the entry stays
     * on the back stack.
     */
    @Override
    public Object d() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.entryLazy.getValue();
        xo.c_2.b(backStackEntry, "backStackEntry");
        return backStackEntry.getViewModelStore();
    }

    public ViewModelStoreFactory(cu.d_2 entryLazy, uu.h_2 property) {
        super(0);
        this.entryLazy = entryLazy;
    }

}
