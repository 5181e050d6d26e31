package appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.config.CustomerAppMigrationService;
import app.device3.DeviceApi;
import app.device3.DeviceManager;
import app.device3.FirebaseTokenUpdater;
import app.di.AddressHistoryDatabaseProvider;
import app.order.create.HistoryDaoProvider;
import app.preferences.PreferencesStore;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import java.io.File;
import network.AppDispatchers;
import network.AppDispatchersProvider;
import network.LiveDataFactoryProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

/** K6: the start-up data migration, built the way the app's component builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataMigratorTest {
    private static final int CURRENT = 1089;

    private Context context;
    private PreferencesStore store;
    private UserDataMigrator migrator;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = new PreferencesStore(context, () -> "test", new Gson());
        AppDispatchers dispatchers = AppDispatchersProvider.InstanceHolder.INSTANCE.get();
        CustomerAppMigrationService steps = new CustomerAppMigrationService(context, store,
                new HistoryDaoProvider(new AddressHistoryDatabaseProvider(() -> context)).get(), dispatchers);
        DeviceApi deviceApi = new Retrofit.Builder().baseUrl("http://localhost/").build().create(DeviceApi.class);
        DeviceManager devices = new DeviceManager(deviceApi, store, LiveDataFactoryProvider.InstanceHolder.INSTANCE.get(), dispatchers);
        migrator = new UserDataMigrator(store, DoubleCheck.lazy(() -> steps), new FirebaseTokenUpdater(devices, store), CURRENT);
    }

    private String stored(String key) {
        return store.preferences.getString(key, null);
    }

    @Test
    public void anOlderVersionRunsTheLaterStepsAndRecordsTheVersion() throws Exception {
        store.preferences.edit().putString("last_migrated_version_code", "700").commit();
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists()); // removed only when coming from before 1.47
        assertEquals("false", stored("migrated_to_auth_v1"));
        assertEquals(String.valueOf(CURRENT), stored("last_migrated_version_code"));
        assertEquals("true", stored("should_synchronize_order_filter"));
        assertEquals("true", stored("firebase_token_needs_refresh"));
        assertEquals("null", stored("firebase_token"));
    }

    @Test
    public void aVersionBefore147AlsoDeletesTheLegacyFiles() throws Exception {
        store.preferences.edit().putString("last_migrated_version_code", "600").commit();
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertFalse(legacy.exists());
        assertEquals(String.valueOf(CURRENT), stored("last_migrated_version_code"));
    }

    @Test
    public void theCurrentVersionRunsNothing() throws Exception {
        store.preferences.edit().putString("last_migrated_version_code", String.valueOf(CURRENT)).commit();
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists());
        assertNull(stored("firebase_token_needs_refresh"));
    }

    @Test
    public void aFreshInstallRunsNoStepButRecordsTheVersion() throws Exception {
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists());
        assertNull(stored("should_synchronize_order_filter"));
        assertEquals(String.valueOf(CURRENT), stored("last_migrated_version_code"));
    }
}
