package app.di3;

import androidx.navigation.NavBackStackEntry;

/**
 * Kind 0 builds a saved-state factory for a back stack entry, kind 1 returns the view model store
 * of a lazily resolved back stack entry.
 */
public final class BackStackEntryLambda extends ou.j_2 implements nu.a_2 {
    public final int kind;
    public final Object source;
    public final Object owner;

    /**
     * Kind 1 keeps the lazy entry and resolves it only when d() runs.
     */
    public BackStackEntryLambda(cu.d_2 backStackEntry, uu.h_2 property) {
        super(0);
        kind = 1;
        source = backStackEntry;
        owner = null;
    }

    @Override
    public Object d() {
        switch (kind) {
            case 0:
                {
                    ViewModelFactory viewModelFactory = (ViewModelFactory) source;
                    NavBackStackEntry entry = (NavBackStackEntry) owner;
                    // A new factory is built on every call, with the entry as saved-state owner.
                    return new SavedStateViewModelFactory<>(viewModelFactory, entry, null, 4);
                }
            default:
                {
                    // The lazy entry is read only here, so it stays unresolved until its view
                    // model store is first needed.
                    NavBackStackEntry value = (NavBackStackEntry) ((cu.d_2) source).getValue();
                    return value.getViewModelStore();
                }
        }
    }

    /**
     * Kind 0: source holds the factory and owner holds the entry.
     */
    public BackStackEntryLambda(ViewModelFactory viewModelFactory, NavBackStackEntry owner) {
        super(0);
        kind = 0;
        source = viewModelFactory;
        this.owner = owner;
    }
}
