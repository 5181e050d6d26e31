/*
 * Wraps the collection's iterator in a Maybe that emits one view per subscription, passed through
 * RxJava's assembly hook.
 */
package app.view;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;

import io.reactivex.functions.Function;

public class IteratorToObservable implements Function {
    @Override
    public Object apply(Object viewList) throws Exception {
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeCreate(new ViewIteratorEmitter(((Collection) viewList).iterator())));
    }
}
