package apichecker;

import com.instabug.library.Instabug;
import com.instabug.library.util.InstabugSDKLogger;

import tasks.Task;

/**
 * Runs the SDK's API calls only while the SDK is built and enabled; otherwise the call is
 * skipped and logged under its API name.
 */
public final class ApiChecker {

    private static final String TAG = "API Checker";

    private ApiChecker() {
    }

    public static void checkBuilt() throws NotBuiltException {
        if (!Instabug.isBuilt()) {
            throw new NotBuiltException("Instabug API called before Instabug.Builder().build() was called");
        }
    }

    public static void checkEnabled() throws NotEnabledException {
        if (!Instabug.isEnabled()) {
            throw new NotEnabledException("Instabug API called while Instabug is disabled");
        }
    }

    /**
     * Runs the task when the SDK is built and enabled. A failure of the task is logged, not
     * thrown.
     */
    public static void checkAndRun(String apiName, Task task) {
        try {
            checkBuilt();
            checkEnabled();
            task.run();
        } catch (NotBuiltException e) {
            logNotBuilt(apiName);
        } catch (NotEnabledException e) {
            logNotEnabled(apiName);
        } catch (Exception e) {
            logException(apiName, e);
        }
    }

    public static void logNotBuilt(String apiName) {
        InstabugSDKLogger.e(TAG, "Instabug API {" + apiName + "} was called before the SDK is built. To build it, please call Instabug.Builder().build().");
    }

    public static void logNotEnabled(String apiName) {
        InstabugSDKLogger.e(TAG, "Instabug API {" + apiName + "} was called while the SDK is disabled.");
    }

    public static void logException(String apiName, Exception exception) {
        InstabugSDKLogger.e(TAG, "Instabug API {" + apiName + "} failed: " + exception.getMessage(), exception);
    }
}
