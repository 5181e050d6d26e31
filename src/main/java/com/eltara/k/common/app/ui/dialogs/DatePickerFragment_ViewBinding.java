/*
 * Adds the date picker to the picker binding chain. The constructor binds all inherited fields
 * through super before it looks up R.id.date. unbind clears date and then delegates upward. A
 * missing or wrongly typed date view makes construction throw.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;

import com.eltara.k.common.app.ui.layouts.RSMDatePicker;
import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class DatePickerFragment_ViewBinding extends BasePickerFragment_ViewBinding {
  public DatePickerFragment target;

  public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RSMDatePicker.class);
  }

  @Override
  public void unbind() {
    DatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;

    super.unbind();
  }
}
