/*
 * Starts the app against a stub back end and reads the preferences store through the app
 * component. It checks that start-up wrote "1089" under last_migrated_version_code.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;

import app.preferences.PreferencesStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The manifest's Application starts, builds its component and runs the start-up migration. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerApplicationTest {

    @Test
    public void startingTheAppRecordsTheMigratedVersion() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);

            PreferencesStore store = app.getAppComponent().preferencesStoreProvider.get();
            // The null default means a missing key fails as a mismatch against null, not as an
            // exception.
            assertEquals("1089", store.preferences.getString("last_migrated_version_code", null));
        }
    }
}
