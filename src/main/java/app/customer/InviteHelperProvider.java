/*
 * Provider whose every get call returns a new AddUserModel. InstanceHolder keeps one shared
 * instance of the provider itself.
 */
package app.customer;

import javax.inject.Provider;

public final class InviteHelperProvider implements Provider {

    @Override
    public Object get() {
        return new AddUserModel();
    }

    public static final class InstanceHolder {
        public static final InviteHelperProvider INSTANCE = new InviteHelperProvider();
    }
}
