/*
 * Hands out the recent-elements DAO from the history database, resolving the database on every
 * call.
 */
package app.order.create;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import app.pour.history.RecentElementsToPourDao;

import java.util.Objects;

public final class HistoryDaoProvider implements javax.inject.Provider<RecentElementsToPourDao> {

    public final javax.inject.Provider<HistoryDatabase> historyDatabaseProvider;

    public HistoryDaoProvider(javax.inject.Provider<HistoryDatabase> historyDatabaseProvider) {
        this.historyDatabaseProvider = historyDatabaseProvider;
    }

    @Override
    public RecentElementsToPourDao get() {
        HistoryDatabase database = historyDatabaseProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        RecentElementsToPourDao announcementDao = database.getRecentElementsToPourDao();
        // A null DAO is turned into a NullPointerException with this message, so this provider
        // never returns null.
        Objects.requireNonNull(announcementDao,
                "Cannot return null from a non-@Nullable @Provides method");
        return announcementDao;
    }
}
