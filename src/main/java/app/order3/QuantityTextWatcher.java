/*
 * Text watcher that, after each edit, copies the slump input's text into the item model through
 * setName, but only while that input has focus.
 */
package app.order3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.reflect.KProperty;

public final class QuantityTextWatcher implements TextWatcher {
  public final CreateOrderItemFragment fragment;

  @Override
  public void afterTextChanged(Editable editable) {
    CreateOrderItemFragment fragment = this.fragment;
    EditText nameInput = fragment.getBinding().slumpInput;
    // Text that changes while the field has no focus, for example when set from code, is not
    // written back to the model.
    if (nameInput.hasFocus()) {
      CreateOrderItemModel presenter = this.fragment.getPresenter();
      String text = nameInput.getText().toString();
      ((CreateOrderItemPresenter) presenter).getModel().setName(text);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  public QuantityTextWatcher(CreateOrderItemFragment create) {
    this.fragment = create;
  }

}
