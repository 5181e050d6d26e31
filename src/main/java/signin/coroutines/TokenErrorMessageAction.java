package signin.coroutines;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the token error shown when the entered code does not have 6 characters.
 */
public final class TokenErrorMessageAction extends Lambda<String> implements Function0<String> {
    public final SignInTokenPresenterImpl presenter;

    public TokenErrorMessageAction(SignInTokenPresenterImpl signInTokenPresenterImpl) {
        super(0);
        this.presenter = signInTokenPresenterImpl;
    }

    @Override
    public String invoke() {
        return this.presenter.strings.getString(R.string.kMapp_activationCode_error_tokenValidationError);
    }
}
