/*
 * Function that returns a back stack entry's view model store, resolving the entry through the
 * given lazy only when invoked, so the view model is held by that entry's store.
 */
package app.order3;

import androidx.navigation.NavBackStackEntry;

public final class ViewModelStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.Lazy entryLazy;

    @Override
    public Object invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.entryLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        return backStackEntry.getViewModelStore();
    }

    public ViewModelStoreFactory(kotlin.Lazy entryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.entryLazy = entryLazy;
    }

}
