/*
 * Logs errors thrown inside event bus subscribers under the EventBus tag, and uses a fixed message
 * when the throwable or its message is null.
 */
package app.eventbus;

import app.logging.Logger2;
import io.reactivex.functions.Consumer;

public class ErrorLogSubscriber implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable != null && throwable.getMessage() != null) {
            Logger2.error("EventBus", throwable.getMessage(), throwable);

        } else {
            Logger2.error("EventBus", "something went wrong", throwable);
        }
    }
}
