/*
 * Coroutine body that runs once per emitted horizontal scroll position and fades the map overlay
 * and the vehicle marker to match. Each invoke builds a fresh instance holding the presenter and
 * the new position, then runs invokeSuspend straight away. invokeSuspend finds the selected
 * payload's index in the view model's comments list. It turns the distance between that index and
 * the scroll position into an alpha, and writes that same alpha to the fragment's overlay layout
 * and to its mapController marker.
 */
package app.payloads;

import android.os.RemoteException;

import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import app.model3.Payload;

import network.ViewState;

import kotlin.jvm.functions.Function2;

import app.ticket.observe.SelectionState;

import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.eltara.k.customer.payloads.details.pages.ui.MapHeaderPresenter$observeHorizontalScrollPosition$1", f = "MapHeaderPresenter.kt", l = {}, m = "invokeSuspend")
public final class HorizontalScrollAlphaBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scrollPosition;
    public final MapHeaderPresenter presenter;

    public HorizontalScrollAlphaBlock(MapHeaderPresenter mapHeaderPresenter, kotlin.coroutines.Continuation<? super HorizontalScrollAlphaBlock> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.presenter = mapHeaderPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        HorizontalScrollAlphaBlock horizontalScrollAlphaBlock = new HorizontalScrollAlphaBlock(this.presenter, (kotlin.coroutines.Continuation) continuation);
        // The value passed to create is kept in scrollPosition, which is the only input
        // invokeSuspend reads besides the presenter.
        horizontalScrollAlphaBlock.scrollPosition = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) horizontalScrollAlphaBlock;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Float position = (Float) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        HorizontalScrollAlphaBlock horizontalScrollAlphaBlock = new HorizontalScrollAlphaBlock(this.presenter, continuation);
        horizontalScrollAlphaBlock.scrollPosition = position;
        return horizontalScrollAlphaBlock.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Float f = (Float) this.scrollPosition;
        // A null position returns at once and leaves both alphas untouched.
        if (f == null) {
            return Unit.INSTANCE;
        }
        float floatValue = f.floatValue();
        MapHeaderPresenter mapHeaderPresenter = this.presenter;
        SelectionState selectionState = mapHeaderPresenter.viewModel.getSelectedTicket().getValue();
        Integer selectedIndex = null;
        // With no selection, selectedIndex stays null and the alpha below is 1.
        if (selectionState != null) {
            List list = (List) ((ViewState) mapHeaderPresenter.viewModel.getComments().getValue()).getValue();
            if (list != null) {
                Iterator it = list.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // When no payload matches, the index becomes -1, which leaves
                        // selectedIndex null and the alpha at 1.
                        index = -1;
                        break;
                    }
                    String str = ((Payload) it.next()).id;
                    // Unless the selection is a Selected, each id is compared with null, so only a
                    // payload whose id is null could match.
                    SelectionState.Selected selected = selectionState instanceof SelectionState.Selected ? (SelectionState.Selected) selectionState : null;
                    if (Intrinsics.areEqual(str, selected != null ? selected.payloadId : null)) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    selectedIndex = index;
                }
            }
        }
        // Fully opaque on the selected page, fading out halfway to a neighbouring page
        float f2;
        if (selectedIndex == null) {
            f2 = 1.0f;
        } else {
            // Example with selectedIndex 2: position 2.0 gives |0 - 1| = 1, position 2.25 gives
            // |0.5 - 1| = 0.5, position 2.5 gives 0, and position 3.0 gives |2 - 1| = 1 again.
            f2 = Math.abs((Math.abs(floatValue - selectedIndex.intValue()) * 2) - 1);
        }
        ((CustomerTicketsFragment) mapHeaderPresenter.view).getBinding13().mapOverlayLayout.setAlpha(f2);
        com.google.android.gms.maps.model.Marker marker = ((CustomerTicketsFragment) mapHeaderPresenter.view).mapController;
        // mapController is null when MapMarkersBlock added no vehicle marker, and then only the
        // overlay is faded.
        if (marker != null) {
            marker.setAlpha(f2);
        }
        return Unit.INSTANCE;
    }
}
