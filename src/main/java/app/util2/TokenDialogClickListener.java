package app.util2;

import android.content.DialogInterface;

import com.eltara.k.common.signin.token.SignInTokenFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Button listener of a sign-in code dialog (R8 had merged it into DialogClickListener as its kind
 * 3; the lines stand here as they stood there): runs the callback without calling dismiss here.
 */
public final class TokenDialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public TokenDialogClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
                Function0 function04 = this.callback;
                KProperty[] kPropertyArr2 = SignInTokenFragment.PROPERTIES;
                function04.invoke();
                return;
    }
}
