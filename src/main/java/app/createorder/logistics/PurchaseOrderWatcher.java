/*
 * Pushes each edit of the purchase order field into the logistics model. Only afterTextChanged
 * does any work; the other two callbacks are empty.
 */
package app.createorder.logistics;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

/**
 * Watcher for the purchase order input field.
 */
public final class PurchaseOrderWatcher implements TextWatcher {

    /**
     * Source of the presenter, which is looked up on every text change.
     */
    public final CreateOrderLogisticsFragment fragment;

    public PurchaseOrderWatcher(CreateOrderLogisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is sent each time, not the changed range; the presenter must be a
        // LogisticsPresenter.
        String purchaseOrder = String.valueOf(s);
        ((LogisticsPresenter) fragment.getPresenter()).logisticsModel().setPurchaseOrder(purchaseOrder);
    }

}
