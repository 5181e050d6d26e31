/*
 * Supplies an ApprovedProductDao by taking a fresh HistoryDatabase from the wrapped provider on
 * each get and returning its recent approved-product DAO. A null database fails the parameter
 * check, and a null DAO throws a NullPointerException with the message shown.
 */
package app.catalog.mix;

import approvedproduct.ApprovedProductDao;
import javax.inject.Provider;
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OrderHistoryDaoProvider implements Provider {
    public final Provider<HistoryDatabase> historyDatabaseProvider;

    public OrderHistoryDaoProvider(Provider<HistoryDatabase> provider) {
        this.historyDatabaseProvider = provider;
    }

    @Override
    public Object get() {
        HistoryDatabase historyDatabase = this.historyDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(historyDatabase, "historyDatabase");
        ApprovedProductDao orderMetaDataDao = historyDatabase.getRecentApprovedProductDao();
        Objects.requireNonNull(orderMetaDataDao, "Cannot return null from a non-@Nullable @Provides method");
        return orderMetaDataDao;
    }
}
