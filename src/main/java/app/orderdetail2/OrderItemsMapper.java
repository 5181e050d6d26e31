/*
 * Turns one order, with its plants, payloads and in-app notifications, into the screen state for
 * an order detail view: an OrderDetailsUiObject holding the order number, address text, a status
 * icon and one OrderDetailsOrderItemUiObject per order item. buildViewState first works out the
 * values that hold for the whole order (the plant, the number, the address, the status icon and
 * the ordered-by text). It then builds, for each item, a flat list of display rows in a fixed
 * order: map, summary, pouring performance, detail bullets, custom fields, ordered-by, additional
 * information and the payload section. formatAmount and formatMinutes produce the rate and
 * deviation texts for the performance rows. The finished items are sorted with one shared
 * comparator before they are returned.
 */
package app.orderdetail2;

import app.activity.StringProvider;
import app.database.InAppNotification;
import app.datetime.DateFormatter;
import app.datetime.OrderNumberFormatter;
import app.display.AddressFormatter;
import app.display.AddressTextFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.display.QuantityFormatter;
import app.jobsite.User;
import app.map.MapMarker;
import app.map.MapMarkerBuilder;
import app.model3.BatchStatus;
import app.model3.Payload;
import app.model3.PayloadVolume;
import app.notification.TranslatableField;
import app.notifications.ui.TranslationResolver;
import app.order.api.OrderStatus;
import app.order.create.OrderUiUtils;
import app.order.list.OrderItemListItem;
import app.orderdetails.BulletItem;
import app.orderdetails.DateListItem;
import app.orderdetails.OrderDetailsAction;
import app.orderdetails.OrderDetailsAdditionalInformationItem;
import app.orderdetails.OrderDetailsItem;
import app.orderdetails.OrderDetailsLoadingItem;
import app.orderdetails.OrderDetailsMapItem;
import app.orderdetails.OrderedByItem;
import app.orderdetails.PayloadVehicleFooter;
import app.orderdetails.PayloadVehicleHeader;
import app.orderdetails.PayloadVehicleItem;
import app.orderdetails.PouringPerformanceHeader;
import app.orderdetails.PouringPerformanceItem;
import app.orderdetails.SimpleHeaderItem;
import app.orderdetails.SubBulletItem;
import app.orders.OrderProgressBarInfo;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemAddition;
import app.orders.request.OrderItemSettings;
import app.orders.request.PourElement;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.orders.request.ProductType;
import app.orders.ui.OrderItemMapper;
import app.orders2.OrderDetailsViewModel;
import app.payload2.TicketFiltersKt;
import app.region.Region;
import site.SiteRepository;
import app.user.UserRepository;
import app.util2.AppLogger;
import app.utils.ChipPresentation;
import app.vehicle.VehicleViewModel;
import app.vehicle2.Vehicle;
import app.view.MultiTypeHolder;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import labels.ResultKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import measure.UnitOfMeasure;
import network.LiveDataResultKt;
import network.NetworkStateMonitor;
import app.api.models.TranslatableField.ParameterApiObject;
import order.OrderDisplayFormatter;
import order.RegionPourMethods;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import site.model.Location;
import site.model.OrderCustomField;
import site.model.Site;
import sorting.ComparatorHolder;
import timing.DeliveryTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps no mutable state of its own; every field is final. Each call reads the current user,
 * region, foremen, vehicle, plant and network state from the injected repositories, so the result
 * reflects whatever those hold at call time.
 */
public final class OrderItemsMapper {
    /**
     * The collaborator fields below are assigned once in the constructor, and buildViewState reads
     * them for strings, repositories and formatters on every call.
     */
    public final StringProvider strings;
    public final MapMarkerBuilder mixPlanner;
    public final MultiTypeHolder deliveryFormatter;
    public final OrderDisplayFormatter elementRepository;
    public final VehicleViewModel vehicleRepository;
    public final NetworkStateMonitor networkStateHelper;
    public final OrderNumberFormatter dateFormatter;
    public final QuantityFormatter quantityFormatter;
    public final AddressFormatter addressFormatter;
    public final OrderFormatter numberFormatter;
    public final SiteRepository siteRepository;
    public final DateTimeFormatter pricingCalculator;
    public final TranslationResolver inAppNotificationMapper;
    public final UserRepository userRepository;
    public final DateFormatter deliveryInfoProvider;
    public final AddressTextFormatter orderDateFormatter;
    public final OrderItemMapper orderStatusRules;
    public final MixDisplayHelper mixFormatter;
    
    /**
     * Applied once, at the end of buildViewState, to order the per-item UI objects. It is a single
     * static instance taken from ComparatorHolder.ORDER_ITEMS.
     */
    public static final Comparator<OrderDetailsOrderItemUiObject> orderComparator = ComparatorHolder.ORDER_ITEMS;
    
    /**
     * The parameter order differs from the order of the field declarations, so callers must match
     * arguments by position in this signature. The checkNotNullParameter calls run before any
     * field is assigned, so a null in one of those five arguments throws with nothing stored.
     */
    public OrderItemsMapper(@NotNull final StringProvider strings, @NotNull final MultiTypeHolder deliveryFormatter, @NotNull final MapMarkerBuilder mixPlanner, @NotNull final OrderDisplayFormatter elementRepository, @NotNull final VehicleViewModel vehicleRepository, @NotNull final SiteRepository siteRepository, @NotNull final AddressTextFormatter orderDateFormatter, @NotNull final TranslationResolver inAppNotificationMapper, @NotNull final DateFormatter deliveryInfoProvider, @NotNull final DateTimeFormatter pricingCalculator, @NotNull final AddressFormatter addressFormatter, @NotNull final OrderNumberFormatter dateFormatter, @NotNull final UserRepository userRepository, @NotNull final MixDisplayHelper mixFormatter, @NotNull final OrderFormatter numberFormatter, @NotNull final OrderItemMapper orderStatusRules, @NotNull final NetworkStateMonitor networkStateHelper, @NotNull final QuantityFormatter quantityFormatter) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(vehicleRepository, "vehicleRepository");
        Intrinsics.checkNotNullParameter(siteRepository, "siteRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.strings = strings;
        this.deliveryFormatter = deliveryFormatter;
        this.mixPlanner = mixPlanner;
        this.elementRepository = elementRepository;
        this.vehicleRepository = vehicleRepository;
        this.siteRepository = siteRepository;
        this.orderDateFormatter = orderDateFormatter;
        this.inAppNotificationMapper = inAppNotificationMapper;
        this.deliveryInfoProvider = deliveryInfoProvider;
        this.pricingCalculator = pricingCalculator;
        this.addressFormatter = addressFormatter;
        this.dateFormatter = dateFormatter;
        this.userRepository = userRepository;
        this.mixFormatter = mixFormatter;
        this.numberFormatter = numberFormatter;
        this.orderStatusRules = orderStatusRules;
        this.networkStateHelper = networkStateHelper;
        this.quantityFormatter = quantityFormatter;
    }
    
    /**
     * Builds the formatted number, a space and the volume unit label QuantityFormatter gives for
     * the unit. For example, 12.5 becomes the number formatter's text for 12.5 followed by " " and
     * that label. A null amount returns the common left-blank string, so callers never get a unit
     * label without a number. It is used for the ordered rate, the actual rate and the signed
     * difference in the deviation.
     */
    public final String formatAmount(final BigDecimal bigDecimal, final UnitOfMeasure unitOfMeasure) {
        String formatted;
        if (bigDecimal == null) {
            formatted = null;
        }
        else {
            formatted = OrderFormatter.formatNumberWithDefaults$default(this.numberFormatter, bigDecimal, 0, 2);
        }
        if (formatted == null) {
            return this.strings.getString(R.string.common_leftBlank);
        }
        return new StringBuilder(formatted).append(' ').append(this.quantityFormatter.getVolumeUnitLabel(unitOfMeasure)).toString();
    }
    
    /**
     * Builds the minutes, a space, the minutes abbreviation and, when perTruck is set, a space
     * plus the per-truck text. For example, 15 with perTruck gives "15", the abbreviation, then
     * the per-truck string. Integer.toString keeps a minus sign, so a deviation of -3 renders as
     * "-3" and the abbreviation. Null returns the left-blank string.
     */
    public final String formatMinutes(final Integer minutes, final boolean perTruck) {
        String formatted;
        if (minutes == null) {
            formatted = null;
        }
        else {
            formatted = minutes.toString();
        }
        if (formatted == null) {
            return this.strings.getString(R.string.common_leftBlank);
        }
        String suffix;
        if (perTruck) {
            suffix = Intrinsics.stringPlus(" ", this.strings.getString(R.string.kMCapp_orderDetail_text_perTruck));
        }
        else {
            suffix = "";
        }
        return new StringBuilder(formatted).append(' ').append(this.strings.getString(R.string.common_minutesAbbreviation)).append(suffix).toString();
    }
    
    /**
     * A null payloads argument means the payloads were not supplied, which is handled apart from
     * an empty list: it only affects which placeholder the payload section shows. error is read
     * only for that placeholder. The order of inAppNotifications matters, because the entry
     * nearest the end wins when several match one payload.
     */
    @NotNull
    public final OrderDetailsUiObject buildViewState(@NotNull final OrderDetailsViewModel orderDetailsViewModel, @NotNull final List<Site> plants, @NotNull final Order order, @Nullable final List<Payload> payloads, @NotNull final List<InAppNotification> inAppNotifications, @Nullable final Throwable error) {
        Intrinsics.checkNotNullParameter(orderDetailsViewModel, "model");
        Intrinsics.checkNotNullParameter(plants, "plants");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(inAppNotifications, "inAppNotifications");
        // The order-level plant comes from the site repository's plant data keyed by jobSiteId,
        // not from the plants argument. It is null when the order has no jobSiteId, and it feeds
        // the eligibility check and the plant mix name for every item.
        final String plantId = order.jobSiteId;
        Site orderPlant;
        if (plantId == null) {
            orderPlant = null;
        }
        else {
            orderPlant = LiveDataResultKt.getValueForKey(this.siteRepository.plantLiveData, plantId);
        }
        // Formatted with the user's current region. The value is checked for null just before the
        // result object is built, so a null here surfaces only at the end of the call.
        final String orderNumber = this.dateFormatter.format(order.orderReference, this.userRepository.getRegion());
        final String formatAddressOrMissing = this.orderDateFormatter.formatAddressOrMissing(order, false);
        Objects.requireNonNull(this.orderStatusRules);
        int statusIcon;
        // Maps each listed status to its drawable. Any other value is logged and gets 0, which
        // means no icon, instead of throwing, so the screen still renders.
        switch (order.status) {
            case REQUESTED:
                statusIcon = R.drawable.ic_status_icons_requested;
                break;
            case REQUEST_PROCESSED:
                statusIcon = R.drawable.ic_status_icons_processed;
                break;
            case ON_HOLD:
                statusIcon = R.drawable.ic_status_icons_on_hold;
                break;
            case CONFIRMED:
                statusIcon = R.drawable.ic_status_icons_confirmed;
                break;
            case DELIVERING:
                statusIcon = R.drawable.ic_status_icons_delivering;
                break;
            case PAUSED:
                statusIcon = R.drawable.ic_status_icons_paused;
                break;
            case CANCELLED:
                statusIcon = R.drawable.ic_status_icons_cancelled;
                break;
            case COMPLETED:
                statusIcon = R.drawable.ic_status_icons_completed;
                break;
            case UNCONFIRMED:
                statusIcon = R.drawable.ic_status_icons_unconfirmed;
                break;
            default:
                AppLogger.error("UI", new StringBuilder("Unknown order status: ").append(order.status).append(", falling back to no icon (resId 0).").toString());
                statusIcon = 0;
                break;
        }
        // The current user and the foremen list are read once per call. The first foreman whose
        // userId equals orderedByUserId is kept for the ordered-by text.
        final User value = (User) this.userRepository.getUserLiveData().getValue();
        final List<User> foremen = LiveDataResultKt.getValueOrNull(this.userRepository.getForemenLiveData());
        User user = null;
        if (foremen != null) {
            for (final User foreman : foremen) {
                if (Intrinsics.areEqual(foreman.userId, order.orderedByUserId)) {
                    user = foreman;
                    break;
                }
            }
        }
        String orderedByText;
        // Picks one of three texts. If the current user placed the order, it is the "ordered by
        // myself" string. Otherwise, a matched foreman with a display name gives the "ordered
        // through app" text with that name. Failing both, it is the unknown variant with
        // order.orderByName. A foreman whose display name comes back null falls through to the
        // unknown variant.
        if (value != null && Intrinsics.areEqual(value.userId, order.orderedByUserId)) {
            orderedByText = this.strings.getString(R.string.kMCapp_text_orderedByMyself);
        }
        else {
            String throughApp;
            String userName;
            if (user != null && (userName = ChipPresentation.getDisplayName(user, this.strings, value)) != null) {
                throughApp = this.strings.formatString(R.string.kMCapp_text_orderedThroughApp, userName);
            }
            else {
                throughApp = null;
            }
            if (throughApp == null) {
                orderedByText = this.strings.formatString(R.string.kMCapp_text_orderedByUnknown, order.orderByName);
            }
            else {
                orderedByText = throughApp;
            }
        }
        // Each order item yields exactly one UI object. The list is sorted after the loop, so this
        // iteration order does not decide the order on screen.
        final Iterable<OrderItem> items = order.items;
        final ArrayList<OrderDetailsOrderItemUiObject> itemUiObjects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (final OrderItem orderItem : items) {
            final boolean orderItemEligible = this.numberFormatter.isOrderItemEligible(orderItem, orderPlant);
            final Product2 itemMix = orderItem.product;
            final boolean currentRegion = this.mixFormatter.isCurrentRegion(itemMix == null ? null : itemMix.id);
            // Items eligible under isOrderItemEligible against the order plant get the grout
            // icons. Otherwise, a product for which isCurrentRegion holds gets the question-mark
            // icons, and anything else gets the mix icons. The selected icon follows the same
            // three-way choice.
            final int icon = orderItemEligible ? R.drawable.ic_grout : currentRegion ? R.drawable.ic_questionmark_s_light_grey : R.drawable.ic_mix;
            final int selectedIcon = orderItemEligible ? R.drawable.ic_grout_selected : currentRegion ? R.drawable.ic_questionmark_s_branding_light : R.drawable.ic_mix_selected;
            final MapMarkerBuilder mixPlanner = this.mixPlanner;
            Site itemPlant = null;
            // The item's own plant is the first entry in plants whose siteId equals the item's
            // plantId, or null if none matches. It is used only by the marker builder.
            for (final Site plant : plants) {
                if (Intrinsics.areEqual(plant.siteId, orderItem.plantId)) {
                    itemPlant = plant;
                    break;
                }
            }
            List<Payload> itemPayloads;
            // Markers use only this item's active payloads. A null payloads argument becomes an
            // empty list here, so buildMarkers always receives a list.
            if (payloads == null) {
                itemPayloads = null;
            }
            else {
                itemPayloads = new ArrayList<>();
                for (final Payload payload : payloads) {
                    if (Intrinsics.areEqual(payload.orderItemId, orderItem.id) && TicketFiltersKt.isActive(payload)) {
                        itemPayloads.add(payload);
                    }
                }
            }
            if (itemPayloads == null) {
                itemPayloads = (List) EmptyList.INSTANCE;
            }
            final List<MapMarker> buildMarkers = mixPlanner.buildMarkers(itemPlant, order, itemPayloads);
            // The address text and coordinate text come from the order, not the item, so every
            // item of one order shows the same map caption. The coordinate text is null when the
            // order has no location.
            final String formatAddressLinesDefault = AddressFormatter.formatAddressLinesDefault(this.addressFormatter, order.address, false, 2);
            final Location location = order.location;
            String formatLatLng;
            if (location == null) {
                formatLatLng = null;
            }
            else {
                final LatLng latLng = location.toLatLng();
                formatLatLng = this.addressFormatter.formatLatLng(latLng);
            }
            final OrderDetailsMapItem orderDetailsMapItem = new OrderDetailsMapItem(orderDetailsViewModel, buildMarkers, formatAddressLinesDefault, formatLatLng);
            final String additionalInformation = order.additionalInformation;
            Collection additionalInformationItems;
            // Null or blank additional information adds no row. Otherwise it adds one row carrying
            // an action that opens the full text.
            if (additionalInformation == null || StringsKt.isBlank(additionalInformation)) {
                additionalInformationItems = EmptyList.INSTANCE;
            }
            else {
                final OrderDetailsAction.OpenAdditionInformation openAdditionInformation = new OrderDetailsAction.OpenAdditionInformation(order.additionalInformation);
                additionalInformationItems = CollectionsKt.listOf(new OrderDetailsAdditionalInformationItem(openAdditionInformation));
            }
            Objects.requireNonNull(this.orderStatusRules);
            // The payload section is shown when the order's status is in ACTIVE_STATUSES. Failing
            // that, it is shown when at least one active payload belongs to this item. With
            // neither, the section is empty.
            boolean showPayloads = OrderItemMapper.ACTIVE_STATUSES.contains(order.status);
            if (!showPayloads && payloads != null) {
                for (final Payload payload : payloads) {
                    if (Intrinsics.areEqual(payload.orderItemId, orderItem.id) && TicketFiltersKt.isActive(payload)) {
                        showPayloads = true;
                        break;
                    }
                }
            }
            Collection payloadSection;
            if (!showPayloads) {
                payloadSection = EmptyList.INSTANCE;
            }
            else {
                List<Payload> orderItemPayloads;
                if (payloads == null) {
                    orderItemPayloads = null;
                }
                else {
                    // This stays null when payloads was not supplied. That null, rather than an
                    // empty list, is what later selects the offline, error or loading placeholder.
                    orderItemPayloads = TicketFiltersKt.filterActiveByKey(payloads, orderItem.id);
                }
                final String orderItemId = orderItem.id;
                Collection payloadItems;
                if (orderItemPayloads == null) {
                    payloadItems = null;
                }
                else {
                    // Payload rows are built in list order with a running index, which drives the
                    // ticket numbers and the last-row flag.
                    final ArrayList<PayloadVehicleItem> vehicleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItemPayloads, 10));
                    int index = 0;
                    for (final Payload payload : orderItemPayloads) {
                        final int nextIndex = index + 1;
                        // The index can only be negative after an int overflow. throwIndexOverflow
                        // throws in that case, and the following throw is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final String vehicleId = payload.vehicleId;
                        Vehicle vehicle;
                        if (vehicleId == null) {
                            vehicle = null;
                        }
                        else {
                            // The vehicle state is looked up by vehicleId in the vehicle
                            // repository. It is null when the payload has no vehicle, and
                            // getDisplayValue then receives null.
                            vehicle = LiveDataResultKt.getValueForKey(this.vehicleRepository.vehicleStates, vehicleId);
                        }
                        // Latest notification for this payload
                        InAppNotification inAppNotification = null;
                        // Scans backwards from the end, so the match nearest the end of the list
                        // is the one kept.
                        final ListIterator<InAppNotification> listIterator = inAppNotifications.listIterator(inAppNotifications.size());
                        while (listIterator.hasPrevious()) {
                            final InAppNotification previous = listIterator.previous();
                            if (Intrinsics.areEqual(previous.payloadId, payload.id)) {
                                inAppNotification = previous;
                                break;
                            }
                        }
                        String resolve;
                        app.api.models.TranslatableField message;
                        // Converts each API parameter of the notification title into a
                        // TranslatableField.Parameter under the same name. Missing parameters
                        // become an empty map. The resolved text is null when there is no matching
                        // notification or it has no title.
                        if (inAppNotification != null && (message = inAppNotification.titleTranslatableField) != null) {
                            final TranslationResolver inAppNotificationMapper = this.inAppNotificationMapper;
                            final String key = message.getTranslationKey();
                            final Map<String, ParameterApiObject> apiParameters = message.getParameters();
                            Map<String, TranslatableField.Parameter> parameters;
                            if (apiParameters == null) {
                                parameters = null;
                            }
                            else {
                                final ArrayList<Pair<String, TranslatableField.Parameter>> entries = new ArrayList<>(apiParameters.size());
                                for (final Map.Entry<String, ParameterApiObject> entry : apiParameters.entrySet()) {
                                    final String name = entry.getKey();
                                    final ParameterApiObject parameterApiObject = entry.getValue();
                                    Intrinsics.checkNotNullParameter(parameterApiObject, "apiObject");
                                    entries.add(new Pair<>(name, new TranslatableField.Parameter(parameterApiObject.getValue(), parameterApiObject.getType(), parameterApiObject.getTranslationKey())));
                                }
                                parameters = MapsKt.toMap(entries);
                            }
                            if (parameters == null) {
                                parameters = MapsKt.emptyMap();
                            }
                            resolve = inAppNotificationMapper.resolve(new TranslatableField(key, parameters));
                        }
                        else {
                            resolve = null;
                        }
                        // One unit, resolved from the order and the payload, formats both the
                        // payload volume and the total volume, so the two texts always share a
                        // unit.
                        final UnitOfMeasure resolveOrderUnit = this.deliveryFormatter.resolveOrderUnit(order, payload);
                        final OrderDetailsAction.OpenPayloadDetails openPayloadDetails = new OrderDetailsAction.OpenPayloadDetails(orderItemId, payload);
                        final String payloadVolume = this.deliveryFormatter.formatPayloadVolume(payload, resolveOrderUnit);
                        final Integer statusIconRes = OrderUiUtils.truckDrawable(payload);
                        final Integer statusTextRes = OrderUiUtils.statusPatternDrawable(payload);
                        final Integer statusColorRes = OrderUiUtils.statusBackgroundColor(payload);
                        final BatchStatus batchStatus = payload.status;
                        // Delivered payloads get light text and elevation 0. Every other status
                        // gets dark text and elevation 4, which lifts the undelivered rows.
                        final int textColor = batchStatus == BatchStatus.DELIVERED ? R.color.fontPrimaryLight : R.color.fontPrimaryDark;
                        final float elevation = batchStatus == BatchStatus.DELIVERED ? 0.0f : 4.0f;
                        final String vehicleName = OrderUiUtils.getDisplayValue(vehicle, this.strings);
                        final PayloadVolume deliveredVolume = payload.cumulativeQuantity;
                        // The total prefers the payload's cumulative quantity. It falls back to
                        // the payload's own volume when the cumulative holder or its value is
                        // null.
                        BigDecimal volume;
                        if (deliveredVolume == null) {
                            volume = null;
                        }
                        else {
                            volume = deliveredVolume.value;
                        }
                        if (volume == null) {
                            volume = payload.volume.value;
                        }
                        final String totalVolume = this.deliveryFormatter.formatTotalVolume(volume, resolveOrderUnit);
                        final String statusText = OrderUiUtils.statusText(payload, this.elementRepository, this.strings);
                        // Tickets are numbered downward. With three payloads, the rows read "3.",
                        // "2.", "1.", and only the row at index 2 gets last set to true.
                        final String ticketNumber = orderItemPayloads.size() - index + ".";
                        final boolean last = index == orderItemPayloads.size() - 1;
                        vehicleItems.add(new PayloadVehicleItem(openPayloadDetails, payloadVolume, statusIconRes, statusTextRes, statusColorRes, textColor, elevation, vehicleName, totalVolume, statusText, resolve, ticketNumber, last));
                        index = nextIndex;
                    }
                    payloadItems = vehicleItems;
                }
                if (payloadItems == null) {
                    payloadItems = EmptyList.INSTANCE;
                }
                // The header and footer appear only when there is at least one payload row, while
                // the placeholder below appears only when there is none. The two never show
                // together.
                final List header = CollectionsKt.listOfNotNull(!payloadItems.isEmpty() ? new PayloadVehicleHeader("header") : null);
                // Placeholder shown when the item has no payloads to list
                OrderDetailsLoadingItem loadingItem;
                // A non-empty list needs no placeholder. An empty list gives the variant with the
                // third flag set. A null list gives the variant with the second flag when the
                // device is offline, the fourth when an error was passed, and otherwise the first.
                // Offline is tested before the error, so an offline call that also carries an
                // error shows the offline variant.
                if (orderItemPayloads != null && !orderItemPayloads.isEmpty()) {
                    loadingItem = null;
                }
                else if (orderItemPayloads != null) {
                    loadingItem = new OrderDetailsLoadingItem(false, false, true, false, 11);
                }
                else if (this.networkStateHelper.isOffline()) {
                    loadingItem = new OrderDetailsLoadingItem(false, true, false, false, 13);
                }
                else if (error != null) {
                    loadingItem = new OrderDetailsLoadingItem(false, false, false, true, 7);
                }
                else {
                    loadingItem = new OrderDetailsLoadingItem(true, false, false, false, 14);
                }
                final List loading = CollectionsKt.listOfNotNull(loadingItem);
                final List footer = CollectionsKt.listOfNotNull(!payloadItems.isEmpty() ? new PayloadVehicleFooter("footer") : null);
                // Section order is: header, payload rows, placeholder, footer.
                payloadSection = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(header, payloadItems), loading), footer);
            }
            // The ordered-by row shows a divider only when something follows it: additional
            // information, or a non-empty payload section.
            final boolean showDivider = !additionalInformationItems.isEmpty() || !payloadSection.isEmpty();
            // Additions are split by product type. ADDITIVE goes to one list; everything else goes
            // to a second list, including additions without a product. Only EXTRA_CHARGE entries
            // are kept from that second list, so additions of any other type appear in neither
            // bullet group.
            final ArrayList<OrderItemAddition> additives = new ArrayList<>();
            final ArrayList<OrderItemAddition> otherAdditions = new ArrayList<>();
            for (final OrderItemAddition orderItemAddition : orderItem.additions) {
                final Product2 product = orderItemAddition.product;
                if ((product == null ? null : product.type) == ProductType.ADDITIVE) {
                    additives.add(orderItemAddition);
                    continue;
                }
                otherAdditions.add(orderItemAddition);
            }
            final ArrayList<OrderItemAddition> extraCharges = new ArrayList<>();
            for (final OrderItemAddition orderItemAddition : otherAdditions) {
                final Product2 product = orderItemAddition.product;
                if ((product == null ? null : product.type) == ProductType.EXTRA_CHARGE) {
                    extraCharges.add(orderItemAddition);
                }
            }
            // The detail bullets always start with the mix table header. Each later bullet is
            // appended only when its data exists, in this order: slump, rate, additives, pour
            // method, element, extra charges.
            List details = CollectionsKt.listOf(new SimpleHeaderItem(this.strings.getString(R.string.kMCapp_orderDetail_tableHeader_mix)));
            final String slump = orderItem.slump;
            if (slump != null && !StringsKt.isBlank(slump)) {
                details = CollectionsKt.plus(details, new BulletItem("SLUMP_ID", this.strings.formatString(R.string.kMapp_text_slump, slump)));
            }
            BulletItem deliveryRate;
            // When the item is not quantity limited, a not-available text is shown. It is labelled
            // as delivery rate for users for whom hasQtyPerHourWrite holds, and as spacing for
            // everyone else. When the item is limited, a non-zero spacing wins: 15 gives the
            // spacing text, a space and the minutes abbreviation. Next comes quantity per hour
            // with the item's unit label, and with neither there is no bullet.
            if (!OrderUiUtils.isQuantityLimited(orderItem)) {
                String rateText;
                if (OrderUiUtils.hasQtyPerHourWrite(this.userRepository.getUserLiveData().getValue())) {
                    rateText = this.strings.formatString(R.string.kMapp_text_deliveryRate, this.strings.getString(R.string.common_notAvailableAbbreviation));
                }
                else {
                    rateText = this.strings.formatString(R.string.kMapp_text_spacingOrUnloadTime, this.strings.getString(R.string.common_notAvailableAbbreviation));
                }
                deliveryRate = new BulletItem("DELIVERY_RATE_ID", rateText);
            }
            else {
                final Integer spacing = orderItem.spacingMinutes;
                if (spacing != null && spacing.intValue() != 0) {
                    final String rateText = this.strings.formatString(R.string.kMapp_text_spacingOrUnloadTime, orderItem.spacingMinutes) + " " + this.strings.getString(R.string.common_minutesAbbreviation);
                    deliveryRate = new BulletItem("DELIVERY_RATE_ID", rateText);
                }
                else {
                    final BigDecimal quantityPerHour = orderItem.qtyPerHour;
                    if (quantityPerHour != null) {
                        final String volumeUnitLabel = this.quantityFormatter.getVolumeUnitLabel(orderItem.settings.unit);
                        final Object[] args = new Object[1];
                        args[0] = OrderFormatter.formatNumberWithDefaults$default(this.numberFormatter, quantityPerHour, 0, 2);
                        final String rateText = this.strings.formatString(R.string.kMapp_text_qtyPerHour, args) + " " + volumeUnitLabel;
                        deliveryRate = new BulletItem("DELIVERY_RATE_ID", rateText);
                    }
                    else {
                        deliveryRate = null;
                    }
                }
            }
            if (deliveryRate != null) {
                details = CollectionsKt.plus(details, deliveryRate);
            }
            String signPrefix = "";
            // One additive becomes a single named bullet. Several become a title bullet with an
            // empty name, followed by one sub-bullet each, sorted with OrderItemComparator.
            if (additives.size() == 1) {
                final String additiveName = this.mixFormatter.productName(CollectionsKt.first(additives).product);
                details = CollectionsKt.plus(details, new BulletItem("ADDITIVE_ID", this.strings.formatString(R.string.kMapp_text_additive, additiveName)));
            }
            else if (additives.size() > 1) {
                final String additiveTitle = this.strings.formatString(R.string.kMapp_text_additive, "");
                final ArrayList<SubBulletItem> additiveItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(additives, 10));
                for (final OrderItemAddition additive : additives) {
                    String additiveName = this.mixFormatter.productName(additive.product);
                    final String additiveId = additive.id;
                    if (additiveName == null) {
                        additiveName = "";
                    }
                    additiveItems.add(new SubBulletItem(additiveId, additiveName));
                }
                final List sortedAdditives = CollectionsKt.sortedWith(additiveItems, new OrderItemComparator<>());
                details = CollectionsKt.plus(CollectionsKt.plus(details, new BulletItem("ADDITIVE_ID", additiveTitle)), sortedAdditives);
            }
            final String pouringMode = orderItem.pourMethodKey;
            // The pour method bullet appears only when the key resolves to a name through
            // getLocationNameById.
            if (pouringMode != null) {
                final String pouringModeName = this.elementRepository.getLocationNameById(pouringMode);
                if (pouringModeName != null) {
                    details = CollectionsKt.plus(details, new BulletItem("POURING_MODE_ID", this.strings.formatString(R.string.kMapp_text_pouringMode, pouringModeName)));
                }
            }
            final String elementsToPourId = orderItem.pourElementKey;
            if (elementsToPourId != null) {
                final OrderDisplayFormatter elementRepository = this.elementRepository;
                Objects.requireNonNull(elementRepository);
                // The element is resolved in the user's region, trying an exact key match first
                // and then the item RegionPourMethods.findSelectedItem returns for that region.
                // Without a region or an element, no bullet is added.
                final Region elementsRegion = elementRepository.userRepository.getUserLocation();
                String elementName;
                if (elementsRegion != null) {
                    PourElement pourElement = null;
                    for (final PourElement candidate : elementsRegion.pourElements) {
                        if (Intrinsics.areEqual(candidate.key, elementsToPourId)) {
                            pourElement = candidate;
                            break;
                        }
                    }
                    if (pourElement == null) {
                        pourElement = RegionPourMethods.findSelectedItem(elementsRegion);
                    }
                    if (pourElement != null) {
                        elementName = ResultKt.displayName(pourElement, this.strings);
                    }
                    else {
                        elementName = null;
                    }
                }
                else {
                    elementName = null;
                }
                if (elementName != null) {
                    details = CollectionsKt.plus(details, new BulletItem("ELEMENTS_TO_POUR_ID", this.strings.formatString(R.string.kMapp_text_elementsToPour, elementName)));
                }
            }
            // Extra charges follow the same one-or-many pattern as additives. Unlike additives,
            // the sub-bullets keep the order of the additions and are not sorted.
            if (extraCharges.size() == 1) {
                final String extraChargeName = this.mixFormatter.productName(CollectionsKt.first(extraCharges).product);
                details = CollectionsKt.plus(details, new BulletItem("EXTRA_CHARGES_ID", this.strings.formatString(R.string.kMapp_text_extraCharge, extraChargeName)));
            }
            else if (extraCharges.size() > 1) {
                final String extraChargeTitle = this.strings.formatString(R.string.kMapp_text_extraCharge, "");
                final ArrayList<SubBulletItem> extraChargeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraCharges, 10));
                for (final OrderItemAddition extraCharge : extraCharges) {
                    String extraChargeName = this.mixFormatter.productName(extraCharge.product);
                    final String extraChargeId = extraCharge.id;
                    if (extraChargeName == null) {
                        extraChargeName = "";
                    }
                    extraChargeItems.add(new SubBulletItem(extraChargeId, extraChargeName));
                }
                details = CollectionsKt.plus(CollectionsKt.plus(details, new BulletItem("EXTRA_CHARGES_ID", extraChargeTitle)), extraChargeItems);
            }
            // One bullet per order custom field, with the text "label: value", in the order the
            // map's values iterate. The same fields appear under every item of the order.
            final List<OrderCustomField> customFields = CollectionsKt.toList(order.orderCustomFields.values());
            final ArrayList<BulletItem> customFieldItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customFields, 10));
            for (final OrderCustomField customField : customFields) {
                customFieldItems.add(new BulletItem("CUSTOM_JOBSITE_FIELD_ID", customField.label + ": " + customField.value));
            }
            final List orderedByItems = CollectionsKt.listOf(new OrderedByItem(orderedByText, showDivider));
            final Region region = this.userRepository.getRegion();
            final OrderItemSettings quantity = orderItem.settings;
            // The quantity text comes from the item settings and their amount, formatted by the
            // number formatter for the summary row.
            final String quantityText = this.numberFormatter.formatQuantity(quantity, quantity.amount);
            final DateFormatter deliveryInfoProvider = this.deliveryInfoProvider;
            final DateTimeFormatter pricingCalculator = this.pricingCalculator;
            Objects.requireNonNull(pricingCalculator);
            // deliveryDateTime is computed here for the date text and again below for the time
            // text. When it returns null, formatDate receives null.
            final DeliveryTime deliveryTime = pricingCalculator.deliveryDateTime(order, orderItem);
            final String dateText = deliveryInfoProvider.formatDate(deliveryTime == null ? null : deliveryTime.dateTime);
            final String mixSecondaryInfo = this.mixFormatter.mixNameOrDefault(orderItem.product, R.string.kMapp_text_placedUnknownMixSecondaryInfo);
            // The delivery time text is built through DeliveryTimeText for this mapper and item,
            // keyed on holdQuantity through ExtensionKt.ifNotNull.
            final String deliveryTimeText = ExtensionKt.ifNotNull(orderItem.holdQuantity, new DeliveryTimeText(this, orderItem));
            final String plantMixName = this.mixFormatter.plantMixName(orderPlant, orderItem.product);
            final String mixName = this.mixFormatter.mixName(orderItem, false);
            // The title prefers the plant-specific mix name and falls back to the general mix
            // name.
            final String title = plantMixName == null ? mixName : plantMixName;
            String subtitle;
            // In European business model regions, the subtitle is the sales code and the
            // description, each on its own line with nulls skipped: code "C25" with no description
            // gives "C25". When nothing remains, it is the no-mix-code string. In other regions, a
            // plant mix name puts the general mix name on the first line above the secondary info;
            // without one, only the secondary info shows.
            if (region != null && region.isEuropeanBusinessModelRegion) {
                final Product2 mix = orderItem.product;
                final String[] codes = new String[2];
                codes[0] = mix == null ? null : mix.salesCode;
                codes[1] = mix == null ? null : mix.description;
                subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(codes), "\n", "", "", -1, "...", null);
                if (StringsKt.isBlank(subtitle)) {
                    subtitle = null;
                }
                if (subtitle == null) {
                    subtitle = this.strings.getString(R.string.common_noMixCode);
                }
            }
            else if (plantMixName != null) {
                subtitle = mixName + "\n" + mixSecondaryInfo;
            }
            else {
                subtitle = mixSecondaryInfo;
            }
            final OrderDetailsItem[] summary = new OrderDetailsItem[2];
            // The date row is editable only for reservations whose status is still REQUESTED or
            // UNCONFIRMED. Its third flag is set only when isPaperless is Boolean.TRUE, so null
            // counts as false.
            final boolean dateEditable = order.isReservation && CollectionsKt.listOf(new OrderStatus[]{OrderStatus.REQUESTED, OrderStatus.UNCONFIRMED}).contains(order.status);
            final boolean dateChanged = Intrinsics.areEqual(order.isPaperless, Boolean.TRUE);
            summary[0] = new DateListItem(dateText, dateEditable, dateChanged);
            final String orderId = order.id;
            Objects.requireNonNull(pricingCalculator);
            final String timeText = pricingCalculator.formatDeliveryTime(pricingCalculator.deliveryDateTime(order, orderItem));
            final OrderProgressBarInfo progress = this.orderStatusRules.buildRow(order, orderItem);
            summary[1] = new OrderItemListItem(orderId, orderItem, timeText, title, subtitle, quantityText, progress, deliveryTimeText, false, false, 0L, false, null, false, true);
            final List summaryItems = CollectionsKt.listOf(summary);
            // The item is flagged when any in-app notification carries this item's id, whichever
            // payload it concerns.
            boolean hasNotification = false;
            for (final InAppNotification notification : inAppNotifications) {
                if (Intrinsics.areEqual(notification.orderItemId, orderItem.id)) {
                    hasNotification = true;
                    break;
                }
            }
            // The header, the ordered value and the actual value all follow spacingType.
            // QTY_PER_HOUR uses amounts with the item's unit; every other type uses minutes per
            // truck.
            final String rateHeader = orderItem.spacingType == PourSpacing.QTY_PER_HOUR ? this.strings.getString(R.string.kMCapp_orderDetail_tableHeader_qtyPerHour) : this.strings.getString(R.string.kMCapp_orderDetail_tableHeader_spacingOrUnloadTime);
            final PouringPerformanceHeader performanceHeader = new PouringPerformanceHeader(rateHeader);
            final String orderedRate = orderItem.spacingType == PourSpacing.QTY_PER_HOUR ? this.formatAmount(orderItem.qtyPerHour, orderItem.settings.unit) : this.formatMinutes(orderItem.spacingMinutes, true);
            final PouringPerformanceItem orderedItem = new PouringPerformanceItem(PouringPerformanceItem.ItemType.ORDERED, this.strings.getString(R.string.kMCapp_orderDetail_text_requested), orderedRate, 0, null, null);
            // The actual rate stays blank until something has been delivered, that is, while
            // deliveredQuantity is null or zero.
            final String actualRate = ExtensionKt.isNullOrZero(orderItem.deliveredQuantity) ? this.strings.getString(R.string.common_leftBlank) : orderItem.spacingType == PourSpacing.QTY_PER_HOUR ? this.formatAmount(orderItem.actualQtyPerHour, orderItem.settings.unit) : this.formatMinutes(orderItem.actualSpacingMinutes, true);
            // Deviation of the actual rate from the ordered one: text, icon and colour
            Triple<String, Integer, Integer> deviation;
            if (ExtensionKt.isNullOrZero(orderItem.deliveredQuantity)) {
                // With nothing delivered, there is no deviation: empty text, icon 0 and no colour.
                deviation = new Triple<>("", 0, null);
            }
            else {
                final PourSpacing deliveryRateType = orderItem.spacingType;
                // For quantity per hour, a higher or equal rate is good. With 10 ordered and 12
                // actual, the difference of 2 gets "+" and the up and success icon. Equal rates
                // drop the sign, so 0 shows unsigned, still as success. An actual rate of 8 gives
                // the formatted -2 with the down and attention icon. A null ordered rate counts as
                // zero.
                String sign = "+";
                if (deliveryRateType == PourSpacing.QTY_PER_HOUR && orderItem.actualQtyPerHour != null) {
                    final BigDecimal actualQuantityPerHour = orderItem.actualQtyPerHour;
                    BigDecimal orderedQuantityPerHour = orderItem.qtyPerHour;
                    if (orderedQuantityPerHour == null) {
                        orderedQuantityPerHour = BigDecimal.ZERO;
                    }
                    Intrinsics.checkNotNullExpressionValue(orderedQuantityPerHour, "orderedQuantityPerHour");
                    final BigDecimal difference = actualQuantityPerHour.subtract(orderedQuantityPerHour);
                    Intrinsics.checkNotNullExpressionValue(difference, "this.subtract(other)");
                    final String differenceText = this.formatAmount(difference, orderItem.settings.unit);
                    if (actualQuantityPerHour.compareTo(orderedQuantityPerHour) >= 0) {
                        if (Intrinsics.areEqual(actualQuantityPerHour, orderedQuantityPerHour)) {
                            sign = null;
                        }
                        if (sign != null) {
                            signPrefix = sign;
                        }
                        deviation = new Triple<>(Intrinsics.stringPlus(signPrefix, differenceText), R.drawable.ic_going_up_success_highlight, R.color.app_successHighlight);
                    }
                    else {
                        deviation = new Triple<>(differenceText, R.drawable.ic_going_down_attention_highlight, R.color.app_attentionHighlight);
                    }
                }
                else if (deliveryRateType == PourSpacing.SPACING_IN_MINUTES && orderItem.actualSpacingMinutes != null) {
                    final Integer orderedSpacing = orderItem.spacingMinutes;
                    final int ordered = orderedSpacing == null ? 0 : orderedSpacing;
                    final Integer actualSpacing = orderItem.actualSpacingMinutes;
                    final int actual = actualSpacing == null ? 0 : actualSpacing;
                    final String differenceText = this.formatMinutes(actual - ordered, false);
                    if (actual > ordered) {
                        deviation = new Triple<>(Intrinsics.stringPlus("+", differenceText), R.drawable.ic_going_down_attention_highlight, R.color.app_attentionHighlight);
                    }
                    else {
                        deviation = new Triple<>(differenceText, R.drawable.ic_going_up_success_highlight, R.color.app_successHighlight);
                    }
                }
                else {
                    // For any other spacing type, or when the matching actual value is null, no
                    // deviation is shown even after a delivery.
                    deviation = new Triple<>("", 0, null);
                }
            }
            final String deviationText = deviation.getFirst();
            final int deviationIcon = deviation.getSecond().intValue();
            final Integer deviationColor = deviation.getThird();
            final PouringPerformanceItem actualItem = new PouringPerformanceItem(PouringPerformanceItem.ItemType.ACTUAL, this.strings.getString(R.string.kMCapp_orderDetail_text_actual), actualRate, deviationIcon, deviationText, deviationColor);
            // The performance block is always three rows: the header, the ordered row and the
            // actual row. Only the actual row carries the deviation icon, text and colour.
            final List performanceItems = CollectionsKt.listOf(new OrderDetailsItem[]{performanceHeader, orderedItem, actualItem});
            final String unknownMixName = this.mixFormatter.mixNameOrDefault(orderItem.product, R.string.kMapp_tab_unknownMix);
            // Final row order for the item is: map, summary (date and item row), performance,
            // detail bullets, custom fields, ordered-by, additional information, payload section.
            // The adapter receives the rows in exactly this sequence.
            final List detailItems = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.listOf(orderDetailsMapItem), summaryItems), performanceItems), details), customFieldItems), orderedByItems), additionalInformationItems), payloadSection);
            itemUiObjects.add(new OrderDetailsOrderItemUiObject(orderItem, orderItemEligible, icon, selectedIcon, unknownMixName, hasNotification, detailItems));
        }
        // Items are ordered by the shared comparator, not by their position in order.items.
        final List<OrderDetailsOrderItemUiObject> sortedItems = CollectionsKt.sortedWith(itemUiObjects, OrderItemsMapper.orderComparator);
        Intrinsics.checkNotNullExpressionValue(orderNumber, "orderNumber");
        return new OrderDetailsUiObject(order, orderNumber, formatAddressOrMissing, statusIcon, sortedItems, plants, payloads);
    }
    
    /**
     * Delegates to buildViewState with the same model, plants, order, payloads and notifications,
     * passing no error and leaving the mask unread. From this path, the payload placeholder can
     * only be the empty, offline or first-flag variant.
     */
    public static OrderDetailsUiObject build$default(final OrderItemsMapper orderItemsMapper, final OrderDetailsViewModel orderDetailsViewModel, final List plants, final Order order, final List payloads, final List inAppNotifications, final Throwable error, final int mask) {
        return orderItemsMapper.buildViewState(orderDetailsViewModel, plants, order, payloads, inAppNotifications, null);
    }
}
