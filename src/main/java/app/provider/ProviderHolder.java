package app.provider;

/**
 * Holds the {@link Delegate} it was created with.
 */
public class ProviderHolder implements Provider
{
    /**
     * Set once by the constructor and never checked for null.
     */
    public final Delegate provider;

    public ProviderHolder(Delegate delegate)
    {
        this.provider = delegate;
    }
}
