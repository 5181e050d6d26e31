/*
 * Clears one edit-contact row on click. The store, the row item and the row binding are kept as
 * plain Objects and cast back on each click. The row's value is set to the empty string in the
 * store's contact, and the keyboard is opened on the field only if it does not have focus yet.
 */
package contact.form;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.contact.edit.ContactEditStore;

import com.eltara.k.customer.databinding.ViewHolderEditContactInputBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * End icon of an edit-contact input row (kind 1 of the merged ClickDispatcher, moved here): clears
 * the row's value in the contact and opens the keyboard on the field.
 */
public final class ClearInputClickListener implements View.OnClickListener
{
  /**
   * The ContactEditStore whose contact is updated.
   */
  public final Object data;

  /**
   * The EditContactInputListItem that says which field of the contact is cleared.
   */
  public final Object holder;

  public final Object listener;

  /**
   * The order of the arguments fixes which field holds each object; onClick casts them back in
   * that order.
   */
  public ClearInputClickListener(ContactEditStore contactEditStore, EditContactInputListItem item, ViewHolderEditContactInputBinding binding)
  {
    this.data = contactEditStore;
    this.holder = item;
    this.listener = binding;
  }

  @Override
  public void onClick(View view)
  {
      ContactEditStore model = (ContactEditStore)this.data;
      EditContactInputListItem item = (EditContactInputListItem)this.holder;
      ViewHolderEditContactInputBinding binding = (ViewHolderEditContactInputBinding)this.listener;
      Intrinsics.checkNotNullParameter(model, "$model");
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(binding, "$this_onBind");
      InputMethodManager inputMethodManager = null;
      // Reads the store's current contact, so the new contact is built from the latest value.
      model.setContact(EditContactInputListItem.updateContact(item, "", model.getContact().getValue()));
      // A field that already has focus is left alone, so only the value is cleared.
      if (!binding.textInput.hasFocus())
      {
        View inputField = binding.textInput;
        Object systemService;
        Context context;
        if (inputField != null && (context = inputField.getContext()) != null) {
          systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
          systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
          inputMethodManager = (InputMethodManager)systemService;
        }
        if (inputMethodManager != null)
        {
          if (!inputField.hasFocus()) {
            inputField.requestFocus();
          }
          // Without an InputMethodManager the field is not focused and no keyboard is asked for.
          inputMethodManager.showSoftInput(inputField, 1);
        }
      }
  }
}
