/*
 * Builds the detail rows for the water additions recorded on a ticket's payload and implements the
 * overrides TicketListViewModel declares for those entries. toRows splits by app variant. The
 * driver app gets one input row per displayed WaterAddition, plus a record button or an add-more
 * link while fewer than three are shown. Other variants get a read-only list sorted by position,
 * with a total. The two water-to-add lambdas read this object's strings and volumeUtils fields
 * when they run. createItem, shouldReplace and loadItems cover new entries, matching and the
 * starting list.
 */
package app.orderdetail;

import app.activity.StringProvider;
import app.display.OrderFormatter;
import app.model3.Payload;
import app.model3.WaterAddition;
import app.order.details.TicketDetailUiMapper;
import app.text.StringUtils;
import app.ticket.TicketListAction;
import app.ticket.TicketListBigButtonInverted;
import app.ticket.TicketListClickable;
import app.ticket.TicketListItem;
import app.ticket.TicketMultiLineWithDescription;
import app.ticket.SubTextListItem;
import app.ticket.TicketWaterInputWithQuantity;
import app.util2.AppVariantChecker;
import order.OrderDisplayFormatter;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import measure.UnitOfMeasure;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class WaterOrderDetailProvider extends TicketListViewModel {

    public final StringProvider strings;
    public final AppVariantChecker appHelper;
    public final OrderFormatter volumeUtils;
    public final OrderDisplayFormatter orderDetailMapper;

    public WaterOrderDetailProvider(StringProvider strings, AppVariantChecker appHelper, OrderFormatter volumeUtils, OrderDisplayFormatter orderWithPayloadDetailUiMapper) {

        this.strings = strings;
        this.appHelper = appHelper;
        this.volumeUtils = volumeUtils;
        this.orderDetailMapper = orderWithPayloadDetailUiMapper;

    }

    /**
     * Reports a match when any existing entry has the same position and equal water and concrete
     * quantities. areEqual uses equals, so a BigDecimal water amount of 1.0 does not match 1.00,
     * while two nulls do match.
     */
    @Override
    public boolean shouldReplace(List list, PositionedItem positionedItem) {
        WaterAddition item = (WaterAddition) positionedItem;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WaterAddition waterAddition = (WaterAddition) it.next();
            if (waterAddition.position == item.position && Intrinsics.areEqual(waterAddition.waterAddedQuantity, item.waterAddedQuantity) && Intrinsics.areEqual(waterAddition.concreteToPourQuantity, item.concreteToPourQuantity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PositionedItem createItem(TicketData ticket, int position) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        UnitOfMeasure destinationLocation = orderDetailMapper.getDestinationLocation(ticket.payload);
        UnitOfMeasure originLocation = orderDetailMapper.getOriginLocation(ticket.payload);
        ZonedDateTime observableFrom = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC);
        return new WaterAddition(uuid, position, null, destinationLocation, null, originLocation, observableFrom);
    }

    @Override
    public List<WaterAddition> loadItems(TicketData data) {
        Intrinsics.checkNotNullParameter(data, "ticketData");
        return data.payload.waterAdditions;
    }

    @Override
    public List toRows(TicketData orderWithPayload, List list) {
        List result;
        Intrinsics.checkNotNullParameter(list, "displayedItems");
        // Stays true in the driver branch; the other branch clears it when the payload has no
        // water additions.
        boolean hasWaterAdditions = true;
        // Driver branch: rows come from the displayed list argument, which may differ from the
        // payload's stored additions.
        if (appHelper.isDriverApp()) {
            List<WaterAddition> items = list;
            ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) items, 10));
            List inputRows = rows;
            for (WaterAddition waterAddition : (Iterable<WaterAddition>) items) {
                // Amounts go through volumeUtils.formatNumber with argument 1; a missing amount
                // stays null here and becomes an empty string in the action.
                String waterAdded = waterAddition.waterAddedQuantity != null ? volumeUtils.formatNumber(waterAddition.waterAddedQuantity, 1) : null;
                // Without a time limit every entry is editable; with one, entries failing the time check stay editable only while no water amount is set
                boolean withinTimeLimit;
                Payload payload = orderWithPayload.payload;
                // A null payload counts as outside the limit, so only entries with no water amount
                // stay editable.
                if (payload == null) {
                    withinTimeLimit = false;
                } else if (payload.isTimeLimited != null && payload.isTimeLimited) {
                    ChronoZonedDateTime createdAt = waterAddition.lastUpdatedAt;
                    ZonedDateTime limit = payload.timeLimit == null ? null : payload.timeLimit.time;
                    // An entry updated exactly at the limit is not before it, so it counts as
                    // outside; a missing update time or limit counts as inside.
                    if (createdAt != null && limit != null) {
                        withinTimeLimit = createdAt.isBefore(limit);
                    } else {
                        withinTimeLimit = true;
                    }
                } else {
                    withinTimeLimit = true;
                }
                // Example: a time-limited payload and an entry last updated after the limit with
                // 2.5 set. withinTimeLimit is false and an amount is present, so editable,
                // hasWaterAdded and hasPosition are all false.
                boolean editable = withinTimeLimit || waterAddition.waterAddedQuantity == null;
                boolean hasWaterAdded = editable && !StringUtils.isBlank(waterAdded);
                // A position of 0 or below gives false even for an editable entry.
                boolean hasPosition = editable && waterAddition.position > 0;
                // Labels and suffixes take an abbreviation from the payload: the water suffix uses
                // the destination, and both amount-to-pour texts use the origin.
                rows.add(
                        new TicketWaterInputWithQuantity(
                                waterAddition.id,
                                waterAddition.position,
                                strings.getString(R.string.kMDapp_payloadDetail_textField_waterAddedLabel),
                                strings.formatString(R.string.kMDapp_payloadDetail_textField_amountToPourLabel, orderDetailMapper.getOriginAbbreviation(orderWithPayload.payload)),
                                strings.formatString(R.string.kMDapp_payloadDetail_textField_waterAddedSuffix, orderDetailMapper.getDestinationAbbreviation(orderWithPayload.payload)),
                                strings.formatString(R.string.kMDapp_payloadDetail_textField_amountToPourSuffix, orderDetailMapper.getOriginAbbreviation(orderWithPayload.payload)),
                                editable,
                                hasWaterAdded,
                                hasPosition,
                                false,
                                new TicketListAction.AddWaterAction(
                                        waterAddition.position,
                                        waterAdded != null ? waterAdded : "",
                                        waterAddition.concreteToPourQuantity != null ? volumeUtils.formatNumber(waterAddition.concreteToPourQuantity, 1) : "",
                                        false,
                                        8)));
            }
            // valueIfTrue gets printBatchWeights and the lambda; a null result becomes an empty
            // list, so the final concatenation always has two lists.
            List waterToAddRows = (List) ExtensionKt.valueIfTrue(orderWithPayload.order.printBatchWeights, new WaterToAddPayloadProvider(this, orderWithPayload));
            if (waterToAddRows == null) {
                waterToAddRows = EmptyList.INSTANCE;
            }
            // Whether the payload status is one of TicketDetailUiMapper.deliveryStatuses; it is
            // passed as the big button's last argument.
            boolean contains = TicketDetailUiMapper.deliveryStatuses.contains(orderWithPayload.payload.status);
            // With no displayed entries, a single record-water button replaces all input rows. One
            // or two entries get an add-more-water link after the inputs. Three or more, the
            // getMaxItems value, get neither.
            if (list.isEmpty()) {
                String string = strings.getString(R.string.kMDapp_payloadDetail_button_recordWater);
                TicketListAction.ConfirmAction confirmAction = TicketListAction.ConfirmAction.instance;
                inputRows = CollectionsKt.listOf(new TicketListBigButtonInverted("ADD_WATER_BUTTON_ID", string, null, confirmAction, contains));
            } else if (list.size() < 3) {
                String linkText = strings.getString(R.string.kMDapp_payloadDetail_textLink_addMoreWater);
                TicketListAction.ConfirmAction linkAction = TicketListAction.ConfirmAction.instance;
                inputRows = CollectionsKt.plus(inputRows, new TicketListClickable(null, linkText, R.drawable.ic_create_new_text_button, true, linkAction));
            }
            // Water-to-add rows come first, then the input rows or the button.
            result = CollectionsKt.plus(waterToAddRows, inputRows);
        } else {
            // Read-only branch: it uses the payload's stored additions, not the displayed list,
            // and returns an empty list when there are none.
            if (orderWithPayload.payload.waterAdditions.isEmpty()) {
                hasWaterAdditions = false;
            }
            if (hasWaterAdditions) {
                Iterable<WaterAddition> sortedAdditions = CollectionsKt.sortedWith(orderWithPayload.payload.waterAdditions, new AmountComparator());
                ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) sortedAdditions, 10));
                for (WaterAddition addition : sortedAdditions) {
                    // An entry with a concrete amount shows water and concrete with their units;
                    // one without shows only the water amount and destination unit. A null water
                    // amount is passed to the format as null.
                    entries.add(
                            new SubTextListItem(
                                    addition.concreteToPourQuantity != null
                                            ? strings.formatString(R.string.common_orderDetail_listEntry_waterAdded_multipleSpecifiedAdd, addition.waterAddedQuantity != null ? volumeUtils.formatNumber(addition.waterAddedQuantity, 1) : null, orderDetailMapper.getDestinationAbbreviation(orderWithPayload.payload), volumeUtils.formatNumber(addition.concreteToPourQuantity, 1), orderDetailMapper.getOriginAbbreviation(orderWithPayload.payload))
                                            : strings.formatString(R.string.common_orderDetail_listEntry_waterAdded_multipleAmountAdd, addition.waterAddedQuantity != null ? volumeUtils.formatNumber(addition.waterAddedQuantity, 1) : null, orderDetailMapper.getDestinationAbbreviation(orderWithPayload.payload)),
                                    false,
                                    false,
                                    6)
                    );
                }
                SubTextListItem total;
                // A total row is built only when there are two or more additions.
                if (orderWithPayload.payload.waterAdditions.size() > 1) {
                    // Sum of all recorded water amounts
                    String totalWaterAdded = null;
                    Payload payload = orderWithPayload.payload;
                    if (payload != null && payload.waterAdditions != null) {
                        // Null water amounts are skipped, so 1.5, null and 2 sum to 3.5; if every
                        // amount is null, the sum is zero.
                        ArrayList<BigDecimal> amounts = new ArrayList<>();
                        for (WaterAddition addition : payload.waterAdditions) {
                            if (addition.waterAddedQuantity == null) {
                                continue;
                            }
                            amounts.add(addition.waterAddedQuantity);
                        }
                        BigDecimal sum = BigDecimal.ZERO;
                        for (BigDecimal amount : amounts) {
                            sum = sum.add(amount);
                        }
                        if (sum != null) {
                            // The total goes through OrderFormatter.formatNumber$default on the
                            // mapper's volumeUtils, not on this object's.
                            totalWaterAdded = OrderFormatter.formatNumber$default(orderDetailMapper.volumeUtils, sum, 0, 2);
                        }
                    }
                    total = new SubTextListItem(strings.formatString(R.string.common_orderDetail_listEntry_waterAdded_multipleTotal, totalWaterAdded, orderDetailMapper.getDestinationAbbreviation(orderWithPayload.payload)), false, false, 6);
                } else {
                    total = null;
                }
                // When present, the total heads the list ahead of the sorted entries, so it
                // becomes the bold item below; with a single addition, that entry is bold instead.
                List entryList = CollectionsKt.plus(CollectionsKt.listOfNotNull(total), entries);
                // Whatever item kotlin.collections.CollectionsKt.firstOrNull returns from the combined list is shown bold; null leaves
                // all items plain.
                SubTextListItem subTextListItem = (SubTextListItem) kotlin.collections.CollectionsKt.firstOrNull(entryList);
                if (subTextListItem != null) {
                    subTextListItem.isBold = true;
                }
                // First slot: the water-to-add line from valueIfTrue, possibly null. listOfNotNull
                // drops a null, leaving just the multi-line water entry.
                TicketListItem[] ticketListItems = new TicketListItem[2];
                ticketListItems[0] = (TicketListItem) ExtensionKt.valueIfTrue(orderWithPayload.order.printBatchWeights, new WaterToAddDetailProvider(this, orderWithPayload));
                ticketListItems[1] = new TicketMultiLineWithDescription(strings.getString(R.string.common_payloadDetail_textField_waterAddedLabel), null, entryList);
                return CollectionsKt.listOfNotNull(ticketListItems);
            }
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    @Override
    public int getPositionCount() {
        return 0;
    }

    @Override
    public int getMaxItems() {
        // Three is also the count at which toRows stops offering the add-more-water link.
        return 3;
    }


}
