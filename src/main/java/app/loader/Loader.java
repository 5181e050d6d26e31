package app.loader;

import java.io.IOException;

/**
 * Loads a value for an input. {@link app.text.TextLoader} (a {@code Loader<Boolean,Void>}) passes
 * null, the only Void, and reads the result as text.
 */
public interface Loader<T, I> {

    Object load(I input) throws IOException;
}
