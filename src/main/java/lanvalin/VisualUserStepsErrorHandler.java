package lanvalin;

import functions.ServiceProvider;

public class VisualUserStepsErrorHandler implements ServiceProvider {

    @Override
    public void accept( Object o) {
        // Only logs. The argument must be a Throwable, or the cast throws.
        logging.Logger2.error("LiveBugManager", "something went wrong while getting Visual User Steps File Observable" , (Throwable) o);
    }
}
