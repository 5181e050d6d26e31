package app.createorder.logistics;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import app.map.LifecycleMapReferenceKt;
import app.order.create.OrderUiUtils;

@iu.e_2(c = "com.eltara.k.customer.orders.create.order.CreateOrderLogisticsPresenter$observeAddress$2", f = "CreateOrderLogisticsPresenter.kt", l = {}, m = "invokeSuspend")
public final class AddressLocationObserver extends iu.i_2 implements nu.r_2 {

    public Object location;
    public float zoom;
    public int index;

    public final LogisticsPresenter presenter;

    public AddressLocationObserver(LogisticsPresenter logisticsPresenter, gu.d_2<? super AddressLocationObserver> continuation) {
        super(4, (gu.d_2) continuation);
        this.presenter = logisticsPresenter;
    }

    @Override
    public final Object t(Object obj) {
        rj.b_2.m(obj);
        LatLng latLng = (LatLng) this.location;
        float f = this.zoom;
        // The index field holds the padding value passed to v().
        int i = this.index;
        CreateOrderLogisticsView createOrderLogisticsView = ((LogisticsPresenter) this.presenter).view;
        // The job site marker is shown only when the pricing has no destination write. An editable
        // destination gets no marker.
        boolean showJobSite = !OrderUiUtils.hasDestinationWrite(presenter.createOrderModel().getPricing());
        CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) createOrderLogisticsView;
        xu.i0_2 map = (xu.i0_2) fragment.mapDelegate.getValue(fragment, CreateOrderLogisticsFragment.delegatedProperties[1]);
        androidx.lifecycle.y_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // The camera and marker work is queued through awaitWhenCreated with the view lifecycle
        // owner, so it is tied to the fragment's view.
        LifecycleMapReferenceKt.awaitWhenCreated(map, viewLifecycleOwner, new JobSiteMarkerCallback(latLng, f, i, showJobSite, fragment));
        return cu.n_2.a;
    }

    // Each call builds a fresh instance holding its own location, zoom and padding, then runs it
    // at once. The receiver only serves as a factory.
    @Override
    public Object v(Object o, Object o1, Object o2, Object o3) {
        LatLng latLng = (LatLng) o;
        float zoom = ((Number) o1).floatValue();
        int padding = ((Number) o2).intValue();
        gu.d_2 continuation = (gu.d_2) o3;
        AddressLocationObserver addressLocationObserver = new AddressLocationObserver(this.presenter, continuation);
        addressLocationObserver.location = latLng;
        addressLocationObserver.zoom = zoom;
        addressLocationObserver.index = padding;
        cu.n_2 unit = cu.n_2.a;
        addressLocationObserver.t(unit);
        return unit;
    }
}
