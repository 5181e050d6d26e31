/*
 * Text supplier that asks the presenter to format the unconfirmed-reservation bullet string
 * resource, passing null as the second argument.
 */
package app.order.summary;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReservationBulletProvider extends Lambda<String> implements Function0<String> {
    public final CreateOrderSummaryPresenter presenter;

    public ReservationBulletProvider(CreateOrderSummaryPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public String invoke() {
        return this.presenter.formatPayloadDetail(com.eltara.k.customer.R.string.kMCapp_createNewOrderSummary_bullet_thisIsAnUnconfirmedReservation, null);
    }
}
