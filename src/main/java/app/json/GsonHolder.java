/*
 * gson() and getGson() both return one lazily built Gson with default settings.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The shared Gson instance, created on first use.
 */
public final class GsonHolder {

    public static Gson gson;

    private GsonHolder() {
    }

    /**
     * synchronized keeps two threads that call this for the first time from each building an
     * instance.
     */
    public static synchronized Gson gson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    public static Gson getGson() {
        return gson();
    }
}
