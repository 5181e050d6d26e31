/*
 * Coroutine block run for each emitted pair whose second item is the list of screens for the
 * tickets pager. invokeSuspend turns each screen into a FragmentEntry with a TicketLoadAction. If
 * the pager already has a PageFragmentAdapter, the entries are pushed into it when they differ; if
 * not, a new adapter is built and the padding, clipping and page callback are set up. In both
 * cases it then scrolls to the ticket from getOrderIds when a scroll is pending. invoke makes a
 * fresh instance via create, which stores the pair in latestScreens.
 */
package app.customer.tickets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.ResultKt;
import app.ticket.observe.RecyclerViewPredicate;
import app.ticket.observe.SelectionState;
import app.ticket.observe.TicketLoadAction;
import app.ticket.observe.TicketsPagerCallback;
import adapters.FragmentEntry;
import adapters.PageFragmentAdapter;

import com.eltara.k.common.payload.ticket.TicketsFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@DebugMetadata(
        f = "CustomerTicketsPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.eltara.k.customer.payloads.details.pages.CustomerTicketsPresenter$observeScreens$1"
)
@SuppressWarnings("unchecked")
public final class ObserveScreensContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CustomerTicketsPresenter presenter;

    // The Pair emitted for this run; only its second element is read.
    public Object latestScreens;

    public ObserveScreensContinuation(
            CustomerTicketsPresenter presenter,
            Continuation<? super ObserveScreensContinuation> continuation
    ) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        Pair pair = (Pair)this.latestScreens;
        List screens = (List) pair.getSecond();

        TicketsFragment ticketsFragment = (TicketsFragment)presenter.view;
        // Both the view and the screens list must be non-null; either check throws otherwise.
        Objects.requireNonNull(ticketsFragment);
        Intrinsics.checkNotNullParameter(screens, "screens");

        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screens, 10));

        for (SelectionState screen : (List<SelectionState>) screens) {
            // Each entry pairs the screen with a load action bound to that screen and to the
            // fragment.
            TicketLoadAction loadAction = new TicketLoadAction(screen, ticketsFragment);
            list.add(new FragmentEntry(screen, loadAction));
        }

        ViewPager2 viewPager = ticketsFragment.getPager();

        RecyclerView.Adapter adapter = viewPager.getAdapter();
        // equal is reused as a flag and ends up true only when the pager lacks a
        // PageFragmentAdapter, meaning a new one must be built.
        boolean equal = adapter instanceof PageFragmentAdapter;

        if (equal) {
            PageFragmentAdapter pageFragmentAdapter = (PageFragmentAdapter)adapter;

            ArrayList newSources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (FragmentEntry newEntry : (ArrayList<FragmentEntry>) list) {
                newSources.add(newEntry.value);
            }

            Iterable pages = pageFragmentAdapter.pages;

            ArrayList oldSources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));

            for (FragmentEntry oldEntry : (Iterable<FragmentEntry>) pages) {
                oldSources.add(oldEntry.value);
            }

            // Entries are compared by their value lists rather than by identity, so an emission
            // with the same values in the same order leaves the adapter alone. Otherwise
            // pendingUpdate is raised before the new entries go into pagesFlow.
            if (!Intrinsics.areEqual(newSources, oldSources)) {
                pageFragmentAdapter.pendingUpdate = true;
                pageFragmentAdapter.pagesFlow.setValue(list);
            }
            equal = false;

        } else {
            equal = true;
        }

        if (equal) {
            FragmentManager fragmentManager = ticketsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");

            Lifecycle lifecycle = ticketsFragment.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");

            // Built once per pager. Later emissions find this adapter and take the update branch
            // above, so the padding, clipping and callback setup below runs only when no
            // PageFragmentAdapter was present.
            viewPager.setAdapter(new PageFragmentAdapter<>(list, fragmentManager, lifecycle));
            viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            // The RecyclerView child is chosen by RecyclerViewPredicate; if none matches, its
            // padding and nested scrolling stay as they are.
            RecyclerView recyclerView = (RecyclerView) SequencesKt.firstOrNull(
                    SequencesKt.filter(ViewGroupKt.getChildren(viewPager), RecyclerViewPredicate.instance));

            if (recyclerView != null) {
                // Start and end padding both become paddingMedium, while top and bottom keep their
                // current values.
                int paddingStart = recyclerView.getResources()
                        .getDimensionPixelSize(com.eltara.k.customer.R.dimen.paddingMedium);
                int paddingEnd = recyclerView.getResources()
                        .getDimensionPixelSize(com.eltara.k.customer.R.dimen.paddingMedium);

                int paddingTop = recyclerView.getPaddingTop();
                int paddingBottom = recyclerView.getPaddingBottom();
                recyclerView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
                recyclerView.setNestedScrollingEnabled(false);
            }

            // Turning off child clipping and clip-to-padding lets content draw into the padding
            // area instead of being cut at its edge. Children that are not ViewGroups are skipped.
            for (int i = 0; i < viewPager.getChildCount(); ++i) {
                View view = viewPager.getChildAt(i);

                if (view == null) {
                    throw new IndexOutOfBoundsException();
                }

                ViewGroup viewGroup = null;

                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup)view;
                }

                if (viewGroup != null) {
                    viewGroup.setClipChildren(false);
                    viewGroup.setClipToPadding(false);
                }
            }

            // The page change callback is registered only in this branch, so it is not added again
            // on every emission. The fragment's presenter is told the pager is ready only after
            // registration.
            TicketsPagerCallback pagerCallback = new TicketsPagerCallback(ticketsFragment,
                    viewPager);
            viewPager.registerOnPageChangeCallback(pagerCallback);
            ticketsFragment.getPresenter().onPagerReady();
        }

        // Runs after either branch. indexOf relies on TicketSelection equality, so when the
        // ordered ticket is not among the screens it yields -1, and that value is passed on
        // unchanged.
        if (presenter.viewModel.isScrollPending() ) {
            presenter.viewModel.setLoading(false);
            CustomerTicketsViewModel viewModel = presenter.viewModel;
            String payload = viewModel.getOrderIds().payloadId;
            String order = presenter.viewModel.getOrderIds().orderId;
            String orderItem = presenter.viewModel.getOrderIds().orderItemId;
            int newTicketIndex = screens.indexOf(new SelectionState.TicketSelection(payload, order, orderItem));
            viewModel.setTelnoRioHeight(newTicketIndex);
        }

        return Unit.INSTANCE;
    }// invokeSuspend(Object)

    @Override
    public final Continuation<Unit> create(
            Object screens,
            Continuation<?> completion
    ) {
        // A fresh instance per emission holds its own pair in latestScreens.
        ObserveScreensContinuation continuation = new ObserveScreensContinuation(presenter,
                (Continuation)completion);
        continuation.latestScreens = screens;
        return (Continuation)continuation;
    }// create(Object?, Object?)

    @Override
    public Object invoke(Object pair, Object continuation) {
        // Runs invokeSuspend at once with Unit as the result; the body has no suspending call.
        return ((ObserveScreensContinuation)(Continuation)create(pair, (Continuation<?>) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
