/*
 * Entry point for removing a user attribute. run() records the call and the key's parameter type
 * with ApiUsageTracker. Then, when an Instabug instance exists, it queues a
 * DeleteUserAttributeTask on the user-attributes executor, which carries out the actual deletion.
 */
package app.instabug.tasks;

import java.util.Objects;

import app.executor.AppExecutors;
import app.logging.Logger;
import app.payload.AttributesPayload;
import app.session3.ApiUsageTracker;
import tasks.Task;

public class RemoveUserAttributeCall implements Task {

    public final String key;

    public RemoveUserAttributeCall(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        AttributesPayload.Attribute[] parameters = new AttributesPayload.Attribute[1];
        AttributesPayload.Attribute keyParameter = new AttributesPayload.Attribute();
        keyParameter.name = "key";
        keyParameter.setType(String.class);
        parameters[0] = keyParameter;
        ApiUsageTracker.getInstance().track( "Instabug.removeUserAttribute", parameters);
        com.instabug.library.Instabug applicationContext = com.instabug.library.Instabug.getInstance();
        if (applicationContext != null) {
            com.instabug.library.InstabugDelegate core = applicationContext.delegate;
            String attributeKey = this.key;
            // Throws NullPointerException when the instance has no delegate, so nothing is queued
            // and the verbose log below is skipped.
            Objects.requireNonNull(core);
            AppExecutors.getUserAttributesExecutor().execute(new DeleteUserAttributeTask(attributeKey));
        }

        Logger.verbose("Instabug","removeUserAttribute");
    }
}
