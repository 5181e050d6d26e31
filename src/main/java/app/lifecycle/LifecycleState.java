package app.lifecycle;

/**
 * Activity lifecycle state delivered to lifecycle observers such as GestureDetectorObserver.
 */
public enum LifecycleState {
    RESUMED,
    DESTROYED
}
