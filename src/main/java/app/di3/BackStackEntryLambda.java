package app.di3;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

/**
 * Kind 0 builds a saved-state factory for a back stack entry, kind 1 returns the view model store
 * of a lazily resolved back stack entry.
 */
public final class BackStackEntryLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public final Object owner;

    /**
     * Kind 1 keeps the lazy entry and resolves it only when invoke() runs.
     */
    public BackStackEntryLambda(Lazy backStackEntry, KProperty property) {
        super(0);
        kind = 1;
        source = backStackEntry;
        owner = null;
    }

    @Override
    public Object invoke() {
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
                    NavBackStackEntry value = (NavBackStackEntry) ((Lazy) source).getValue();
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
