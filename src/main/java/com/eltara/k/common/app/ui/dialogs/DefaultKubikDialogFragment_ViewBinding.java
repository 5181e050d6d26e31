package com.eltara.k.common.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltara.k.customer.R;

import h2.c_2;

/**
 * Several field names differ from their view ids. title is bound to holder_title, titleContainer
 * to title, and buttons to buttonsHolder, so renaming a layout id needs a matching change here.
 */
public class DefaultKubikDialogFragment_ViewBinding implements Unbinder {
  public DefaultKubikDialogFragment target;

  public DefaultKubikDialogFragment_ViewBinding(DefaultKubikDialogFragment target, View source) {
    this.target = target;

    target.baseLayout = c_2.b(source, R.id.fragmentDialogBaseLayout, "field 'baseLayout'", RelativeLayout.class);
    target.titleImage = c_2.b(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.titleContainersContainer = c_2.b(source, R.id.layoutWithPadding, "field 'titleContainersContainer'", RelativeLayout.class);
    target.titleContainer = c_2.b(source, R.id.title, "field 'titleContainer'", RelativeLayout.class);
    target.title = c_2.b(source, R.id.holder_title, "field 'title'", TextView.class);
    target.bodyText = c_2.b(source, R.id.holder_body_text, "field 'bodyText'", TextView.class);
    target.buttons = c_2.b(source, R.id.buttonsHolder, "field 'buttons'", LinearLayout.class);
    target.cancelButton = c_2.b(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.continueButton = c_2.b(source, R.id.continueButton, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    DefaultKubikDialogFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseLayout = null;
    target.titleImage = null;
    target.titleContainersContainer = null;
    target.titleContainer = null;
    target.title = null;
    target.bodyText = null;
    target.buttons = null;
    target.cancelButton = null;
    target.continueButton = null;
  }
}
