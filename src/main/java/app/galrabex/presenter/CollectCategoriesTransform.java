/*
 * Combines a view state and a selection map into a single Pair, so that one collector can handle
 * both together. invoke stores the two values in L$0 and L$1 on a new instance and runs
 * invokeSuspend at once; it returns the pair without suspending.
 */
package app.galrabex.presenter;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

import network.ViewState;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewPresenter$collectCategories$1", f = "GalraBexOverviewPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectCategoriesTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public Object L$1;

    // Arity 3 covers the view state, the map and the continuation.
    public CollectCategoriesTransform(Continuation<? super CollectCategoriesTransform> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewState viewState = (ViewState) obj;
        Map map = (Map) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each pair's inputs separate from earlier calls.
        CollectCategoriesTransform collectCategoriesTransform = new CollectCategoriesTransform(continuation);
        collectCategoriesTransform.L$0 = viewState;
        collectCategoriesTransform.L$1 = map;
        return ((CollectCategoriesTransform) collectCategoriesTransform).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A failed resumption is rethrown above, before any pair is built.
        return new Pair<>((ViewState) this.L$0, (Map) this.L$1);
    }
}
