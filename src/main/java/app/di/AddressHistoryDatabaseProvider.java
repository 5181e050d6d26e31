/*
 * Opens the address history Room database: get() takes a Context from the injected provider and
 * builds a HistoryDatabase stored under the name address_history_database, creating a new instance
 * on every call.
 */
package app.di;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import javax.inject.Provider;

public final class AddressHistoryDatabaseProvider implements Provider {
    public final Provider<Context> contextProvider;

    public AddressHistoryDatabaseProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        RoomDatabase.Builder<HistoryDatabase> builder = Room.databaseBuilder(context, HistoryDatabase.class, "address_history_database");
        // The consecutive migrations from version 1 through 10 let Room upgrade an existing file
        // from any version in that range step by step; a gap would leave older files without an
        // upgrade path.
        builder.addMigrations(HistoryDatabase.MIGRATION_1_2, HistoryDatabase.MIGRATION_2_3, HistoryDatabase.MIGRATION_3_4, HistoryDatabase.MIGRATION_4_5, HistoryDatabase.MIGRATION_5_6, HistoryDatabase.MIGRATION_6_7, HistoryDatabase.MIGRATION_7_8, HistoryDatabase.MIGRATION_8_9, HistoryDatabase.MIGRATION_9_10);
        return builder.build();
    }
}
