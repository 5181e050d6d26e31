package provider;

/**
 * Yields the single value it was created with.
 */
public final class ValueProvider<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  public final T value;

  @Override
  public T get() {
    // Returns the same reference on every call, including null.
    return this.value;
  }

  public ValueProvider(T value) {
    this.value = value;
  }
}
