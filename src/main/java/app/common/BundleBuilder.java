package app.common;

/**
 * A value handed through a chain of filters; each filter may replace it (null drops it).
 */
public final class BundleBuilder {
    public Object value;

    public BundleBuilder(Object value) {
        this.value = value;
    }
}
