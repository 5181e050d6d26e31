/*
 * Supplies UserDataUploadWorker.Dependencies on demand. Each get() call pulls a store and an API
 * from the two providers and wraps them in a new Dependencies, so the result reflects whatever
 * those providers return at that moment.
 */
package com.eltara.app.common.user;

import javax.inject.Provider;

import app.preferences.PreferencesStore;

import app.user.UserApi;

public final class UserDataUploadWorkerFactory implements Provider {
    public final Provider<PreferencesStore> preferencesManagerProvider;
    public final Provider<UserApi> userServiceProvider;

    public UserDataUploadWorkerFactory(Provider<PreferencesStore> preferencesManagerProvider, Provider<UserApi> userServiceProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public Object get() {
        return new UserDataUploadWorker.Dependencies(this.preferencesManagerProvider.get(), this.userServiceProvider.get());
    }
}
