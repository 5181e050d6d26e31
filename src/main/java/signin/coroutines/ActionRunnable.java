/*
 * Runnable that invokes a stored zero-argument action when run. The constructor records the case
 * index and the action for any index, and run branches on that index. Every branch, including the
 * default, checks the action for null and then invokes it, so the visible effect is the same
 * whichever index was given.
 */
package signin.coroutines;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.eltara.k.customer.add.config.UserConfigFragment;
import com.eltara.k.customer.add.users.contacts.ContactsFragment;
import com.eltara.k.customer.filter.base.FilterFragment;

/**
 * Runs a deferred action posted by one of several fragments; the case index tells which one.
 */
public final class ActionRunnable implements Runnable {
    public final int caseIndex;
    public final Function0 action;

    public void run() {
        // Index 0, negative indexes, 6 to 11 and anything above 13 fall through to the default
        // branch, which behaves like the listed cases.
        switch (caseIndex) {
            case 1:
                Function0 function02 = action;
                KProperty[] kPropertyArr2 = UserConfigFragment.delegatedProperties;
                // A null action throws NullPointerException here, so invoke is never reached with
                // null.
                Intrinsics.checkNotNullParameter(function02, "$tmp0");
                function02.invoke();
                return;
            case 2:
                Function0 function03 = action;
                KProperty[] kPropertyArr3 = UserConfigFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function03, "$tmp0");
                function03.invoke();
                return;
            case 3:
                Function0 function04 = action;
                KProperty[] kPropertyArr4 = ContactsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function04, "$tmp0");
                function04.invoke();
                return;
            case 4:
                Function0 function05 = action;
                KProperty[] kPropertyArr5 = FilterFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function05, "$tmp0");
                function05.invoke();
                return;
            case 5:
                Function0 function06 = action;
                KProperty[] kPropertyArr6 = FilterFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function06, "$tmp0");
                function06.invoke();
                return;
            case 12:
                Function0 function013 = action;
                int i7 = 0;
                Intrinsics.checkNotNullParameter(function013, "$tmp0");
                function013.invoke();
                return;
            case 13:
                Function0 function014 = action;
                int i8 = 0;
                Intrinsics.checkNotNullParameter(function014, "$tmp0");
                function014.invoke();
                return;
            default:
                Function0 function017 = action;
                int i11 = 0;
                // This branch names the checked parameter differently, which only changes the
                // message of the exception thrown on a null action.
                Intrinsics.checkNotNullParameter(function017, "$it");
                function017.invoke();
                return;
        }
    }

    /**
     * The switch has only a default branch, so the action is stored for every index; the index
     * itself is used only by run to pick a branch.
     */
    public ActionRunnable(Function0 function0, int i) {
        this.caseIndex = i;
        switch (i) {
            default:
                action = function0;
                return;
        }
    }
}
