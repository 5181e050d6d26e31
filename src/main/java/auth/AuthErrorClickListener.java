package auth;

import android.content.DialogInterface;

import app.activity.BaseActivity;

/**
 * Positive button of the authentication error dialog: sends the user back to sign in.
 */
public final class AuthErrorClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public AuthErrorClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.redirectToSignIn();
    }
}
