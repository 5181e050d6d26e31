package app.view;

import android.view.View;

import java.util.Iterator;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public class ViewIteratorEmitter implements MaybeOnSubscribe<View> {
    /**
     * Shared by every subscription; each call to subscribe consumes at most one element.
     */
    public final Iterator iterator;

    public ViewIteratorEmitter(Iterator iterator) {
        this.iterator = iterator;
    }

    // emits the next view, or completes once the iterator is exhausted
    @Override
    public void subscribe(MaybeEmitter<View> e) {
        if (iterator.hasNext()) {
            // The emitter delivers a null element as an error, never as a value, and any signal
            // after the first is dropped.
            e.onSuccess((View) iterator.next());
        } else {
            e.onComplete();
        }
    }
}
