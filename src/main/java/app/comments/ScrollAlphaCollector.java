/*
 * Sets the comments list's alpha from each value of the tickets model's zoom level flow. For every
 * value it finds the index of the selected payload in the ticket comments list and fades the list
 * by the distance between that value and the index. With no selection, a non-Selected state, no
 * list or no match, the list stays fully opaque. Its body never suspends, so each value is handled
 * synchronously.
 */
package app.comments;

import com.eltara.k.common.payload.ticket.TicketsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ticket.observe.SelectionState;

import java.util.Iterator;
import java.util.List;

import app.model3.Payload;

@DebugMetadata(
        c = "com.eltara.k.common.payload.ui.comments.CommentsPresenter$observeScrollPosition$1",
        f = "CommentsPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScrollAlphaCollector extends SuspendLambda implements Function2<Float, Continuation<? super Unit>, Object> {
    public Object fraction;
    public final CommentsPresenter presenter;

    public ScrollAlphaCollector(CommentsPresenter commentsPresenter, Continuation<? super ScrollAlphaCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = commentsPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create and invoke both build a fresh instance per value, so the fraction field is never
        // shared between emissions.
        ScrollAlphaCollector scrollAlphaCollector = new ScrollAlphaCollector(this.presenter, (Continuation) continuation);
        scrollAlphaCollector.fraction = obj;
        return (Continuation) scrollAlphaCollector;
    }

    @Override
    public final Object invoke(Float f, Continuation<? super Unit> continuation) {
        ScrollAlphaCollector scrollAlphaCollector = new ScrollAlphaCollector(this.presenter, (Continuation) continuation);
        scrollAlphaCollector.fraction = f;
        return scrollAlphaCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.fraction;
        // A null value leaves the alpha unchanged.
        if (obj2 == null) {
            return Unit.INSTANCE;
        }
        ((Number) obj2).floatValue();
        float scrollY = ((Number) obj2).floatValue();
        CommentsPresenter commentsPresenter = this.presenter;
        SelectionState selection = commentsPresenter.ticketsModel.getSelectedTicket().getValue();
        // num becomes the selected payload's index. With index 2, a value of 2.0 gives alpha 1,
        // 2.5 gives 0 and 3.0 gives 1 again, so the list is invisible halfway between positions.
        Integer num = null;
        if (selection != null) {
            // Reads the current ViewState's list without waiting, so a list not loaded yet leaves
            // num null.
            List<Payload> payloads = commentsPresenter.ticketsModel.getComments().getValue().getValue();
            if (payloads != null) {
                Iterator<Payload> it = payloads.iterator();
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        String str = it.next().id;
                        // A selection that is not a Selected compares each id against null.
                        SelectionState.Selected selected = selection instanceof SelectionState.Selected ? (SelectionState.Selected) selection : null;
                        if (Intrinsics.areEqual(str, selected == null ? null : selected.payloadId)) {
                            num = new Integer(i);
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if ((num != null ? 1 : 0) != 0) {
                    num = num;
                }
            }
        }
        // Fades the list depending on how far the scroll position is from the selected payload
        float range = num == null ? 1.0F : Math.abs(Math.abs(scrollY - num.intValue()) * 2 - 1);
        ((TicketsFragment) commentsPresenter.view).getRecyclerView().setAlpha(range);
        return Unit.INSTANCE;
    }
}
