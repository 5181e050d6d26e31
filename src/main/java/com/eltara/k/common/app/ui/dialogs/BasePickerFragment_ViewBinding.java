/*
 * Adds the picker's button row to the base dialog binding. The super constructor binds the base
 * fields first. unbind clears this class's field and then delegates to super.unbind, which checks
 * its own target reference.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class BasePickerFragment_ViewBinding extends DefaultKubikDialogFragment_ViewBinding {
  public BasePickerFragment target;

  public BasePickerFragment_ViewBinding(BasePickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.buttonsHolder = Utils.findRequiredViewAsType(source, R.id.buttonsHolder, "field 'buttonsHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsHolder = null;

    super.unbind();
  }
}
