package app.presenter;

import java.lang.ref.WeakReference;

/**
 * Base of the screen presenters. The view is held weakly, so a presenter never keeps a finished
 * screen alive; subclasses read it through viewReference.get(), which is null once it is gone.
 */
public class BasePresenter<V> {
    public WeakReference<V> viewReference;

    public BasePresenter(V view) {
        this.viewReference = new WeakReference<>(view);
    }
}
