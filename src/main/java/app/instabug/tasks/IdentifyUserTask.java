/*
 * Task behind identifyUser. It records usage with username and email attribute entries but no
 * values, then needs a non-null app context. The email must be non-blank and is compared after
 * trimming. If a user is already logged in under the same email, ignoring case, nothing else
 * changes. Otherwise the task logs out any previous user, stores the new email and username, and
 * derives an MD5 id from the email plus the device id. It queues six actions keyed by that id on
 * the IO executor and may record the entered email. It always ends by running an IndexedObserver
 * and writing a log line in which both values are masked.
 */
package app.instabug.tasks;

import android.content.Context;

import app.actions.ActionsOrchestrator;
import app.actions.DataAction;
import app.actions.LoggedInAction;
import app.actions.UserUuidAction;
import app.executor.AppExecutors;
import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import features.FeatureSettings;
import app.logging.Logger2;
import user.IndexedObserver;
import users.UserManager;

import java.util.concurrent.Executor;

public class IdentifyUserTask implements tasks.Task {
    public final String email;
    public final String username;

    public IdentifyUserTask(String username, String email) {
        this.username = username;
        this.email = email;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[2];
        Attribute attribute = new Attribute();
        attribute.name = "username";
        attribute.setType(String.class);
        attributeArr[0] = attribute;
        Attribute attribute2 = new Attribute();
        attribute2.name = "email";
        attributeArr[1] = attribute2;
        session.track("Instabug.identifyUser", attributeArr);

        Context context = com.instabug.library.Instabug.appContext;
        if (context != null) {
            String username = this.username;
            String email = this.email;

            if (context == null) {
                Logger2.warn("UserManager", "Context passed to identify is null");
            } else if (email == null || email.trim().isEmpty()) {
                Logger2.warn("UserManager", "Empty email, Can't identify user");
            } else {
                email = email.trim();
                if (!UserManager.isLoggedIn() || !SdkSettings.getInstance().getIdentifiedEmail().equalsIgnoreCase(email)) {

                    // The previous user is logged out before the email and username are
                    // overwritten, so the old identity is cleared first.
                    if (UserManager.isLoggedIn()) {
                        UserManager.logout();
                    }
                    UserManager.setEmail(email);
                    UserManager.setUsername(username);

                    // The id hashes the email concatenated with the device id, so one email gives
                    // different ids on different devices. A null hash skips only the actions; the
                    // steps below still run.
                    String hashedId = com.instabug.library.util.StringUtility.md5(email + SdkSettings.getInstance().getDeviceId());
                    if (hashedId != null) {

                        Executor executor = AppExecutors.getIoExecutor();
                        // Six actions share the same id and are added in this order: data 3, 0, 2,
                        // the UUID action, data 1, then the logged-in action. All of them are
                        // executed through the IO executor.
                        ActionsOrchestrator orchestrator = new ActionsOrchestrator(executor);
                        DataAction action3 = new DataAction(hashedId, 3);
                        orchestrator.actions.add(action3);
                        DataAction action0 = new DataAction(hashedId, 0);
                        orchestrator.actions.add(action0);
                        DataAction action2 = new DataAction(hashedId, 2);
                        orchestrator.actions.add(action2);
                        UserUuidAction ordersAction = new UserUuidAction(hashedId);
                        orchestrator.actions.add(ordersAction);
                        DataAction action1 = new DataAction(hashedId, 1);
                        orchestrator.actions.add(action1);
                        LoggedInAction loggedInAction = new LoggedInAction();
                        orchestrator.actions.add(loggedInAction);
                        orchestrator.runAll();
                    }

                    com.instabug.library.Feature.State emailCustomization = FeatureSettings.getState(com.instabug.library.Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL);
                    com.instabug.library.Feature.State disabled = com.instabug.library.Feature.State.DISABLED;

                    // The entered email is stored only when the custom-identified-email feature is
                    // DISABLED; any other state leaves it alone.
                    if (emailCustomization == disabled) {
                        UserManager.setEnteredEmail(email);
                    }

                    AppExecutors.getIoExecutor().execute(new IndexedObserver());


                }
            }
            // Neither value is ever logged, only markers: a null or "" username gives
            // "empty_username". On the identify path, email is the trimmed copy here.
            Logger2.apiCall("Instabug", "identifyUser " + ("username: " + (username != null && !username.isEmpty() ? "non-empty-username" : "empty_username") + " email: " + (email != null && !email.isEmpty() ? "non-empty-email" : "empty-email")));
        } else {
            // Without an app context, the task neither tracks anything past the usage record nor
            // touches any user state.
            Logger2.error("Instabug", "identifyUser failed to execute due to null app context");
        }
    }
}
