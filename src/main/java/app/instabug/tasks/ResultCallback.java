/*
 * Single-method callback that receives a boolean outcome through onResult.
 */
package app.instabug.tasks;

public interface ResultCallback {
    void onResult(boolean result);
}
