package app.text;

import java.io.IOException;

import app.loader.Loader;

public class TextLoader {

    public final Loader<Boolean,Void> loader;

    // The variant does not change how the instance is built.
    public TextLoader(Loader<Boolean,Void> loader, int variant) {
        this.loader=loader;
    }

    /**
     * Passes null as input; a non-String result fails the cast with ClassCastException.
     */
    public String load() throws IOException { return (String) loader.load(null); }


}
