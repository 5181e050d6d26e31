/*
 * Builds the strings that an order and ticket screen shows from an Order, its Payload and related
 * values, delegating the actual formatting to the injected helpers. Several getters follow a
 * fallback chain: payload data first, then the matching order item, then the user's Region from
 * UserRepository, and finally a localized placeholder from StringProvider. Order items are matched
 * to a payload by comparing the item id with payload.orderItemId. The formatter has no mutable
 * state. The user's Region is fetched again on each call, so results follow the current user
 * location.
 */
package order;

import app.activity.StringProvider;
import app.datetime.DatePatterns;
import app.datetime.OrderNumberFormatter;
import app.display.AddressFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.model3.Payload;
import app.model3.WaterAddition;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.PourMethod;
import app.region.Region;
import app.user.UserRepository;
import app.util2.AppVariantChecker;
import app.util2.ServiceImplS;
import order.RegionPourMethods;
import app.vehicle2.Vehicle;
import measure.UnitOfMeasure;
import remoteconfig.RemoteConfigManager;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import labels.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public final class OrderDisplayFormatter {

    public final StringProvider strings;
    public final ServiceImplS zonedDateTimeWrapper;
    public final AddressFormatter addressUtils;
    public final DateTimeFormatter dateUtils;
    public final OrderFormatter volumeUtils;
    public final OrderNumberFormatter externalIdFormatter;
    public final AddressTextFormatter orderAddressMapper;
    public final UserRepository userRepository;
    public final MixDisplayHelper productUtils;
    public final AppVariantChecker appHelper;
    public final RemoteConfigManager remoteConfig;

    public OrderDisplayFormatter(@NotNull StringProvider strings, @NotNull ServiceImplS zonedDateTimeWrapper, @NotNull AddressFormatter addressUtils, @NotNull DateTimeFormatter dateUtils, @NotNull OrderFormatter volumeUtils, @NotNull OrderNumberFormatter externalIdFormatter, @NotNull AddressTextFormatter orderAddressMapper, @NotNull UserRepository userRepository, @NotNull MixDisplayHelper productUtils, @NotNull AppVariantChecker appHelper, @NotNull RemoteConfigManager remoteConfig) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(zonedDateTimeWrapper, "zonedDateTimeWrapper");
        Intrinsics.checkNotNullParameter(addressUtils, "addressUtils");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
        Intrinsics.checkNotNullParameter(externalIdFormatter, "externalIdFormatter");
        Intrinsics.checkNotNullParameter(orderAddressMapper, "orderAddressMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.strings = strings;
        this.zonedDateTimeWrapper = zonedDateTimeWrapper;
        this.addressUtils = addressUtils;
        this.dateUtils = dateUtils;
        this.volumeUtils = volumeUtils;
        this.externalIdFormatter = externalIdFormatter;
        this.orderAddressMapper = orderAddressMapper;
        this.userRepository = userRepository;
        this.productUtils = productUtils;
        this.appHelper = appHelper;
        this.remoteConfig = remoteConfig;
    }

    // Default-argument bridge: bit 2 of the mask selects the default for useTrueOrderRef
    public static String formatOrderAddress(OrderDisplayFormatter formatter, Order order, boolean useTrueOrderRef, int mask) {
        if ((mask & 2) != 0) {
            useTrueOrderRef = false;
        }
        return formatter.orderAddressMapper.formatAddressOrMissing(order, useTrueOrderRef);
    }

    @Nullable
    public final UnitOfMeasure getOriginLocation(@NotNull Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        WaterAddition waterAddition = CollectionsKt.firstOrNull(payload.waterAdditions);
        UnitOfMeasure concreteToPourUom = waterAddition == null ? null : waterAddition.concreteToPourUom;
        if (concreteToPourUom == null) {
            Region userLocation = userRepository.getUserLocation();
            concreteToPourUom = userLocation == null ? null : userLocation.defaultProductItemUom;
        }
        return concreteToPourUom;
    }

    @Nullable
    public final String getOriginAbbreviation(@NotNull Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        UnitOfMeasure origin = getOriginLocation(payload);
        // Null when neither the payload nor the user region supplies a unit; otherwise the unit's
        // abbreviated text from StringProvider.
        return origin == null ? null : origin.getAbbreviatedText(strings);
    }

    @Nullable
    public final String getSecondaryInfo(@Nullable Order order, @Nullable Payload payload) {
        String description = null;
        if (order != null) {
            Iterable<OrderItem> items = order.items;
            if (items != null) {
                OrderItem orderItem = null;
                for (OrderItem item : items) {
                    // A null payload matches the first item of the order, so an order-level call
                    // shows the first item's mix.
                    if (payload == null || Intrinsics.areEqual(item.id, payload.orderItemId)) {
                        orderItem = item;
                        break;
                    }
                }
                if (orderItem != null) {
                    description = productUtils.mixNameOrDefault(orderItem.product, R.string.kMapp_text_placedUnknownMixSecondaryInfo);
                }
            }
        }
        if (description == null) {
            description = getNotAvailableText();
        }
        return description;
    }

    /**
     * The order's number as shown on a ticket: its order reference without the region's system
     * prefix (OrderNumberFormatter.extractOrderNumber); null without an order or reference. The
     * payload is not read: a ticket's number is its order's.
     */
    @Nullable
    public final String getOrderNumber(@Nullable Order order, @Nullable Payload payload) {
        String reference = order == null ? null : order.orderReference;
        if (reference == null) {
            return null;
        }
        // The user's Region is read at call time and passed on even when it is null.
        return externalIdFormatter.extractOrderNumber(reference, userRepository.getUserLocation());
    }

    @NotNull
    public final String getNotAvailableText() {
        return strings.getString(R.string.common_notAvailableAbbreviation);
    }

    @NotNull
    public final String getOrderDateTimeText(@Nullable Order order) {
        if (order == null) {
            return "";
        }
        LocalDateTime start = dateUtils.getOrderStart(order);
        Intrinsics.checkNotNull(start);
        // The date part is month first for a US locale and day first for any other, chosen from
        // the DatePatterns constants.
        String date = start.format(dateUtils.localeProvider.isUsLocale() ? DatePatterns.monthDayPattern : DatePatterns.dayMonthPattern);
        Intrinsics.checkNotNullExpressionValue(date, "getLocalDateTime(order)!…ormatter(localeProvider))");
        return date + " - " + dateUtils.formatLocalTime(dateUtils.getOrderStart(order));
    }

    /**
     * The order's reference; without one, the external id of the payload's order item. Null when
     * neither is there.
     */
    @Nullable
    public final String getSiteName(@Nullable Order order, @Nullable Payload payload) {
        String siteName = null;
        // A blank reference counts as missing, so a reference of only spaces falls through to the
        // order item lookup.
        CharSequence reference = ExtensionKt.nullIfBlank(order == null ? null : order.orderReference);
        if (reference == null) {
            if (order != null) {
                Iterable<OrderItem> items = order.items;
                if (items != null) {
                    OrderItem orderItem = null;
                    for (OrderItem item : items) {
                        // When the payload is null, null is compared against each item id, so only
                        // an item whose id is null can match.
                        if (Intrinsics.areEqual(payload == null ? null : payload.orderItemId, item.id)) {
                            orderItem = item;
                            break;
                        }
                    }
                    if (orderItem != null) {
                        siteName = orderItem.externalId;
                    }
                }
            }
            reference = siteName;
        }
        return (String) reference;
    }

    @Nullable
    public final String getLocationNameById(@Nullable String id) {
        Region userLocation = userRepository.getUserLocation();
        if (userLocation == null) {
            return null;
        } else {
            PourMethod pourMethod = null;
            for (PourMethod candidate : userLocation.pourMethods) {
                if (Intrinsics.areEqual(candidate.key, id)) {
                    pourMethod = candidate;
                    break;
                }
            }
            if (pourMethod == null) {
                pourMethod = RegionPourMethods.findSelectedEntry(userLocation);
            }
            if (pourMethod == null) {
                return null;
            } else {
                return ResultKt.displayName(pourMethod, strings);
            }
        }
    }

    @NotNull
    public final String getNoteText(@NotNull Order order, @NotNull Payload payload) {
        String noteText;
        Intrinsics.checkNotNullParameter(payload, "payload");
        noteText = payload.slump;
        if (noteText == null) {
            Iterator<OrderItem> iterator = order.items.iterator();
            OrderItem orderItem = null;
            while (iterator.hasNext()) {
                OrderItem item = iterator.next();
                if (Intrinsics.areEqual(payload.orderItemId, item.id)) {
                    orderItem = item;
                    break;
                }
            }
            if (orderItem == null || (noteText = orderItem.slump) == null) {
                noteText = "";
            }
        }
        if (StringsKt.isBlank(noteText)) {
            return strings.getString(R.string.common_leftBlank);
        } else {
            return noteText;
        }
    }

    @NotNull
    public final String getPayloadLabel(@NotNull Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        return payload.ticketReference;
    }

    @NotNull
    public final String getTruckNumberText(@NotNull Vehicle vehicle) {
        String truckNumberText = vehicle.externalId;
        if (truckNumberText == null || truckNumberText.length() == 0) {
            return strings.getString(R.string.kMDapp_ticketPreview_truckNumberNA);
        } else {
            return truckNumberText;
        }
    }

    @Nullable
    public final UnitOfMeasure getDestinationLocation(@NotNull Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        WaterAddition waterAddition = CollectionsKt.firstOrNull(payload.waterAdditions);
        UnitOfMeasure waterAddedUom = waterAddition == null ? null : waterAddition.waterAddedUom;
        if (waterAddedUom == null) {
            Region userLocation = userRepository.getUserLocation();
            waterAddedUom = userLocation == null ? null : userLocation.defaultWaterAddedUom;
        }
        return waterAddedUom;
    }

    @Nullable
    public final String getDestinationAbbreviation(@NotNull Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        UnitOfMeasure destination = getDestinationLocation(payload);
        return destination == null ? null : destination.getAbbreviatedText(strings);
    }

    @NotNull
    public final String getApproximatePrefix(@NotNull Payload payload) {
        boolean approximate;
        ZonedDateTime timestamp = payload.etaCalculatedAt;
        if (timestamp == null) {
            approximate = false;
        } else {
            ChronoZonedDateTime<?> shifted = timestamp.plus(Duration.of(7L, ChronoUnit.MINUTES));
            approximate = shifted.isAfter(ZonedDateTime.now());
        }
        return approximate ? "~" : "";
    }

}
