/*
 * Binds the text, chevron and divider views of one CommonListAdapter row into the holder's public
 * fields, and nulls them again on unbind. The constructor looks up each view by id in the inflated
 * row and throws if an id is missing or has the wrong view type, so common_list_item must contain
 * all three.
 */
package com.eltara.k.common.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class CommonListAdapter$CommonListViewHolder_ViewBinding implements Unbinder {
  public CommonListAdapter.CommonListViewHolder target;

  public CommonListAdapter$CommonListViewHolder_ViewBinding(CommonListAdapter.CommonListViewHolder target,
      View source) {
    this.target = target;

    target.optionItem = Utils.findRequiredViewAsType(source, R.id.optionItem, "field 'optionItem'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    target.itemDivider = Utils.findRequiredView(source, R.id.itemDivider, "field 'itemDivider'");
  }

  @Override
  public void unbind() {
    // The target is taken and this.target nulled before the fields are cleared, so a second unbind
    // throws instead of running again.
    CommonListAdapter.CommonListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionItem = null;
    target.chevron = null;
    target.itemDivider = null;
  }
}
