/*
 * Binds the nine frame views of DefaultKubikDialogFragment into its public fields and clears them
 * on unbind. Each lookup is by id in the bound view. findRequiredViewAsType throws if an id is
 * missing or the view has another type, so the frame layout must provide every one. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eltara.k.customer.R;

import butterknife.internal.Utils;

public class DefaultKubikDialogFragment_ViewBinding implements Unbinder {
  public DefaultKubikDialogFragment target;

  public DefaultKubikDialogFragment_ViewBinding(DefaultKubikDialogFragment target, View source) {
    this.target = target;

    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.fragmentDialogBaseLayout, "field 'baseLayout'", RelativeLayout.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.titleImage, "field 'titleImage'", ImageView.class);
    target.titleContainersContainer = Utils.findRequiredViewAsType(source, R.id.layoutWithPadding, "field 'titleContainersContainer'", RelativeLayout.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleContainer'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.holder_title, "field 'title'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.holder_body_text, "field 'bodyText'", TextView.class);
    // The same buttonsHolder view is bound again, to BasePickerFragment.buttonsHolder, by that
    // subclass's binding.
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttonsHolder, "field 'buttons'", LinearLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a repeated unbind throw. Subclass bindings keep
    // their own target, so their check is separate from this one.
    DefaultKubikDialogFragment target = this.target;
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
