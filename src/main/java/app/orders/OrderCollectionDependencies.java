/*
 * Immutable holder for eight collaborators used when building order list items: formatters for
 * volumes, order numbers, addresses and dates, a product display helper, strings, an item mapper
 * and a statistics repository. OrderModuleProvider variant 0 builds it from its providers, and
 * OrderVolumeSupplier reads its volumeUtils field.
 */
package app.orders;

import app.activity.StringProvider;
import app.datetime.OrderNumberFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.orders.ui.OrderItemMapper;
import kotlin.jvm.internal.Intrinsics;
import statistics.StatisticsRepository;

public final class OrderCollectionDependencies {

    /**
     * OrderVolumeSupplier calls formatPauseOrderAt on this formatter.
     */
    public final OrderFormatter volumeUtils;
    public final OrderNumberFormatter externalIdFormatter;
    public final AddressTextFormatter orderAddressMapper;
    public final DateTimeFormatter dateUtils;
    public final MixDisplayHelper productUtils;
    public final StringProvider strings;
    public final OrderItemMapper orderProgressHelper;
    public final StatisticsRepository statisticsRepository;

    /**
     * Every argument is null-checked before any field is set, so a missing binding fails at
     * construction, with the field name in the message, rather than later on use. Parameter names
     * differ from field names, but their order matches the field order one to one.
     */
    public OrderCollectionDependencies(OrderFormatter orderFormatter, OrderNumberFormatter orderNumberFormatter, AddressTextFormatter addressTextFormatter, DateTimeFormatter dateTimeFormatter, MixDisplayHelper mixDisplayHelper, StringProvider stringProvider, OrderItemMapper orderItemMapper, StatisticsRepository statsRepository) {
        Intrinsics.checkNotNullParameter(orderFormatter, "volumeUtils");
        Intrinsics.checkNotNullParameter(orderNumberFormatter, "externalIdFormatter");
        Intrinsics.checkNotNullParameter(addressTextFormatter, "orderAddressMapper");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateUtils");
        Intrinsics.checkNotNullParameter(mixDisplayHelper, "productUtils");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(orderItemMapper, "orderProgressHelper");
        Intrinsics.checkNotNullParameter(statsRepository, "statisticsRepository");
        this.volumeUtils = orderFormatter;
        this.externalIdFormatter = orderNumberFormatter;
        this.orderAddressMapper = addressTextFormatter;
        this.dateUtils = dateTimeFormatter;
        this.productUtils = mixDisplayHelper;
        this.strings = stringProvider;
        this.orderProgressHelper = orderItemMapper;
        this.statisticsRepository = statsRepository;
    }
}
