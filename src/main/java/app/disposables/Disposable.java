package app.disposables;

/**
 * Something a {@link app.actions.DisposeAction} releases.
 */
public interface Disposable {
  void dispose();
}
