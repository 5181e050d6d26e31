/*
 * Button action of the blocked-number dialog shown by
 * SignInTokenPresenterImpl.showValidationError; when invoked it moves focus back to the token
 * input of the presenter's view.
 */
package signin.coroutines;

import com.eltara.k.common.signin.token.SignInTokenFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PhoneBlockedDismissAction extends Lambda implements Function0 {
    public final SignInTokenPresenterImpl presenter;

    public Object invoke() {
        ((SignInTokenFragment) this.presenter.view).focusTokenInput();
        return Unit.INSTANCE;
    }

    public PhoneBlockedDismissAction(SignInTokenPresenterImpl signInTokenPresenterImpl) {
        super(0);
        this.presenter = signInTokenPresenterImpl;
    }
}
