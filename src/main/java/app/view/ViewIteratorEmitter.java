package app.view;

import android.view.View;

import java.util.Iterator;

import ts.j_2;

public class ViewIteratorEmitter implements j_2<View> {
    /**
     * Shared by every subscription; each call to a consumes at most one element.
     */
    public final Iterator iterator;

    public ViewIteratorEmitter(Iterator iterator) {
        this.iterator = iterator;
    }

    // emits the next view, or completes once the iterator is exhausted
    @Override
    public void a(ts.h_2<View> e) {
        zs.b_2 disposed = zs.b_2.DISPOSED;
        if (iterator.hasNext()) {
            View view = (View) iterator.next();
            et.b_2.a_2 emitter = (et.b_2.a_2) e;
            // getAndSet marks the emitter disposed before delivery, so a second signal after this
            // one is dropped.
            if (emitter.get() != disposed) {
                vs.a_2 previous = (vs.a_2) emitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        // A null element is delivered as an error, never as a value.
                        if (view == null) {
                            emitter.q.a(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            emitter.q.b(view);
                        }
                    } finally {
                        // previous is null when nothing was attached; otherwise it is disposed
                        // after delivery, even if delivery throws.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        } else {
            et.b_2.a_2 emitter = (et.b_2.a_2) e;
            // Same once-only guard as above, but it signals completion when the iterator is empty.
            if (emitter.get() != disposed) {
                vs.a_2 previous = (vs.a_2) emitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        emitter.q.c();
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
    }
}
