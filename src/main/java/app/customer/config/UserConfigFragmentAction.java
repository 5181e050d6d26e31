package app.customer.config;

import com.eltara.k.customer.add.config.UserConfigFragment;

import cu.Unit;

import nu.Function0;

import ou.Lambda;

/**
 * Zero-argument callback that hides the fragment's loading indicator.
 */
public final class UserConfigFragmentAction extends Lambda implements Function0 {
    public final UserConfigFragment fragment;

    public UserConfigFragmentAction(UserConfigFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The presenter is looked up when this runs, not when the action is built.
        this.fragment.getPresenter().hideLoading();
        return Unit.INSTANCE;
    }
}
