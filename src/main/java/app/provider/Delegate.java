package app.provider;

/**
 * The object a {@link ProviderHolder} holds; no caller asks it for anything.
 */
public interface Delegate
{
}
