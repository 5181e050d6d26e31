/*
 * Global focus listener that scrolls the fields list to whichever view just gained focus, but only
 * while the fragment's editMode flag is set. KeyboardLayoutListener sets and clears that flag.
 */
package app.orders.fields;

import android.view.View;
import android.view.ViewTreeObserver;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final CreateOrderCustomOrderFieldsFragment fragment;

    public FocusChangeListener(CreateOrderCustomOrderFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        CreateOrderCustomOrderFieldsFragment fragment = this.fragment;
        int fieldsDefault = CreateOrderCustomOrderFieldsFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.editMode) {
            // newFocus is passed on exactly as received, including null.
            fragment.scrollToFocusedField(newFocus);
        }
    }
}
