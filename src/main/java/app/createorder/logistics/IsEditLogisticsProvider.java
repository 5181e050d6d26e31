/*
 * Supplies whether the current fragment was opened to edit logistics, read from its
 * "IS_EDIT_LOGISTICS" argument; missing arguments or a missing key yield false.
 */
package app.createorder.logistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eltara.k.common.app.ui.BaseFragment;

import javax.inject.Provider;

public final class IsEditLogisticsProvider implements Provider {

    public final Provider<BaseFragment> fragmentProvider;

    public IsEditLogisticsProvider(Provider<BaseFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        Fragment fragment = fragmentProvider.get();
        Bundle arguments = fragment.getArguments();
        return arguments != null && arguments.getBoolean("IS_EDIT_LOGISTICS");
    }
}
