/*
 * Stores one key/value user attribute. run() wraps the pair in a BundleBuilder holder and drops it
 * when UserAttributeStore.checkKey returns 1 for the key. A null value is logged as an error. Any
 * other value is trimmed with StringUtility.trimString and written with UserAttributeStore.insert.
 */
package app.instabug.tasks;

import android.util.Pair;

import app.common.BundleBuilder;
import app.logging.Logger;
import app.userattributes.UserAttributeStore;

public class StoreUserAttributeTask implements Runnable {
    public final String key;
    public final String value;

    public StoreUserAttributeTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Pair<String, String> pair = new Pair<>(key, this.value);
        BundleBuilder holder = new BundleBuilder(pair);
        Pair<String, String> attribute = (Pair<String, String>) holder.value;
        // Keys rejected by the filter are dropped
        if (UserAttributeStore.checkKey(attribute.first) == 1) {
            attribute = null;
        }
        holder.value = attribute;
        if (attribute != null) {
            String attributeValue = attribute.second;
            // A null value never reaches insert, so this task writes nothing for that key and
            // leaves any stored value alone.
            if (attributeValue == null) {
                Logger.error("AttributeFiltersFunctions",
                        "Passed null value to UserAttribute key: " + attribute.first + ".Ignoring this attribute.");
            } else {
                String processedValue = com.instabug.library.util.StringUtility.trimString(attributeValue);
                UserAttributeStore.insert(attribute.first, processedValue);
            }
        }
    }
}
