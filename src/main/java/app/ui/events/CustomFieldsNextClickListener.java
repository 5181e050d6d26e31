package app.ui.events;

import android.view.View;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import app.orders.fields.CreateOrderFieldsPresenter;

/**
 * The save button of the create-order custom fields. (Taken out of the shared MultiClickListener, where it was type 9.)
 */
public final class CustomFieldsNextClickListener implements View.OnClickListener {
  public final Object target;

  public CustomFieldsNextClickListener(CreateOrderCustomOrderFieldsFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            CreateOrderCustomOrderFieldsFragment fragment = (CreateOrderCustomOrderFieldsFragment) this.target;
            ((CreateOrderFieldsPresenter) fragment.getPresenter()).onNextClicked();
  }
}
