package app.di;

import android.content.Context;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

public final class AddressHistoryDatabaseProvider implements bu.a_2 {
    public final bu.a_2<Context> contextProvider;

    public AddressHistoryDatabaseProvider(bu.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new database object; nothing here keeps a single instance.
        Context context = this.contextProvider.get();
        d1.j_2.a_2 builder = d1.i_2.a(context, HistoryDatabase.class, "address_history_database");
        // Every step from 1_2 to 9_10 is registered, and a new schema version needs its migration
        // appended here.
        builder.a(HistoryDatabase.MIGRATION_1_2, HistoryDatabase.MIGRATION_2_3, HistoryDatabase.MIGRATION_3_4, HistoryDatabase.MIGRATION_4_5, HistoryDatabase.MIGRATION_5_6, HistoryDatabase.MIGRATION_6_7, HistoryDatabase.MIGRATION_7_8, HistoryDatabase.MIGRATION_8_9, HistoryDatabase.MIGRATION_9_10);
        return (HistoryDatabase) builder.b();
    }
}
