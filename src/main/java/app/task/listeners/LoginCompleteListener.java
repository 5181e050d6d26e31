/*
 * Handles the success of two Firebase steps for a FirebaseJobListeningService, and the
 * constructor's argument order fixes the mode. Mode 0 stores the token result's timestamp in the
 * owner's preferences and then runs the callback. Mode 1 runs the callback first and then, when a
 * signed-in user is present, passes that user to FirebaseAuth's j call and attaches a
 * TokenSuccessListener for the same owner.
 */
package app.task.listeners;

import account.AccountUser;
import account.LoginResult;
import account.TokenResult;

import app.preferences.PreferenceKey;
import app.preferences.PreferencesStore;

import app.util2.AppLogger;

import callbacks.TaskCallbacks;

import com.google.firebase.auth.FirebaseAuth;

import firebase.FirebaseJobListeningService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import login.TokenSuccessListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzw;

public final class LoginCompleteListener implements OnSuccessListener 
{
    /**
     * Either 0 or 1, set only by which constructor was used; any value other than 0 takes the
     * login branch.
     */
    public final int mode;
    public final FirebaseJobListeningService owner;
    public final Function0 runAfterLogin;


	@Override
    public final void onSuccess(final Object o)
    {
        switch (this.mode)
        {
            // Token refresh finished
            case 0:
            {
                FirebaseJobListeningService owner = this.owner;
                Function0 runAfterLogin = this.runAfterLogin;
                TokenResult tokenResult = (TokenResult) o;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(runAfterLogin, "$runAfterLogin");
                // The timestamp is written before runAfterLogin runs, so the callback can read it;
                // a null result stores null under the key.
                AppLogger.debug("BUSINESS", "Refreshing Firebase token successful!");
                ((PreferencesStore) owner.preferences).put(PreferenceKey.FIREBASE_TOKEN_TIME, tokenResult == null ? null : Long.valueOf(tokenResult.getTimestamp()));
                runAfterLogin.invoke();
                return;
            }

            // Login finished, then refresh the token of the signed-in user
            default:
            {
                Function0 runAfterLogin = this.runAfterLogin;
                FirebaseJobListeningService owner = this.owner;
                LoginResult loginResult = (LoginResult) o;
                Intrinsics.checkNotNullParameter(runAfterLogin, "$runAfterLogin");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AppLogger.info("BUSINESS", "Firebase login successful");
                // The callback runs before the token step and does not wait for its outcome.
                runAfterLogin.invoke();
                // A null result, user or task skips the token step without any log entry.
                if (loginResult != null)
                {
                    AccountUser user = loginResult.getUser();
                    if (user != null)
                    {
                        Task<TokenResult> task = FirebaseAuth.getInstance(user.getApp()).j(user, false);
                        if (task != null)
                        {
                            TokenSuccessListener listener = new TokenSuccessListener(owner);
                            zzw taskImpl = (zzw) task;
                            // Both listeners run on the main thread, and failures go to the shared
                            // TaskCallbacks.ON_FAILURE handler.
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            taskImpl.addOnSuccessListener(executor, listener);
                            taskImpl.addOnFailureListener(executor, TaskCallbacks.ON_FAILURE);
                        }
                    }
                }
                return;
            }
        }
    }

    public LoginCompleteListener(final FirebaseJobListeningService owner, final Function0 runAfterLogin)
    {
        this.mode = 0;
        this.owner = owner;
        this.runAfterLogin = runAfterLogin;
    }

    /**
     * Takes the same values as the first constructor in reverse argument order; that order is what
     * selects mode 1.
     */
    public LoginCompleteListener(final Function0 runAfterLogin, final FirebaseJobListeningService owner)
    {
        this.mode = 1;
        this.runAfterLogin = runAfterLogin;
        this.owner = owner;
    }
}
