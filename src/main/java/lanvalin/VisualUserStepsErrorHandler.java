/*
 * Logs each error it receives at error level, casting the argument to Throwable; an argument of
 * any other type fails that cast.
 */
package lanvalin;

import io.reactivex.functions.Consumer;

public class VisualUserStepsErrorHandler implements Consumer {

    @Override
    public void accept( Object o) {
        com.instabug.library.util.InstabugSDKLogger.e("LiveBugManager", "something went wrong while getting Visual User Steps File Observable" , (Throwable) o);
    }
}
