package attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom user attributes (name to value) that survey conditions are checked against.
 */
public final class AttributeCache {

    private static final Map<String, String> ATTRIBUTES = new ConcurrentHashMap<>();

    private AttributeCache() {
    }

    /**
     * A copy of the attributes as they are now.
     */
    public static Map<String, String> getAttributes() {
        return new HashMap<>(ATTRIBUTES);
    }
}
