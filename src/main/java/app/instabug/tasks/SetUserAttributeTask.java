/*
 * Task behind setUserAttribute. It records usage with key and value attribute entries, each typed
 * String but holding no value. When an Instabug instance exists, it queues a
 * StoreUserAttributeTask for the pair on the user attributes executor. The API call is logged
 * whether or not the store was queued.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.executor.AppExecutors;
import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.logging.Logger2;

public class SetUserAttributeTask implements tasks.Task {
    public final String key;
    public final String value;

    public SetUserAttributeTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[2];
        Attribute attribute = new Attribute();
        attribute.name = "key";
        attribute.setType(String.class);
        attributeArr[0] = attribute;
        Attribute attribute2 = new Attribute();
        attribute2.name = "value";
        attribute2.setType(String.class);
        attributeArr[1] = attribute2;
        session.track("Instabug.setUserAttribute", attributeArr);

        // Without an instance, nothing is queued and the attribute is dropped.
        if (com.instabug.library.Instabug.getInstance() != null) {
            com.instabug.library.InstabugDelegate instabugDelegate = com.instabug.library.Instabug.getInstance().delegate;
            String key = this.key;
            String value = this.value;
            // Only the delegate is checked; key and value are passed on as they are, nulls
            // included.
            Objects.requireNonNull(instabugDelegate);
            // Storing is handed to StoreUserAttributeTask on the user attributes executor, the one
            // removals use, and may finish after run returns.
            AppExecutors.getUserAttributesExecutor().execute(new StoreUserAttributeTask(key, value));
        }
        Logger2.apiCall("Instabug", "setUserAttribute");
    }
}
