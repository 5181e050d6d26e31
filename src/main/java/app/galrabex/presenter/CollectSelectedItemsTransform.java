/*
 * For each emitted selection map, counts its entries and passes the count, formatted into the
 * filter string, to the presenter's title handler. create stores the emitted map in L$0 on a new
 * instance bound to the same presenter. invoke then runs invokeSuspend at once; it never suspends
 * and returns Unit.
 */
package app.galrabex.presenter;

import com.eltara.k.customer.R;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.item.mix.catalog.overview.GalraBexOverviewPresenter$collectSelectedItems$1", f = "GalraBexOverviewPresenter.kt", l = {}, m = "invokeSuspend")
public final class CollectSelectedItemsTransform extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final GalraBexOverviewPresenter this$0;

    // Arity 2 matches invoke(map, continuation); the presenter supplies both the strings and the
    // title handler.
    public CollectSelectedItemsTransform(GalraBexOverviewPresenter galraBexOverviewPresenter, Continuation<? super CollectSelectedItemsTransform> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = galraBexOverviewPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectSelectedItemsTransform collectSelectedItemsTransform = new CollectSelectedItemsTransform(this.this$0, (Continuation) continuation);
        collectSelectedItemsTransform.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collectSelectedItemsTransform;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CollectSelectedItemsTransform) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map selectedItems = (Map) this.L$0;
        GalraBexOverviewPresenter galraBexOverviewPresenter = this.this$0;
        // The count is the number of map entries. Two selected categories put 2 into the title,
        // and an empty map puts 0.
        galraBexOverviewPresenter.titleHandler.onMixSelected(galraBexOverviewPresenter.strings.formatString(R.string.kMCapp_createNewOrderMix_filter_filter, new Object[]{new Integer(selectedItems.size())}));
        return Unit.INSTANCE;
    }
}
