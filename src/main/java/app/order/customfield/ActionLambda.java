/*
 * Wraps a possibly null presenter as a no-argument Kotlin function so a click can forward to its
 * onNextClicked. With a null presenter, invoking does nothing and still returns Unit.
 */
package app.order.customfield;

import app.orders.fields.CreateOrderFieldsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function0 {
    public final CreateOrderFieldsPresenter callback;

    @Override
    public final Object invoke() {
        CreateOrderFieldsPresenter createOrderFieldsPresenter = this.callback;
        if (createOrderFieldsPresenter == null) {
            return Unit.INSTANCE;
        }
        createOrderFieldsPresenter.onNextClicked();
        return Unit.INSTANCE;
    }

    public ActionLambda(CreateOrderFieldsPresenter createOrderFieldsPresenter) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.callback = createOrderFieldsPresenter;
    }
}
