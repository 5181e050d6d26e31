/*
 * Runs the stored Function0 each time it is run, but only when built with case index 0; any other
 * index makes run() return without doing anything.
 */
package signin.coroutines;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.eltara.k.common.signin.token.SignInTokenFragment;

/**
 * Case 0 of ActionRunnable (posted by the sign-in code screen), moved out: runs the action once.
 */
public final class TokenActionRunnable implements Runnable {
    public final int caseIndex;
    public final Function0 action;

    public void run() {
        switch (caseIndex) {
            case 0:
                Function0 function0 = action;
                KProperty[] kPropertyArr = SignInTokenFragment.PROPERTIES;
                // Throws, naming $action, if the action is null, so a null action fails here
                // rather than at invoke.
                Intrinsics.checkNotNullParameter(function0, "$action");
                function0.invoke();
                return;
        }
    }

    /**
     * The action comes first and the case index second.
     */
    public TokenActionRunnable(Function0 function0, int i) {
        this.caseIndex = i;
        action = function0;
    }
}
