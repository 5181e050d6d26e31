/*
 * Redraws the address section of the logistics fragment for each (LocalAddress, Site) pair it
 * receives. invoke copies both values into a new instance and calls invokeSuspend straight away,
 * so the UI update finishes within that call. The update runs in a fixed sequence: map and marker
 * visibility from the address, then input styling from the pricing's destination-write flag, then
 * the delivery-pin label from the site. After that come the address text from all three, and last
 * the enabled state of the address views. Either argument may be null, and each step handles that
 * case.
 */
package app.createorder.logistics;

import android.view.View;

import app.address2.LocalAddress;
import app.display.AddressFormatter;
import app.order.create.OrderUiUtils;
import app.utils.AnnouncementDao;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import site.model.Site;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.eltara.k.customer.orders.create.order.CreateOrderLogisticsPresenter$observeAddress$3", f = "CreateOrderLogisticsPresenter.kt", l = {}, m = "invokeSuspend")
public final class AddressStateObserver extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Nullable LocalAddress for the current run; null hides the whole map block.
    public Object address;
    // Nullable Site; null means no job site is chosen.
    public Object site;

    // Supplies the view, the order model, strings and resources used by every step.
    public final LogisticsPresenter presenter;

    public AddressStateObserver(LogisticsPresenter logisticsPresenter, Continuation<? super AddressStateObserver> continuation) {
        super(3, (Continuation) continuation);
        this.presenter = logisticsPresenter;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LocalAddress localAddress = (LocalAddress) o;
        Site site2 = (Site) o1;
        Continuation continuation = (Continuation) o2;
        // A fresh instance per call keeps one pair's values from leaking into another run.
        AddressStateObserver addressStateObserver = new AddressStateObserver(this.presenter, continuation);
        addressStateObserver.address = localAddress;
        addressStateObserver.site = site2;
        Unit unit = Unit.INSTANCE;
        addressStateObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalAddress localAddress = (LocalAddress) this.address;
        Site site2 = (Site) this.site;
        // Three outcomes. No address hides the map, the prompt and the marker. A blank address
        // text shows the map with the check-delivery prompt instead of the marker. A non-blank
        // address shows the map with the marker.
        if (localAddress != null) {
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().jobSiteAddressMap.setVisibility(View.VISIBLE);
            if (AnnouncementDao.isBlank(localAddress.address)) {
                ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().shipToMarker.setVisibility(View.GONE);
                ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().checkDeliveryLocation.root.setVisibility(View.VISIBLE);
            } else {
                ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().checkDeliveryLocation.root.setVisibility(View.GONE);
                ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().shipToMarker.setVisibility(View.VISIBLE);
            }
        } else {
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().jobSiteAddressMap.setVisibility(View.GONE);
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().checkDeliveryLocation.root.setVisibility(View.GONE);
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().shipToMarker.setVisibility(View.GONE);
        }
        // With destination write, the address input is styled as a selectable button with an
        // arrow. Without it, the background is cleared and the arrow hidden.
        if (OrderUiUtils.hasDestinationWrite(presenter.createOrderModel().getPricing())) {
            CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view;
            fragment.getBinding1().addressInput.setBackgroundResource(R.drawable.place_order_select_button);
            fragment.getBinding1().jobSiteAddressInputArrow.setVisibility(View.VISIBLE);
        } else {
            CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view;
            fragment.getBinding1().addressInput.setBackground(null);
            fragment.getBinding1().jobSiteAddressInputArrow.setVisibility(View.GONE);
        }
        // The delivery-location pin label is visible exactly when a site is set.
        if (site2 == null) {
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().pinIsDeliveryLocation.setVisibility(View.GONE);
        } else {
            ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().pinIsDeliveryLocation.setVisibility(View.VISIBLE);
        }
        // Example: site set, address null and no destination write gives the not-available
        // abbreviation. Site null and no destination write gives the job-site-not-selected error.
        // If either value is missing and destination write is on, the order-address hint is shown.
        // Only when both are present is the address formatted by AddressFormatter.
        String formattedAddress = site2 == null || localAddress == null
                ? OrderUiUtils.hasDestinationWrite(presenter.createOrderModel().getPricing()) ? presenter.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_hint_orderAddress)
                : site2 == null ? presenter.strings.getString(R.string.kMCapp_createNewOrderFirstScreen_error_jobSiteNotSelected) :
                        presenter.strings.getString(R.string.common_notAvailableAbbreviation)
                : AddressFormatter.formatAddressLinesDefault(presenter.resources, localAddress.address, false, 2);
        ((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getBinding1().jobSiteAddressText.setText(formattedAddress);
        // No site leaves the address views enabled, and a site with destination write goes through
        // enableViews. A site without destination write disables them, so the address can't be
        // edited.
        if (site2 == null) {
            OrderUiUtils.setViewsEnabled(((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getAddressViews(), true);
        } else if (OrderUiUtils.hasDestinationWrite(presenter.createOrderModel().getPricing())) {
            OrderUiUtils.enableViews(((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getAddressViews());
        } else {
            OrderUiUtils.setViewsEnabled(((CreateOrderLogisticsFragment) ((LogisticsPresenter) this.presenter).view).getAddressViews(), false);
        }
        return Unit.INSTANCE;
    }
}
