/*
 * Binds the intro text and the list of a CommonListFragment into its public fields by id, and
 * nulls them on unbind. A missing id or a mismatched view type makes the constructor throw. A
 * second unbind throws because the target is cleared first.
 */
package com.eltara.k.common.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class CommonListFragment_ViewBinding implements Unbinder {
  public CommonListFragment target;

  public CommonListFragment_ViewBinding(CommonListFragment target, View source) {
    this.target = target;

    target.introText = Utils.findRequiredViewAsType(source, R.id.introText, "field 'introText'", TextView.class);
    target.commonListView = Utils.findRequiredViewAsType(source, R.id.commonListView, "field 'commonListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introText = null;
    target.commonListView = null;
  }
}
