/*
 * Supplies the three query keys for an orders request sorted "asc": a null account key, the sort
 * string as region key, and today's date from ZonedDayBounds as customer key. The base class
 * receives the repositories, dispatchers and live data factory. This subclass only overrides the
 * key getters.
 */
package app.orders;

import app.datetime.ZonedDayBounds;
import app.order2.OrderInfoRepository;
import app.user.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import network.AppDispatchers;
import network.StateLiveDataFactory;

public final class AscendingOrderQuery extends OrdersInfoHelper {

    public final ZonedDayBounds dateFormatter;
    public final String sortOrder;

    public AscendingOrderQuery(ZonedDayBounds zonedDayBounds, UserRepository userRepository, OrderInfoRepository orderInfoRepository, AppDispatchers appDispatchers, StateLiveDataFactory stateLiveDataFactory) {
        super(userRepository, orderInfoRepository, appDispatchers, stateLiveDataFactory);
        // These checks run after super() has already received the same arguments. A null throws,
        // and the message carries the given parameter name.
        Intrinsics.checkNotNullParameter(zonedDayBounds, "queryParamDateFormatter");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(orderInfoRepository, "orderInfoRepository");
        Intrinsics.checkNotNullParameter(appDispatchers, "coroutineHelper");
        Intrinsics.checkNotNullParameter(stateLiveDataFactory, "liveDataFactory");
        this.dateFormatter = zonedDayBounds;
        this.sortOrder = "asc";
    }

    @Override
    public String getAccountKey() {
        // A null leaves this key empty, whereas the descending query fills it with the end of
        // today.
        return null;
    }

    @Override
    public String getRegionKey() {
        return this.sortOrder;
    }

    @Override
    public String getCustomerKey() {
        // Today is recomputed on every call, so a key read after midnight moves to the new day.
        return this.dateFormatter.formatIsoLocal(this.dateFormatter.today());
    }
}
