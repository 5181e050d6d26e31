package app.disposables;

import java.util.Collection;

/**
 * A set of disposables that a {@link app.actions.DisposeAction} collects and releases together.
 */
public interface DisposableGroup<T extends Disposable> {
  Collection<T> getDisposables();
}
