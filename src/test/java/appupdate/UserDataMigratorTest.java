/*
 * Builds the start-up migrator from a real preferences store, lazily supplied customer migration
 * steps, a Firebase token updater and a fixed current version code, then checks what migrate()
 * leaves behind. Most tests seed the last migrated version or leave it unset, create a legacy file
 * in the files directory, run migrate(), and then inspect that file and the stored preference
 * strings. One test instead applies the history database's 6→7, 7→8 and 8→9 migrations directly to
 * an in-memory database.
 */
package appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import app.config.CustomerAppMigrationService;
import app.device3.DeviceApi;
import app.device3.DeviceManager;
import app.device3.FirebaseTokenUpdater;
import app.di.AddressHistoryDatabaseProvider;
import app.order.create.HistoryDaoProvider;
import app.preferences.PreferencesStore;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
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

/** The start-up data migration, built the way the app's component builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataMigratorTest {
    /**
     * Version code passed to the migrator; a run that records the version stores it as decimal
     * text.
     */
    private static final int CURRENT = 1089;

    private Context context;
    private PreferencesStore store;
    private UserDataMigrator migrator;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = new PreferencesStore(context, () -> "test", new Gson());
        AppDispatchers dispatchers = AppDispatchersProvider.InstanceHolder.INSTANCE.get();
        // The steps share the store and dispatchers with the migrator, so flags they write can be
        // read back through stored().
        CustomerAppMigrationService steps = new CustomerAppMigrationService(context, store,
                new HistoryDaoProvider(new AddressHistoryDatabaseProvider(() -> context)).get(), dispatchers);
        // A Retrofit aimed at localhost only satisfies DeviceManager's constructor; no assertion
        // here depends on a network answer.
        DeviceApi deviceApi = new Retrofit.Builder().baseUrl("http://localhost/").build().create(DeviceApi.class);
        DeviceManager devices = new DeviceManager(deviceApi, store, LiveDataFactoryProvider.InstanceHolder.INSTANCE.get(), dispatchers);
        // DoubleCheck.lazy wraps the already built steps in a Dagger Lazy, the form in which the
        // migrator takes them.
        migrator = new UserDataMigrator(store, DoubleCheck.lazy(() -> steps), new FirebaseTokenUpdater(devices, store), CURRENT);
    }

    /**
     * Returns the raw stored text, or null when the key was never written; booleans therefore
     * compare as "true"/"false" and a cleared token as "null".
     */
    private String stored(String key) {
        return store.preferences.getString(key, null);
    }

    @Test
    public void anOlderVersionRunsTheLaterStepsAndRecordsTheVersion() throws Exception {
        // 700 counts as older than CURRENT but not as coming from before 1.47, so the later steps
        // run and the legacy file survives.
        store.preferences.edit().putString("last_migrated_version_code", "700").commit();
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists()); // removed only when coming from before 1.47
        assertEquals("false", stored("migrated_to_auth_v1"));
        assertEquals(String.valueOf(CURRENT), stored("last_migrated_version_code"));
        assertEquals("true", stored("should_synchronize_order_filter"));
        assertEquals("true", stored("firebase_token_needs_refresh"));
        // The token key holds the text "null" rather than being absent, so the updater writes a
        // cleared token instead of removing the key.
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
        // With the stored version equal to CURRENT no step runs, so the file stays and the refresh
        // flag is never written.
        store.preferences.edit().putString("last_migrated_version_code", String.valueOf(CURRENT)).commit();
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists());
        assertNull(stored("firebase_token_needs_refresh"));
    }

    @Test
    public void theUpgradeTo9KeepsTheFirstOfEachRepeatedMessage() {
        // An unnamed, in-memory database opened at version 8 with do-nothing callbacks, so only
        // the statements below shape its schema.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(new SupportSQLiteOpenHelper.Callback(8) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {}
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
                }).build()).getWritableDatabase();
        // This is the table the 6→7 step starts from; after 6→7 and 7→8 the inAppNotification
        // table exists for the inserts.
        db.execSQL("CREATE TABLE unreadOrderMessages (orderId TEXT, lastUsed INTEGER)");
        HistoryDatabase.MIGRATION_6_7.migrate(db);
        HistoryDatabase.MIGRATION_7_8.migrate(db);
        // Two messages, each stored twice, at the times given
        for (Object[] row : new Object[][] {{"m1", 1000L}, {"m1", 2000L}, {"m2", 500L}, {"m2", 1000L}}) {
            db.execSQL("INSERT INTO inAppNotification (orderId, orderMessageId, creationDate) VALUES ('order-1', ?, ?)", row);
        }

        HistoryDatabase.MIGRATION_8_9.migrate(db);

        // Sorted by message id, m1 comes first and must keep 1000, and m2 must keep 500; in both
        // cases the kept row is the one inserted first, which here is also the earlier date.
        try (Cursor kept = db.query("SELECT orderMessageId, creationDate FROM inAppNotification ORDER BY orderMessageId")) {
            assertEquals(2, kept.getCount());
            kept.moveToFirst();
            assertEquals(1000L, kept.getLong(1));
            kept.moveToNext();
            assertEquals(500L, kept.getLong(1));
        }
    }

    @Test
    public void aFreshInstallRunsNoStepButRecordsTheVersion() throws Exception {
        File legacy = new File(context.getFilesDir(), "ZoomTables.data");
        assertTrue(legacy.createNewFile());

        migrator.migrate();

        assertTrue(legacy.exists());
        // An absent order-filter flag shows that no step ran, yet the version is still recorded so
        // that later starts compare against it.
        assertNull(stored("should_synchronize_order_filter"));
        assertEquals(String.valueOf(CURRENT), stored("last_migrated_version_code"));
    }
}
