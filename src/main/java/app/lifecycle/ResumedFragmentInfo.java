/*
 * Lazily created shared holder whose fragmentClassName is set to the last resumed fragment's class
 * by FragmentLifecycleTracker.
 */
package app.lifecycle;

public class ResumedFragmentInfo {

    public String name = "";
    public String fragmentClassName = "";
    public static ResumedFragmentInfo instance;

    public static ResumedFragmentInfo getInstance() {
        if (instance == null)
            instance = new ResumedFragmentInfo();
        return instance;
    }
}
