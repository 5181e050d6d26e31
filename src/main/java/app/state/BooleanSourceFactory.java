package app.state;

import ts.l_2;

import app.eventbus.EventBus;

public class BooleanSourceFactory extends EventBus<Boolean> {

    /**
     * Creates a Boolean source from the default bus.
     */
    public static l_2<Boolean> createSource() {
        // Every source reads from the default bus, so all sources share one instance.
        return BooleanSingleton.getDefault()
                .bus
                .i(new at.a_2.c_2<>(Boolean.class))
                .l(new at.a_2.b_2<>(Boolean.class));
    }
}
