/*
 * Supplies a Boolean telling whether the current fragment was opened to edit an existing order
 * item, read from the fragment's argument bundle.
 */
package app.order3;

import android.os.Bundle;

import com.eltara.k.common.app.ui.BaseFragment;

public final class IsEditModeProvider implements javax.inject.Provider {


    public final javax.inject.Provider<BaseFragment> fragmentProvider;

    public IsEditModeProvider(javax.inject.Provider<BaseFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        boolean editing;
        BaseFragment baseFragment = this.fragmentProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Bundle arguments = baseFragment.getArguments();

        // Both a missing bundle and a bundle without the "editOrderItem" key yield false, because
        // Bundle.getBoolean defaults to false.
        if (arguments != null && arguments.getBoolean("editOrderItem")) {
            editing = true;
        } else {
            editing = false;
        }
        return Boolean.valueOf(editing);

    }

}
