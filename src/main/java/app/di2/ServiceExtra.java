package app.di2;

/**
 * The module instance handed to app.battery.ServiceProvider for its image-client branch; it
 * carries no state of its own.
 */
public final class ServiceExtra {
}
