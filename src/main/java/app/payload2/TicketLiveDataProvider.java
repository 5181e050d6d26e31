/*
 * Supplies a new TicketLiveData on every get(); SingletonHolder holds one shared provider.
 */
package app.payload2;

public final class TicketLiveDataProvider implements javax.inject.Provider {
    @Override
    public Object get() {
        return new TicketLiveData();
    }

    public static final class SingletonHolder {
        public static final TicketLiveDataProvider INSTANCE = new TicketLiveDataProvider();
    }
}
