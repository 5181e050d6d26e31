package events;

import com.instabug.library.Instabug;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * The bug-reporting SDK's own events (key "sdk_state" with value "built", key "features" with
 * value "updated", ...). A new subscriber first gets the SDK's present state when it is already
 * built, so a setter that waits for "built" also runs when the SDK was built before it
 * subscribed.
 */
public final class SdkEventBus {

    private static final PublishSubject<Event> EVENTS = PublishSubject.create();

    private SdkEventBus() {
    }

    public static Disposable subscribe(Consumer consumer) {
        if (Instabug.isBuilt()) {
            try {
                consumer.accept(new Event("sdk_state", "built"));
            } catch (Exception e) {
                com.instabug.library.util.InstabugSDKLogger.e("SdkEventBus", "event subscriber failed: " + e.getMessage(), e);
            }
        }
        return EVENTS.subscribe(consumer);
    }

    public static void post(Event event) {
        EVENTS.onNext(event);
    }
}
