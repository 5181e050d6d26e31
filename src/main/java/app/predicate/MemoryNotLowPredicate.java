/*
 * Predicate that passes only when the Context in target is present and MemoryUtils.isLowMemory
 * reports it is not low on memory; a missing context is logged and fails.
 */
package app.predicate;

import android.content.Context;

import core.Predicate;

import app.logging.Logger2;

import util.memory.MemoryUtils;

public class MemoryNotLowPredicate extends Predicate {
    public MemoryNotLowPredicate() {
        super(3);
    }

    @Override
    public boolean check() {
        Context context = (Context) this.target;
        if (context != null) {
            return !MemoryUtils.isLowMemory(context);
        }
        Logger2.i("MemoryNotLowPredicate", "MemoryNotLowPredicate is returning false due to a null context reference");
        return false;
    }
}
