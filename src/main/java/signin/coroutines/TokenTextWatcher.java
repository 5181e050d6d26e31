/*
 * Text watcher on the token input that copies each edit into the presenter's model token; only
 * afterTextChanged acts.
 */
package signin.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.common.signin.token.SignInTokenFragment;

public final class TokenTextWatcher implements TextWatcher {
    public final SignInTokenFragment fragment;

    public void afterTextChanged(Editable editable) {
        SignInTokenPresenter presenter = fragment.getPresenter();
        // A null Editable is stored as the empty string, so the model token never becomes null
        // through this path.
        String str = editable == null ? null : editable.toString();
        ((SignInTokenPresenterImpl) presenter).getModel().setToken(str == null ? "" : str);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TokenTextWatcher(SignInTokenFragment signInTokenFragment) {
        this.fragment = signInTokenFragment;
    }
}
