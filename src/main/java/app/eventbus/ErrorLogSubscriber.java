package app.eventbus;

import common.Logger2;
import functions.ServiceProvider;

public class ErrorLogSubscriber implements ServiceProvider<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null throwable or a null message falls back to generic text instead of failing.
        if (throwable != null && throwable.getMessage() != null) {
            Logger2.error("EventBus", throwable.getMessage(), throwable);

        } else {
            Logger2.error("EventBus", "something went wrong", throwable);
        }
    }
}
