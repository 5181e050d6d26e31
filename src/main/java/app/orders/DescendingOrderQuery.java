/*
 * Supplies query keys for an orders request sorted "desc". The account key is the end of today and
 * the customer key is eleven days before today, both formatted by ZonedDayBounds.formatIsoLocal.
 * The constructor checks and base class match the ascending query, with only the sort string and
 * the two date keys differing.
 */
package app.orders;

import app.datetime.ZonedDayBounds;
import app.order2.OrderInfoRepository;
import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import network.AppDispatchers;
import network.StateLiveDataFactory;

public final class DescendingOrderQuery extends OrdersInfoHelper {

    public final ZonedDayBounds dateFormatter;
    public final String sortOrder;

    public DescendingOrderQuery(ZonedDayBounds zonedDayBounds, UserRepository userRepository, OrderInfoRepository orderInfoRepository, AppDispatchers appDispatchers, StateLiveDataFactory stateLiveDataFactory) {
        super(userRepository, orderInfoRepository, appDispatchers, stateLiveDataFactory);
        Intrinsics.checkNotNullParameter(zonedDayBounds, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(orderInfoRepository, "orderInfoRepository");
        Intrinsics.checkNotNullParameter(appDispatchers, "coroutineHelper");
        Intrinsics.checkNotNullParameter(stateLiveDataFactory, "liveDataFactory");
        this.dateFormatter = zonedDayBounds;
        this.sortOrder = "desc";
    }

    @Override
    public String getAccountKey() {
        // Recomputed from the current clock on each call. Example: with today the 20th, this gives
        // the end of the 20th, while getCustomerKey steps back 11 days to the 9th.
        return this.dateFormatter.formatIsoLocal(this.dateFormatter.todayEnd());
    }

    @Override
    public String getRegionKey() {
        // Returns "desc", fixed in the constructor.
        return this.sortOrder;
    }

    @Override
    public String getCustomerKey() {
        // Eleven days back, the archived list's own lower bound, so the keys span the days that
        // list holds.
        return this.dateFormatter.formatIsoLocal(this.dateFormatter.today().plusDays(-11L));
    }
}
