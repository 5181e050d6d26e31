/*
 * Adapts a Kotlin Function0 to Runnable, so the stored action can be passed wherever a Runnable is
 * expected. The constructor saves the action and an index, and run switches on that index. Each
 * branch checks the action for null through Intrinsics.checkNotNullParameter before invoking it
 * and returning.
 */
package com.eltara.k.customer.orders.create.api;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;


/**
 * Retry / cancel action of the create-order search screens' loading indicator (cases 8-11, 14 and
 * 15 of the merged signin.coroutines.ActionRunnable, moved out as they were: search screens, mix
 * chooser, job-site chooser). Every case invokes the action once.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run. Only 8-11, 14 and 15 have their own cases; any other value, such
     * as 0, falls to default.
     */
    public final int caseIndex;
    public final Function0 action;

    public void run() {
        switch (caseIndex) {
            case 8:
                Function0 function09 = action;
                int i3 = SearchFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(function09, "$tmp0");
                function09.invoke();
                return;
            case 9:
                Function0 function010 = action;
                int i4 = SearchFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(function010, "$tmp0");
                function010.invoke();
                return;
            case 10:
                Function0 function011 = action;
                int i5 = 0;
                Intrinsics.checkNotNullParameter(function011, "$tmp0");
                function011.invoke();
                return;
            case 11:
                Function0 function012 = action;
                int i6 = 0;
                Intrinsics.checkNotNullParameter(function012, "$tmp0");
                function012.invoke();
                return;
            case 14:
                Function0 function015 = action;
                int i9 = 0;
                Intrinsics.checkNotNullParameter(function015, "$tmp0");
                function015.invoke();
                return;
            case 15:
                Function0 function016 = action;
                int i10 = 0;
                Intrinsics.checkNotNullParameter(function016, "$tmp0");
                function016.invoke();
                return;
            // The default branch names the checked value $it rather than $tmp0, so a null action
            // here fails with a message naming $it.
            default:
                Function0 function017 = action;
                int i11 = 0;
                Intrinsics.checkNotNullParameter(function017, "$it");
                function017.invoke();
                return;
        }
    }

    public ActionRunnable(Function0 function0, int i) {
        this.caseIndex = i;
        // The switch has only a default arm, so the action is stored for every index.
        switch (i) {
            default:
                action = function0;
                return;
        }
    }
}
