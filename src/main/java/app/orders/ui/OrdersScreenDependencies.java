/*
 * Bundles six collaborators for the orders screen. The constructor rejects any null argument
 * before storing it, and the final public fields let consumers read them directly.
 */
package app.orders.ui;

import app.datetime.DateFormatter;
import app.display.DateTimeFormatter;
import app.orders.OrderCollectionDependencies;
import app.spotlight.LocalizedStringResolver;
import announcement2.AnnouncementRepository;
import kotlin.jvm.internal.Intrinsics;
import site.SiteRepository;

public final class OrdersScreenDependencies {
    public final OrderCollectionDependencies orderUiMapper;
    public final DateTimeFormatter dateUtils;
    public final SiteRepository siteRepository;
    public final AnnouncementRepository announcementRepository;
    public final DateFormatter dayListHeaderFormatter;
    public final LocalizedStringResolver spotlightListMapper;

    public OrdersScreenDependencies(DateFormatter dateFormatter, OrderCollectionDependencies orderCollectionDependencies, DateTimeFormatter dateTimeFormatter, SiteRepository siteRepository, AnnouncementRepository announcementRepository, LocalizedStringResolver localizedStringResolver) {
        // Each check names the field the value is stored in, not the Java parameter, so a failure
        // message says dayListHeaderFormatter or orderUiMapper. All checks run in order before any
        // field is set, so the first null argument is the one reported.
        Intrinsics.checkNotNullParameter(dateFormatter, "dayListHeaderFormatter");
        Intrinsics.checkNotNullParameter(orderCollectionDependencies, "orderUiMapper");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateUtils");
        Intrinsics.checkNotNullParameter(siteRepository, "siteRepository");
        Intrinsics.checkNotNullParameter(announcementRepository, "announcementRepository");
        Intrinsics.checkNotNullParameter(localizedStringResolver, "spotlightListMapper");
        this.dayListHeaderFormatter = dateFormatter;
        this.orderUiMapper = orderCollectionDependencies;
        this.dateUtils = dateTimeFormatter;
        this.siteRepository = siteRepository;
        this.announcementRepository = announcementRepository;
        this.spotlightListMapper = localizedStringResolver;
    }
}
