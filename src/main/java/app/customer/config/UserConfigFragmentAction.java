/*
 * Wraps a call to hide the fragment presenter's loading state as a Kotlin zero-argument function.
 * Invoking it calls hideLoading through fragment.getPresenter() and returns Unit.
 */
package app.customer.config;

import com.eltara.k.customer.add.config.UserConfigFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserConfigFragmentAction extends Lambda implements Function0 {
    public final UserConfigFragment fragment;

    public UserConfigFragmentAction(UserConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getPresenter().hideLoading();
        return Unit.INSTANCE;
    }
}
