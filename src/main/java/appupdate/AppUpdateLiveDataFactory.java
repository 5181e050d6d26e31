/*
 * Provider that returns a fresh update-state LiveData on each get call, while Holder keeps one
 * shared factory.
 */
package appupdate;

import javax.inject.Provider;

public final class AppUpdateLiveDataFactory implements Provider {
    @Override
    public Object get() {
        return new AppUpdateLiveData();
    }

    public static final class Holder {
        public static final AppUpdateLiveDataFactory INSTANCE = new AppUpdateLiveDataFactory();
    }
}
