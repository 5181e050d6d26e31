/*
 * Turns a (location, zoom, padding) triple from the presenter into a map update on the logistics
 * fragment. invoke copies the three values into a fresh instance and runs invokeSuspend at once;
 * invokeSuspend never suspends and returns Unit. invokeSuspend reads the pricing from the
 * presenter's order model to decide whether the job-site marker is drawn. It then hands a
 * JobSiteMarkerCallback to the fragment's map.
 */
package app.createorder.logistics;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import app.map.LifecycleMapReferenceKt;
import app.order.create.OrderUiUtils;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.Deferred;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.eltara.k.customer.orders.create.order.CreateOrderLogisticsPresenter$observeAddress$2", f = "CreateOrderLogisticsPresenter.kt", l = {}, m = "invokeSuspend")
public final class AddressLocationObserver extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    // Holds the LatLng set by invoke; it is typed Object and cast back in invokeSuspend.
    public Object location;
    public float zoom;
    // Third argument of invoke; it reaches JobSiteMarkerCallback as the padding applied to all
    // four map edges.
    public int index;

    public final LogisticsPresenter presenter;

    public AddressLocationObserver(LogisticsPresenter logisticsPresenter, Continuation<? super AddressLocationObserver> continuation) {
        super(4, (Continuation) continuation);
        this.presenter = logisticsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LatLng latLng = (LatLng) this.location;
        float f = this.zoom;
        int i = this.index;
        CreateOrderLogisticsView createOrderLogisticsView = ((LogisticsPresenter) this.presenter).view;
        // The marker is drawn only when the pricing has no destination write. For example,
        // hasDestinationWrite true gives showJobSite false, so the map only recenters.
        boolean showJobSite = !OrderUiUtils.hasDestinationWrite(presenter.createOrderModel().getPricing());
        CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) createOrderLogisticsView;
        // The map is a Deferred taken from the fragment's delegated property at index 1.
        Deferred map = (Deferred) fragment.mapDelegate.getValue(fragment, CreateOrderLogisticsFragment.delegatedProperties[1]);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // The drawing work goes to the callback, which receives the GoogleMap; the fragment's view
        // lifecycle owner is passed along with the Deferred map.
        LifecycleMapReferenceKt.awaitWhenCreated(map, viewLifecycleOwner, new JobSiteMarkerCallback(latLng, f, i, showJobSite, fragment));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        LatLng latLng = (LatLng) o;
        float zoom = ((Number) o1).floatValue();
        int padding = ((Number) o2).intValue();
        Continuation continuation = (Continuation) o3;
        AddressLocationObserver addressLocationObserver = new AddressLocationObserver(this.presenter, continuation);
        addressLocationObserver.location = latLng;
        addressLocationObserver.zoom = zoom;
        addressLocationObserver.index = padding;
        Unit unit = Unit.INSTANCE;
        // Runs synchronously within this call; the Unit argument passes throwOnFailure.
        addressLocationObserver.invokeSuspend(unit);
        return unit;
    }
}
