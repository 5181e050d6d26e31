/*
 * Coroutine body that receives each new list of summary items and shows it in the fragment's
 * second list. On the first delivery it creates a SummaryAdapter and a LinearLayoutManager, and
 * scrolls to the position saved in the summary repository. On later deliveries it only hands the
 * list to the existing adapter, so the user's scroll position is not reset. create and invoke both
 * make a fresh instance bound to the same presenter and store the items in it before the body
 * runs.
 */
package app.order.summary;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentCreateOrderSummaryBinding;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.order.summary2.SummaryAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

@DebugMetadata(
        c = "com.eltara.k.customer.orders.create.summary.CreateOrderSummaryPresenter$onViewCreated$1",
        f = "CreateOrderSummaryPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final CreateOrderSummaryPresenter presenter;

    public ItemsCollector(CreateOrderSummaryPresenter presenter, Continuation<? super ItemsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object items, Continuation<?> completion) {
        // A new instance per call gives each emitted list its own items field.
        ItemsCollector collector = new ItemsCollector(this.presenter, (Continuation) completion);
        collector.items = items;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public Object invoke(Object items, Object completion) {
        List list = (List) items;
        Continuation continuation = (Continuation) completion;
        ItemsCollector collector = new ItemsCollector(this.presenter, continuation);
        collector.items = list;
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, without suspending.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List items = (List) this.items;
        CreateOrderSummaryPresenter presenter = this.presenter;
        OrderSummaryHost view = presenter.view;
        // Read before the adapter check, but used only when a new adapter and layout manager are
        // set up.
        int scrollPosition = presenter.summaryRepository.getScrollPosition();
        CreateOrderSummaryFragment fragment = (CreateOrderSummaryFragment) view;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(items, "items");
        // The binding comes through the fragment's view-binding delegate; secondList is the list
        // that shows the items.
        RecyclerView recyclerView = ((FragmentCreateOrderSummaryBinding) fragment.binding.getValue(fragment, CreateOrderSummaryFragment.propertyReferences[0])).secondList;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An existing SummaryAdapter means the list was already set up, so only its data is
        // replaced.
        if (adapter instanceof SummaryAdapter) {
            ((SummaryAdapter) adapter).updateList(items);
        } else {
            recyclerView.setAdapter(new SummaryAdapter(items, fragment.getPresenter()));
            LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
            // Scrolling before the manager is attached records a pending position, which is
            // applied on the list's next layout.
            manager.scrollToPosition(scrollPosition);
            recyclerView.setLayoutManager(manager);
        }
        return Unit.INSTANCE;
    }
}
