package app.provider;

/**
 * What a {@link ProviderHolder} stands for; no caller asks it for anything.
 */
public interface Provider
{
}
