/*
 * Dialog button listener whose kind decides whether the stored callback runs before or after the
 * dismissal, or with no dismissal at all. The which argument is ignored, so every button gets the
 * same behaviour.
 */
package app.util2;

import android.content.DialogInterface;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog's button behaviour this listener performs.
    public final int kind;
    public final Function0 callback;

    public DialogClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 dismiss first, so the callback runs with the dialog already
                // closing.
                Function0 function0 = this.callback;
                dialogInterface.dismiss();
                function0.invoke();
                return;
            case 1:
                Function0 function02 = this.callback;
                dialogInterface.dismiss();
                function02.invoke();
                return;
            // Kind 2 runs the callback without calling dismiss here (kind 3 is TokenDialogClickListener).
            case 2:
                Function0 function03 = this.callback;
                KProperty[] kPropertyArr = SignInPhoneNumberFragment.delegatedProperties;
                function03.invoke();
                return;
            case 4:
                // Kind 4, like the default case that takes 3 and any unlisted value, runs the
                // callback while the dialog is still showing and dismisses it afterwards.
                Function0 function05 = this.callback;
                function05.invoke();
                dialogInterface.dismiss();
                return;
            default:
                Function0 function06 = this.callback;
                function06.invoke();
                dialogInterface.dismiss();
                return;
        }
    }
}
