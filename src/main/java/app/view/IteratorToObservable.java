package app.view;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;

import ys.e_2;

public class IteratorToObservable implements e_2 {
    @Override
    public Object apply(Object viewList) throws Exception {
        // One iterator is shared, so each subscription takes the next view or completes when none
        // remain.
        return RxJavaPlugins.onAssembly(new et.b_2(new ViewIteratorEmitter(((Collection) viewList).iterator())));
    }
}
