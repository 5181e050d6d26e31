/*
 * Provider that yields the order metadata DAO. Each get() takes the database from the injected
 * provider and returns its getOrderMetaDataDao(). A null database fails the parameter check, and a
 * null DAO throws NullPointerException with the message below.
 */
package app.search3;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import customer.message.OrderMetaDataDao;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDaoProvider implements Provider {
    public final Provider<HistoryDatabase> historyDatabaseProvider;

    @Override
    public Object get() {
        HistoryDatabase historyDatabase = historyDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(historyDatabase, "historyDatabase");
        OrderMetaDataDao orderMetaDataDao = historyDatabase.getOrderMetaDataDao();
        Objects.requireNonNull(orderMetaDataDao, "Cannot return null from a non-@Nullable @Provides method");
        return orderMetaDataDao;
    }

    public HistoryDaoProvider(Provider<HistoryDatabase> provider) {
        this.historyDatabaseProvider = provider;
    }
}
