package app.di2;

/**
 * The module instance handed to network.DependencyProvider for its client-building branch; it
 * carries no state of its own.
 */
public final class DependencyModule {
}
