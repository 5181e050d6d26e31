/*
 * Spinner listener for the pour-method choice. It reads the selected adapter item and, when that
 * item is a SpinnerOption, passes its value as a PourMethod to the item model's removeItem. A null
 * adapter view, a missing adapter or a non-SpinnerOption item is ignored, and clearing the
 * selection does nothing.
 */
package app.order3;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import app.orders.request.PourMethod;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import spinner.SpinnerOption;

public final class PourMethodSelectedListener implements AdapterView.OnItemSelectedListener {
  public final CreateOrderItemFragment fragment;

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    Object item;
    Adapter adapter;
    if (adapterView != null && (adapter = adapterView.getAdapter()) != null) {
      item = adapter.getItem(position);
    } else {
      item = null;
    }
    SpinnerOption spinnerOption = item instanceof SpinnerOption ? (SpinnerOption) item : null;
    if (spinnerOption != null) {
      CreateOrderItemModel presenter = fragment.getPresenter();
      // The option's value must be a PourMethod; any other type throws ClassCastException here.
      PourMethod pourMethod = (PourMethod) spinnerOption.value;
      ((CreateOrderItemPresenter) presenter).getModel().removeItem(pourMethod);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }

  public PourMethodSelectedListener(CreateOrderItemFragment create) {
    this.fragment = create;
  }

}
