/*
 * Wires the fragment's done button to onDoneClicked through a debounced listener when constructed,
 * and unbind detaches that listener and drops both references. A second unbind throws, because
 * target is already null.
 */
package com.eltara.k.customer.orders.create.item.additive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltara.k.customer.R;

public final class AdditiveChooserFragment_ViewBinding implements Unbinder {
  public AdditiveChooserFragment target;

  public View doneButton;

  public AdditiveChooserFragment_ViewBinding(final AdditiveChooserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the button is absent; the description string names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onDoneClicked'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
