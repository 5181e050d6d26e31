/*
 * Provider that, on each get call, takes the HistoryDatabase from the injected provider and
 * returns its DordeTixDao.
 */
package app.solbeza;

import app.dordetix.DordeTixDao;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/** Dagger factory providing the DAO of the history database. */
public final class HistoryDaoProvider implements Provider {
    public final Provider<HistoryDatabase> databaseProvider;

    public HistoryDaoProvider(Provider<HistoryDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        HistoryDatabase database = this.databaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "historyDatabase");
        DordeTixDao dao = database.getDordeTixDao();
        // A null DAO is never handed out; it raises NullPointerException with this message
        // instead.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
