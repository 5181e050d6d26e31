package signin.coroutines;

import android.view.View;

import com.eltara.k.common.signin.token.SignInTokenFragment;

/**
 * Focuses the token input after its first layout, then removes itself, so it runs once.
 */
public final class FocusTokenInputListener implements View.OnLayoutChangeListener {
    public final SignInTokenFragment fragment;

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        ((SignInTokenFragment) ((SignInTokenPresenterImpl) this.fragment.getPresenter()).view).focusTokenInput();
    }

    public FocusTokenInputListener(SignInTokenFragment signInTokenFragment) {
        this.fragment = signInTokenFragment;
    }
}
