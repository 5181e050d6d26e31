/*
 * Static helper that reads a reflective field value. Any exception goes to the error listener held
 * by a BundleBuilder that is tagged once, when the class loads.
 */
package app.instabug.tasks;

import app.callback.ErrorListener;
import bundle.BundleBuilder;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static final BundleBuilder logger;

    static {
        BundleBuilder builder = new BundleBuilder(27);
        builder.setTag("ReflectionUtils");
        logger = builder;
    }

    public static Object readField(Field field, Object instance) {
        BundleBuilder log = logger;
        try {
            // A failed read returns null, which cannot be told apart from a field that really
            // holds null; callers see the failure only through the listener.
            return field.get(instance);
        } catch (Exception e) {
            ((ErrorListener) log.target).onError(e);
            return null;
        }
    }
}
