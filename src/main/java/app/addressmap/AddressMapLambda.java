package app.addressmap;

import com.eltara.customer.orders.create.address.map.AddressMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs in the map scope while the address of the pin is still loading (ResultObserver's loading
 * branch): the pin shows the coordinates under it until the address arrives. A newer point or a
 * search cancels it with the scope's other children.
 */
public final class AddressMapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressMapPresenter presenter;

    public AddressMapLambda(AddressMapPresenter presenter, Continuation<? super AddressMapLambda> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddressMapLambda(presenter, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AddressMapLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Without a created map there is no camera yet, and nothing is shown.
        CameraPosition position = ((AddressMapFragment) presenter.view).getCameraPosition();
        if (position != null && position.target != null) {
            presenter.showCoordinates(position.target);
        }
        return Unit.INSTANCE;
    }
}
