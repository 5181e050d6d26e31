package app.order3;

import android.os.Bundle;

import com.eltara.k.common.app.ui.BaseFragment;

/**
 * Reports whether the fragment was opened to edit an existing item.
 */
public final class IsEditModeProvider implements bu.a_2 {


    public final bu.a_2<BaseFragment> fragmentProvider;

    public IsEditModeProvider(bu.a_2<BaseFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        boolean editing;
        BaseFragment baseFragment = this.fragmentProvider.get();
        xo.c_2.e(baseFragment, "fragment");
        Bundle arguments = baseFragment.getArguments();

        // Missing arguments and an absent "editOrderItem" key both give false, so create mode is
        // the default.
        if (arguments != null && arguments.getBoolean("editOrderItem")) {
            editing = true;
        } else {
            editing = false;
        }
        return Boolean.valueOf(editing);

    }

}
