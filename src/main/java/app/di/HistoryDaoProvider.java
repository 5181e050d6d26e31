/*
 * Supplies the OrderSiteDao by asking the injected HistoryDatabase provider for the database and
 * returning the DAO obtained from its getInAppNotificationDao call.
 */
package app.di;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;
import app.database.OrderSiteDao;
import java.util.Objects;
import javax.inject.Provider;

public final class HistoryDaoProvider implements Provider {
    public final Provider<HistoryDatabase> databaseProvider;

    public HistoryDaoProvider(Provider<HistoryDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        HistoryDatabase historyDatabase = this.databaseProvider.get();
        OrderSiteDao dao = historyDatabase.getInAppNotificationDao();
        // A null DAO stops here with a NullPointerException carrying this message instead of being
        // handed on to consumers.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
