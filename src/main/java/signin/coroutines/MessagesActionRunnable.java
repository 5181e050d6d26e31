/*
 * Runs a stored no-argument action when posted, switching on a case index. Cases 6 and 7 behave
 * alike: they check that the action is not null, invoke it once and return. Any other index does
 * nothing.
 */
package signin.coroutines;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

/**
 * Cases 6 and 7 of ActionRunnable (posted by the order messages screen), moved out: each runs the
 * action once.
 */
public final class MessagesActionRunnable implements Runnable {
    public final int caseIndex;
    public final Function0 action;

    public void run() {
        switch (caseIndex) {
            case 6:
                Function0 function07 = action;
                int i = OrderMessagesFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function07, "$tmp0");
                function07.invoke();
                return;
            case 7:
                Function0 function08 = action;
                int i2 = OrderMessagesFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function08, "$tmp0");
                function08.invoke();
                return;
        }
    }

    /**
     * The action comes first and the index second. A null action is caught only when run reaches
     * case 6 or 7, where checkNotNullParameter fails.
     */
    public MessagesActionRunnable(Function0 function0, int i) {
        this.caseIndex = i;
        action = function0;
    }
}
