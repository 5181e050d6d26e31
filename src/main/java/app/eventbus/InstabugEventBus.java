package app.eventbus;

/**
 * Event bus with a primary and a secondary instance.
 */
public class InstabugEventBus extends EventBus<com.instabug.library.InstabugState> {
    /**
     * getInstance and getSecondaryInstance each create and keep their own bus. Events posted to
     * one do not reach subscribers of the other.
     */
    public static InstabugEventBus instance = null;
    public static InstabugEventBus secondaryInstance;

    public InstabugEventBus(int variant) {
        // the argument does not change how the bus is built
        super();
    }

    synchronized public static InstabugEventBus getInstance() {
        if (instance == null) {
            instance = new InstabugEventBus(0);
        }
        return instance;
    }

    public static InstabugEventBus getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new InstabugEventBus(1);
        }
        return secondaryInstance;
    }
}
