/*
 * Turns one TicketData snapshot into the sectioned list model of a ticket detail screen and
 * returns it as a TicketPayloadDetails. Its single method builds the sections in a fixed order:
 * paperless, truck, risk assessment, test results, ticket, job times, order details, delivery
 * location, additional information, actions and volume overview. Each section comes from one of
 * the injected helpers, which also supply localized strings, formatters and repositories. Most
 * sections are gated on the app variant that AppVariantChecker reports. The risk section reads
 * payloads and orders from repository live data at call time, so its output follows whatever those
 * caches hold at that moment. The local instructionsText is first set by the delivery location
 * step and then read by the additional information step, so those two steps must keep their order.
 */
package app.order.details;

import app.customer.common.UserDisplayFormatter;
import app.display.AddressFormatter;
import app.display.DateTimeFormatter;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.jobsite.User;
import app.model3.BatchStatus;
import app.model3.BatchStatuses;
import app.model3.Payload;
import app.model3.PayloadEvent;
import app.model3.PayloadTestResult;
import app.model3.PayloadVolume;
import app.model3.RiskAssessment;
import app.model3.RiskAssessmentAnswer;
import app.orderdetail.TicketData;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.orders.request.OrderItemSettings;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.orders.request.ProductType;
import app.region.Region;
import app.region.RiskAssessmentQuestion;
import app.ticket.SubTextListItem;
import app.ticket.TicketHeaderWithSubTitleAndImage;
import app.ticket.TicketInstructions;
import app.ticket.TicketListAction;
import app.ticket.TicketListDeliveryLocation;
import app.ticket.TicketListHeader;
import app.ticket.TicketListHeaderWithSubTitle;
import app.ticket.TicketListItem;
import app.ticket.TicketListOtherPageItem;
import app.ticket.TicketListPaperlessItem;
import app.ticket.TicketListRiskAssessmentItem;
import app.ticket.TicketListSingleLineWithInfo;
import app.ticket.TicketListTimeline;
import app.ticket.TicketListTruckBehindAhead;
import app.ticket.TicketMultiLine;
import app.ticket.TicketMultiLineWithDescription;
import app.ticket.TicketSingleLineItem;
import app.ticket.model.TicketPayloadDetails;
import app.util2.AppVariantChecker;
import app.vehicle2.Vehicle;

import network.LiveDataResultKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.timeline.TimelineItemType;
import com.eltara.k.common.payload.ui.timeline.TimelineStep;
import com.eltara.k.customer.R;

import kotlin.collections.MapsKt;

import measure.UnitOfMeasure;

import order.DescendingDateComparator;
import order.OrderDisplayFormatter;
import order.OrderEligibilityChecker;
import order.PayloadFieldSelector;

import site.model.Address;
import site.model.Location;
import site.model.Site;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TicketDetailUiMapper {
    public static final TicketDetailUiMapper instance = null;
    /**
     * Fixed ordered list of four batch statuses, EN_ROUTE, ON_SITE, POURING and DELIVERED, shared
     * as a constant on the class.
     */
    public static final List<BatchStatus> deliveryStatuses = kotlin.collections.CollectionsKt.listOf(new BatchStatus[]{BatchStatus.EN_ROUTE,
            BatchStatus.ON_SITE, BatchStatus.POURING, BatchStatus.DELIVERED});
    /**
     * Builds the ticket section: the header, loaded and total volumes, mix, weights, slump,
     * additives, extra charges and truck number.
     */
    public final PayloadDetailItemMapper ticketUiMapper;
    /**
     * Supplies the strings and number formatting for the test results section.
     */
    public final PayloadVolumeHelper testResultUiMapper;
    /**
     * Supplies strings, the user repository, the app variant and the job-times formatter used by
     * the job times timeline and its action buttons.
     */
    public final OrderStatusLists jobTimesUiMapper;
    /**
     * Builds the order detail rows and the delivery location section, including its map markers
     * and address lines.
     */
    public final OrderDetailsBuilder orderDetailsUiMapper;
    /**
     * Source of strings and volume formatting for the volume overview section, which is built
     * lazily inside VolumeOverviewItems.
     */
    public final PayloadVolumeContext volumeOverviewUiMapper;
    /**
     * Shared by the paperless, truck, risk assessment and additional information sections, and by
     * the final action list from buildActions.
     */
    public final PayloadDetailActionBuilder simpleSectionUiMapper;
    /**
     * Decides whether the volume overview section is built; the other variant checks go through
     * each helper's own appHelper.
     */
    public final AppVariantChecker appHelper;

    /**
     * Each helper is checked before it is stored, so a null dependency fails at construction with
     * the parameter name instead of later inside buildTicketDetail.
     */
    public TicketDetailUiMapper(PayloadDetailItemMapper ticketTicketUiMapper, PayloadVolumeHelper ticketTestResultUiMapper,
            OrderStatusLists ticketJobTimesUiMapper, OrderDetailsBuilder ticketOrderDetailsUiMapper,
            PayloadVolumeContext ticketVolumeOverviewUiMapper, PayloadDetailActionBuilder ticketSimpleSectionUiMapper,
            AppVariantChecker appHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketTicketUiMapper, "ticketTicketUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketTestResultUiMapper, "ticketTestResultUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketJobTimesUiMapper, "ticketJobTimesUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketOrderDetailsUiMapper, "ticketOrderDetailsUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketVolumeOverviewUiMapper, "ticketVolumeOverviewUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketSimpleSectionUiMapper, "ticketSimpleSectionUiMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        this.ticketUiMapper = ticketTicketUiMapper;
        this.testResultUiMapper = ticketTestResultUiMapper;
        this.jobTimesUiMapper = ticketJobTimesUiMapper;
        this.orderDetailsUiMapper = ticketOrderDetailsUiMapper;
        this.volumeOverviewUiMapper = ticketVolumeOverviewUiMapper;
        this.simpleSectionUiMapper = ticketSimpleSectionUiMapper;
        this.appHelper = appHelper;
    }

    /**
     * Builds every section, each from the helper assigned to it, and packs them with the payload
     * id into one TicketPayloadDetails. ticketData.payload and ticketData.order must be non-null,
     * and vehiclePair must be non-null even when the truck row is skipped, because both vehicles
     * are read before the variant check. region is used only by the mix product row.
     * showAdditionalInfo chooses between additional information and delivery instructions.
     * includeSiteAddress is passed to the order detail rows and decides whether the delivery
     * location gets a navigate action.
     */
    public final TicketPayloadDetails buildTicketDetail(TicketData ticketData, Region region,
            kotlin.Pair<Vehicle, Vehicle> vehiclePair, boolean showAdditionalInfo, boolean includeSiteAddress) {
        // Reading the id here dereferences the payload, so a null payload fails before any section
        // is built.
        String payloadId = ticketData.payload.id;

        // Paperless section
        PayloadDetailActionBuilder actionBuilder = this.simpleSectionUiMapper;
        Order order = ticketData.order;
        Objects.requireNonNull(actionBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
        // The comparison with Boolean.TRUE makes a null printBatchWeights count as false, and
        // listOfNotNull limits this section to zero items or one paperless item.
        List paperlessItems = kotlin.collections.CollectionsKt.listOfNotNull((TicketListPaperlessItem) ExtensionKt.valueIfTrue(
                kotlin.jvm.internal.Intrinsics.areEqual(order.printBatchWeights, Boolean.TRUE), EmptyStateSupplier.INSTANCE));

        // Truck section
        PayloadDetailActionBuilder truckItemBuilder = this.simpleSectionUiMapper;
        Vehicle vehicle = ticketData.vehicle;
        Payload payloadRef = ticketData.payload;
        // Both vehicles are taken from the pair. ItemSummaryFactory receives the second vehicle
        // before the builder, the ticket's own vehicle, the payload and then the first vehicle, so
        // the argument order must match that constructor.
        Vehicle firstVehicle = vehiclePair.getFirst();
        Vehicle secondVehicle = vehiclePair.getSecond();
        Objects.requireNonNull(truckItemBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloadRef, "payload");
        // The truck row is produced only for the driver app; otherwise the section is an empty
        // list.
        List truckItems = kotlin.collections.CollectionsKt.listOfNotNull((TicketListTruckBehindAhead) ExtensionKt.valueIfTrue(
                truckItemBuilder.appHelper.isDriverApp(),
                new ItemSummaryFactory(secondVehicle, truckItemBuilder, vehicle, payloadRef, firstVehicle)));

        // Risk assessment section
        PayloadDetailActionBuilder riskItemBuilder = this.simpleSectionUiMapper;
        String payloadIdStr = ticketData.payload.id;
        String orderId = ticketData.order.id;
        Objects.requireNonNull(riskItemBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloadIdStr, "payloadId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        List riskItems;
        // The risk row appears only in the driver app and only when the user's region defines at
        // least one risk question; in every other case the section is empty.
        if (riskItemBuilder.appHelper.isDriverApp()) {
            // The region checked here comes from the user repository, while the questions merged
            // further down come from the order in the order repository; the two lists are not
            // compared.
            Region currentRegion = riskItemBuilder.riskAssessmentHelper.userRepository.getUserLocation();
            if (ExtensionKt.isNotNullOrEmpty(currentRegion == null ? null : currentRegion.riskAssessmentQuestions)) {
                OrderEligibilityChecker eligibilityChecker = riskItemBuilder.riskAssessmentHelper;
                Objects.requireNonNull(eligibilityChecker);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                // The payload is looked up again by id in the repository's observable payloads
                // rather than taken from ticketData, so a payload missing from that cache is
                // treated as having no assessment.
                Payload payload2 = (Payload) LiveDataResultKt.getValueForKey((androidx.lifecycle.LiveData) eligibilityChecker.payloadRepository.getObservablePayloads(), payloadIdStr);
                RiskAssessment riskAssessment;
                if (payload2 == null) {
                    riskAssessment = null;
                } else {
                    riskAssessment = payload2.riskAssessment;
                }
                // 1 when every answer confirms no risk (or there are no answers)
                int allNoRisk;
                answersCheck: {
                    List<RiskAssessmentAnswer> answers;
                    // A missing assessment or a null answer list gives 0. An empty list skips the
                    // loop and gives 1. Otherwise the loop stops at the first answer that is not
                    // Boolean.TRUE.
                    if (riskAssessment != null && (answers = riskAssessment.answers) != null) {
                        allAnswersChecked: {
                            if (!answers.isEmpty()) {
                                Iterator<RiskAssessmentAnswer> iterator = answers.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break allAnswersChecked;
                                    }
                                } while (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next().answer, Boolean.TRUE));
                                allNoRisk = 0;
                                break answersCheck;
                            }
                        }
                        // Reached for an empty list and when the iterator runs out without a
                        // non-TRUE answer. Example: answers TRUE, TRUE give 1. TRUE, FALSE stop at
                        // FALSE and give 0, and an answer holding null also counts as not TRUE.
                        allNoRisk = 1;
                    } else {
                        allNoRisk = 0;
                    }
                }
                // Risk state 1..4 selects the risk assessment item below
                int riskState;
                // The all-TRUE check runs first, so an all-TRUE assessment never reaches
                // hasPendingItems. If the payload's own assessment has pending items the state is
                // 4. Only otherwise is the order-wide merged assessment built, and it picks state
                // 1 or 2.
                if (allNoRisk != 0) {
                    riskState = 3;
                } else if (eligibilityChecker.hasPendingItems(riskAssessment)) {
                    riskState = 4;
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                    // The order's payload ids come from the order repository. A null set means no
                    // entry for the order; ids whose payload is not in the payload cache are
                    // skipped, not failed.
                    Iterable payloadIds = (Set) LiveDataResultKt.getValueForKey(eligibilityChecker.orderRepository.getPayloadIds(), orderId);
                    Iterable payloads;
                    if (payloadIds == null) {
                        payloads = null;
                    } else {
                        ArrayList orderPayloads = new ArrayList<>();
                        for (String id : (Iterable<String>) payloadIds) {
                            Payload orderPayload = (Payload) LiveDataResultKt.getValueForKey((androidx.lifecycle.LiveData) eligibilityChecker.payloadRepository.getObservablePayloads(), id);
                            if (orderPayload == null) {
                                continue;
                            }
                            orderPayloads.add(orderPayload);
                        }
                        payloads = orderPayloads;
                    }
                    Iterable riskAssessmentPairs;
                    if (payloads == null) {
                        riskAssessmentPairs = null;
                    } else {
                        ArrayList pairs = new ArrayList<>();
                        // Pairs each loaded payload's id with its risk assessment. Payloads with
                        // no assessment are left out, so the list can be shorter than the payload
                        // list.
                        for (Payload orderPayload : (Iterable<Payload>) payloads) {
                            RiskAssessment payloadAssessment = orderPayload.riskAssessment;
                            kotlin.Pair pair;
                            if (payloadAssessment == null) {
                                pair = null;
                            } else {
                                String orderPayloadId = orderPayload.id;
                                pair = new kotlin.Pair<>(orderPayloadId, payloadAssessment);
                            }
                            if (pair == null) {
                                continue;
                            }
                            pairs.add(pair);
                        }
                        riskAssessmentPairs = pairs;
                    }
                    // Replacing null with an empty list lets the max search and the later history
                    // scan run without null checks; with no pairs, latest stays null and mergedRa
                    // becomes null.
                    if (riskAssessmentPairs == null) {
                        riskAssessmentPairs = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // Latest assessment by answer time
                    Iterator pairIterator = riskAssessmentPairs.iterator();
                    Object latest;
                    if (!pairIterator.hasNext()) {
                        latest = null;
                    } else {
                        latest = pairIterator.next();
                        if (pairIterator.hasNext()) {
                            org.threeten.bp.chrono.ChronoZonedDateTime latestTime = ((RiskAssessment) ((kotlin.Pair) latest).getSecond()).lastUpdatedAt;
                            if (latestTime == null) {
                                latestTime = ZonedDateTime.ofInstant(org.threeten.bp.Instant.EPOCH, ZoneOffset.UTC);
                            }
                            do {
                                Object candidate = pairIterator.next();
                                org.threeten.bp.chrono.ChronoZonedDateTime candidateTime = ((RiskAssessment) ((kotlin.Pair) candidate).getSecond()).lastUpdatedAt;
                                if (candidateTime == null) {
                                    candidateTime = ZonedDateTime.ofInstant(org.threeten.bp.Instant.EPOCH, ZoneOffset.UTC);
                                }
                                // The comparison is strict, so on equal times the earlier pair in
                                // iteration order is kept.
                                if (((Comparable) latestTime).compareTo((Object) candidateTime) < 0) {
                                    latestTime = candidateTime;
                                    latest = candidate;
                                }
                            } while (pairIterator.hasNext());
                        }
                    }
                    kotlin.Pair latestPair = (kotlin.Pair) latest;
                    RiskAssessment latestAssessment;
                    RiskAssessment mergedRa;
                    // With a latest assessment, one answer is built per order question: the latest
                    // assessment's own value if it holds a non-null one, otherwise a value from
                    // the order's assessment history. The result is then merged with the latest
                    // assessment's original answers.
                    if (latestPair != null && (latestAssessment = (RiskAssessment) latestPair.getSecond()) != null) {
                        List orderRiskAnswers = latestAssessment.answers;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                        // A missing order or a null question list gives no questions, so
                        // mergedAnswers stays empty and only the latest assessment's own answers
                        // reach mergeByKey.
                        Order riskOrder = (Order) LiveDataResultKt.getValueForKey((androidx.lifecycle.LiveData) eligibilityChecker.orderRepository.getObservableOrders(), orderId);
                        Iterable questions;
                        if (riskOrder == null) {
                            questions = null;
                        } else {
                            questions = riskOrder.riskAssessmentQuestions;
                        }
                        if (questions == null) {
                            questions = kotlin.collections.EmptyList.INSTANCE;
                        }
                        // The size is only a capacity hint; 10 is used when the source is not a
                        // Collection.
                        int questionCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(questions, 10);
                        ArrayList mergedAnswers = new ArrayList<>(questionCount);
                        // The merged list follows the order of the order's questions, with exactly
                        // one entry per question, even when no value is found.
                        for (RiskAssessmentQuestion riskAssessmentQuestion : (Iterable<RiskAssessmentQuestion>) questions) {
                            String questionId = riskAssessmentQuestion.id;
                            Iterable latestAnswers = latestAssessment.answers;
                            Boolean mergeValue;
                            // Takes the first answer whose questionId equals the question's id. An
                            // answer present with a null value is treated the same as a missing
                            // one and triggers the history fallback.
                            if (latestAnswers != null) {
                                Iterator answerIterator = latestAnswers.iterator();
                                Object match;
                                do {
                                    if (!answerIterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = answerIterator.next();
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((RiskAssessmentAnswer) match).questionId, riskAssessmentQuestion.id));
                                RiskAssessmentAnswer matchedAnswer = (RiskAssessmentAnswer) match;
                                if (matchedAnswer != null) {
                                    mergeValue = matchedAnswer.answer;
                                } else {
                                    mergeValue = null;
                                }
                            } else {
                                mergeValue = null;
                            }
                            if (mergeValue == null) {
                                // Fall back to the most recent answer for this question in earlier assessments
                                String allHistoryQuestion = riskAssessmentQuestion.id;
                                ArrayList sameQuestionHistory = new ArrayList<>();
                                // The scan covers every pair, including the latest assessment. An
                                // entry there with a null value for this question is therefore
                                // still a candidate.
                                for (kotlin.Pair historyPair : (Iterable<kotlin.Pair>) riskAssessmentPairs) {
                                    RiskAssessment historyRiskAssessment = (RiskAssessment) historyPair.getSecond();
                                    ZonedDateTime answeredAt = historyRiskAssessment.lastUpdatedAt;
                                    kotlin.Pair datedAnswer;
                                    // Only assessments with a lastUpdatedAt contribute, and from
                                    // each only the first answer for the question is taken, paired
                                    // with that time so it can be sorted.
                                    if (answeredAt != null) {
                                        Iterable historyAnswers = historyRiskAssessment.answers;
                                        RiskAssessmentAnswer historyAnswer;
                                        if (historyAnswers != null) {
                                            Iterator historyIterator = historyAnswers.iterator();
                                            while (true) {
                                                Object candidate;
                                                if (historyIterator.hasNext()) {
                                                    candidate = historyIterator.next();
                                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((RiskAssessmentAnswer) candidate).questionId, allHistoryQuestion)) {
                                                        continue;
                                                    }
                                                } else {
                                                    candidate = null;
                                                }
                                                historyAnswer = (RiskAssessmentAnswer) candidate;
                                                break;
                                            }
                                        } else {
                                            historyAnswer = null;
                                        }
                                        if (historyAnswer != null) {
                                            datedAnswer = new kotlin.Pair<>(answeredAt, historyAnswer);
                                        } else {
                                            datedAnswer = null;
                                        }
                                    } else {
                                        datedAnswer = null;
                                    }
                                    if (datedAnswer != null) {
                                        sameQuestionHistory.add(datedAnswer);
                                    }
                                }
                                // The dated answers are ordered by DescendingDateComparator, and
                                // the answer in first position after that ordering is the one
                                // used.
                                Iterable sortedDescending = kotlin.collections.CollectionsKt.sortedWith(sameQuestionHistory, new DescendingDateComparator<>());
                                int historyCount = kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedDescending, 10);
                                ArrayList historyAnswerList = new ArrayList<>(historyCount);
                                for (kotlin.Pair datedPair : (Iterable<kotlin.Pair>) sortedDescending) {
                                    historyAnswerList.add((RiskAssessmentAnswer) datedPair.getSecond());
                                }
                                // With no dated answer for the question, the value stays null, but
                                // a RiskAssessmentAnswer with a null value is still added for that
                                // question.
                                RiskAssessmentAnswer newestAnswer = (RiskAssessmentAnswer) kotlin.collections.CollectionsKt.firstOrNull(historyAnswerList);
                                if (newestAnswer == null) {
                                    mergeValue = null;
                                } else {
                                    mergeValue = newestAnswer.answer;
                                }
                            }
                            mergedAnswers.add(new RiskAssessmentAnswer(questionId, mergeValue));
                        }
                        // Combines the latest assessment's stored answers with the per-question
                        // merged answers, keyed through PayloadFieldSelector.INSTANCE.
                        List mergedList = ExtensionKt.mergeByKey(orderRiskAnswers, mergedAnswers, PayloadFieldSelector.INSTANCE);
                        ZonedDateTime latestAnsweredAt = latestAssessment.lastUpdatedAt;
                        // The merged assessment keeps the latest assessment's timestamp, not the
                        // time of any fallback answer.
                        mergedRa = new RiskAssessment(mergedList, latestAnsweredAt);
                    } else {
                        mergedRa = null;
                    }
                    // A null mergedRa, meaning the order has no payload with an assessment, is
                    // passed to hasPendingItems as well; its result alone picks between state 1
                    // and state 2.
                    riskState = eligibilityChecker.hasPendingItems(mergedRa) ? 1 : 2;
                }
                // The branch value is riskState - 1. Values 0 to 3 each choose one risk item,
                // and any other value throws.
                int riskOrdinal = riskState - 1;
                TicketListRiskAssessmentItem riskAssessmentItem;
                // Branch value 0 shows the unanswered text with no icon and flag false. Value 1
                // shows the same text with flag true. Value 2 shows the no-risk-confirmed text
                // with the grey icon and flag true. Value 3 shows the hazard-confirmed text with
                // the warning icon and flag false. Every item carries SkipAction.
                if (riskOrdinal != 0) {
                    if (riskOrdinal != 1) {
                        if (riskOrdinal != 2) {
                            if (riskOrdinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            String string = riskItemBuilder.strings.getString(R.string.common_button_hazardConfirmed);
                            Integer num = R.drawable.ic_warning_triangle_super_s_holy_light;
                            TicketListAction.SkipAction skipAction = TicketListAction.SkipAction.instance;
                            riskAssessmentItem = new TicketListRiskAssessmentItem(string, num, false, skipAction);
                        } else {
                            String string2 = riskItemBuilder.strings.getString(R.string.common_button_noRiskConfirmed);
                            Integer num = R.drawable.ic_ok_super_s_light_grey;
                            TicketListAction.SkipAction skipAction2 = TicketListAction.SkipAction.instance;
                            riskAssessmentItem = new TicketListRiskAssessmentItem(string2, num, true, skipAction2);
                        }
                    } else {
                        String string = riskItemBuilder.strings.getString(R.string.common_button_unanswered);
                        TicketListAction.SkipAction skipAction = TicketListAction.SkipAction.instance;
                        riskAssessmentItem = new TicketListRiskAssessmentItem(string, null, true, skipAction);
                    }
                } else {
                    String string = riskItemBuilder.strings.getString(R.string.common_button_unanswered);
                    TicketListAction.SkipAction skipAction = TicketListAction.SkipAction.instance;
                    riskAssessmentItem = new TicketListRiskAssessmentItem(string, null, false, skipAction);
                }
                // Whenever the region has questions, the section holds exactly one item.
                riskItems = kotlin.collections.CollectionsKt.listOf(riskAssessmentItem);
            } else {
                // The driver app with no region or no region questions gives an empty section.
                riskItems = kotlin.collections.EmptyList.INSTANCE;
            }
        } else {
            riskItems = kotlin.collections.EmptyList.INSTANCE;
        }

        // Test results section
        PayloadVolumeHelper volumeHelper = this.testResultUiMapper;
        Payload payload = ticketData.payload;
        Objects.requireNonNull(volumeHelper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        // Each of the three test fields is optional; a null slot in items is dropped before the
        // header check below.
        PayloadTestResult testResult = payload.payloadTestResult;
        List testResultItems;
        // A null here is replaced by an empty list after this block.
        if (testResult == null) {
            testResultItems = null;
        } else {
            TicketListItem[] items = new TicketListItem[3];
            String slump = testResult.testSlump;
            TicketSingleLineItem item1;
            // Only a zero-length string is treated as absent, so a slump made of spaces is still
            // shown.
            if (slump != null) {
                if ((slump.length() > 0 ? 1 : 0) == 0) {
                    slump = null;
                }
                if (slump != null) {
                    String slumpLabel = volumeHelper.strings.getString(R.string.common_orderPayloadDetail_listEntry_testSlumpLabel);
                    item1 = new TicketSingleLineItem(slumpLabel, slump);
                } else {
                    item1 = null;
                }
            } else {
                item1 = null;
            }
            items[0] = item1;
            BigDecimal air = testResult.testAir;
            TicketSingleLineItem item2;
            // The air value goes through the air value template after number formatting, so the
            // unit text comes from the resource string, not from the number.
            if (air == null) {
                item2 = null;
            } else {
                String airLabel = volumeHelper.strings.getString(R.string.common_orderPayloadDetail_listEntry_testAirLabel);
                String airValue = volumeHelper.strings.formatString(R.string.common_orderPayloadDetail_listEntry_testAirValue,
                        volumeHelper.volumeUtils.formatNumber(air, 1));
                item2 = new TicketSingleLineItem(airLabel, airValue);
            }
            items[1] = item2;
            String other = testResult.testOther;
            TicketMultiLine item3;
            // Other test notes follow the same emptiness rule as slump but use a multi-line item,
            // so long text can wrap.
            if (other != null) {
                if ((other.length() > 0 ? 1 : 0) == 0) {
                    other = null;
                }
                if (other != null) {
                    String otherLabel = volumeHelper.strings.getString(R.string.common_orderPayloadDetail_listEntry_testOtherLabel);
                    item3 = new TicketMultiLine(otherLabel, other);
                } else {
                    item3 = null;
                }
            } else {
                item3 = null;
            }
            items[2] = item3;
            // The present single-line and multi-line entries are passed to plusIfCondition with
            // NonEmptyListFilter.INSTANCE and a TestCylinderEntryProvider for the same test
            // result, which decides whether cylinder entries are appended.
            Collection listOfNonNull = ExtensionKt.plusIfCondition(kotlin.collections.CollectionsKt.listOfNotNull(items), NonEmptyListFilter.INSTANCE,
                    new TestCylinderEntryProvider(volumeHelper, testResult));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listOfNonNull, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listOfNonNull, "it");
            // The header is added only above a non-empty list. Example: with only air set, the
            // section is the header followed by the air row. With nothing present, the result is
            // an empty list without a header.
            if (Boolean.valueOf(!listOfNonNull.isEmpty())) {
                String headerText = volumeHelper.strings.getString(R.string.common_payloadDetail_header_testResults);
                TicketListHeader header = new TicketListHeader(headerText, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listOfNonNull, "<this>");
                testResultItems = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(header), listOfNonNull);
            } else {
                testResultItems = kotlin.collections.CollectionsKt.toList(listOfNonNull);
            }
        }
        // With no test result at all, the section falls back to kotlin.collections.EmptyList.INSTANCE.
        List testResults = testResultItems == null ? kotlin.collections.EmptyList.INSTANCE : testResultItems;

        // Ticket section
        PayloadDetailItemMapper ticketUiMapper1 = this.ticketUiMapper;
        Site site = ticketData.jobSite;
        Order order2 = ticketData.order;
        Payload payload22 = ticketData.payload;
        Vehicle vehicle2 = ticketData.vehicle;
        List<Product2> products = ticketData.products;
        Objects.requireNonNull(ticketUiMapper1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order2, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload22, "payload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        // Nine fixed slots: header, volume loaded, total loaded, mix, weights, slump, additives,
        // extra charges and truck number. Slots 4 and 8 can be null and are dropped at the end.
        TicketListItem[] items2 = new TicketListItem[9];
        TicketListItem ticketItem;
        // The driver app header adds a cancel action and never shows a null label; the other
        // variant passes the label through as is.
        if (ticketUiMapper1.appHelper.isDriverApp()) {
            String string = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_header_ticket);
            OrderDisplayFormatter orderUtils = ticketUiMapper1.orderWithPayloadDetailUiMapper;
            Objects.requireNonNull(orderUtils);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload22, "payload");
            String j = orderUtils.getPayloadLabel(payload22);
            // Falls back to the blank order number text when the payload has no label.
            if (j == null) {
                j = orderUtils.strings.getString(R.string.common_blankOrderNumber);
            }
            TicketListAction.CancelAction cancelAction = TicketListAction.CancelAction.instance;
            ticketItem = new TicketHeaderWithSubTitleAndImage(string, j, cancelAction);
        } else {
            String string2 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_header_ticket);
            String j = ticketUiMapper1.orderWithPayloadDetailUiMapper.getPayloadLabel(payload22);
            ticketItem = new TicketListHeaderWithSubTitle(string2, j);
        }
        items2[0] = ticketItem;

        String string4 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_volumeLoaded);
        OrderDisplayFormatter orderUtils = ticketUiMapper1.orderWithPayloadDetailUiMapper;
        Objects.requireNonNull(orderUtils);
        // The order item is found by comparing each item's id with payload.orderItemId and
        // stopping at the first match. The same scan is repeated below for total loaded, product
        // id, mix, sales code and classification.
        Iterable orderItems = order2.items;
        UnitOfMeasure itemUnit;
        if (orderItems != null) {
            Iterator iterator = orderItems.iterator();
            Object next7;
            do {
                if (!iterator.hasNext()) {
                    next7 = null;
                    break;
                }
                next7 = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) next7).id, payload22.orderItemId));
            OrderItem orderItem = (OrderItem) next7;
            if (orderItem != null) {
                OrderItemSettings settings = orderItem.settings;
                if (settings != null) {
                    itemUnit = settings.unit;
                } else {
                    itemUnit = null;
                }
            } else {
                itemUnit = null;
            }
        } else {
            itemUnit = null;
        }
        // The unit from the matched item's settings wins, and the payload's own unit is used only
        // when there is no item, no settings or no unit.
        UnitOfMeasure unit = itemUnit == null ? payload22.volume.unit : itemUnit;
        BigDecimal loadedVolume = payload22.volume.value;
        // Only the unit is swapped; the loaded number is not converted. Example: a payload of 8 in
        // its own unit, matched to an item whose unit differs, is shown as 8 in the item's unit.
        PayloadVolume volume = new PayloadVolume(loadedVolume, unit);
        String h5 = orderUtils.volumeUtils.formatVolume(volume, true);
        items2[1] = new TicketSingleLineItem(string4, h5);

        String string6 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_totalLoaded);
        OrderFormatter volumeFormatter = ticketUiMapper1.volumeUtils;
        Objects.requireNonNull(volumeFormatter);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload22, "payload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order2, "order");
        // Unlike the scan above, this one dereferences order.items without a null check, so it
        // relies on the order having an item list.
        Iterator<OrderItem> it2 = order2.items.iterator();
        Object next8;
        do {
            if (!it2.hasNext()) {
                next8 = null;
                break;
            }
            next8 = it2.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) next8).id, payload22.orderItemId));
        OrderItem orderItem5 = (OrderItem) next8;
        String totalLoaded;
        // When no order item matches, a placeholder replaces the total; otherwise the payload's
        // cumulative quantity, which may be null, is formatted with the item's settings.
        if (orderItem5 == null) {
            totalLoaded = volumeFormatter.placeholder();
        } else {
            PayloadVolume totalVolume = payload22.cumulativeQuantity;
            totalLoaded = volumeFormatter.formatVolume(totalVolume == null ? null : totalVolume.value, orderItem5.settings, null);
        }
        items2[2] = new TicketSingleLineItem(string6, totalLoaded);

        OrderDisplayFormatter nameFormatter = ticketUiMapper1.orderWithPayloadDetailUiMapper;
        Objects.requireNonNull(nameFormatter);
        // The product row shows the matched item's product id.
        Iterable nameItems = order2.items;
        String productName;
        if (nameItems != null) {
            Iterator nameIterator = nameItems.iterator();
            Object nameMatch;
            do {
                if (!nameIterator.hasNext()) {
                    nameMatch = null;
                    break;
                }
                nameMatch = nameIterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) nameMatch).id, payload22.orderItemId));
            OrderItem nameItem = (OrderItem) nameMatch;
            if (nameItem != null) {
                Product2 itemProduct = nameItem.product;
                if (itemProduct != null) {
                    productName = itemProduct.id;
                } else {
                    productName = null;
                }
            } else {
                productName = null;
            }
        } else {
            productName = null;
        }
        String product = productName == null ? nameFormatter.productUtils.regionSettings.getUserEmail() : productName;
        MixDisplayHelper productUtils = ticketUiMapper1.orderWithPayloadDetailUiMapper.productUtils;
        Objects.requireNonNull(productUtils);
        Iterator<OrderItem> it3 = order2.items.iterator();
        Object next9;
        OrderItem orderItem7;
        do {
            if (!it3.hasNext()) {
                next9 = null;
                break;
            }
            next9 = it3.next();
            orderItem7 = (OrderItem) next9;
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(payload22.orderItemId, orderItem7.id));
        // When no order item matches, next9 is null and describeMix receives null for the item.
        String mixOvertimeMessage = productUtils.describeMix((OrderItem) next9, false);
        // Secondary text for the product row, computed from the whole order and payload rather
        // than from the matched item.
        String sites = ticketUiMapper1.orderWithPayloadDetailUiMapper.getSecondaryInfo(order2, payload22);
        Objects.requireNonNull(ticketUiMapper1.orderWithPayloadDetailUiMapper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order2, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload22, "payload");
        Iterator<OrderItem> it4 = order2.items.iterator();
        Object next10;
        do {
            if (!it4.hasNext()) {
                next10 = null;
                break;
            }
            next10 = it4.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) next10).id, payload22.orderItemId));
        OrderItem orderItem10 = (OrderItem) next10;
        Product2 product2;
        String salesCode;
        // Sales code and classification both come from the product of the matched item and are
        // null when there is no match or no product.
        if (orderItem10 != null && (product2 = orderItem10.product) != null) {
            salesCode = product2.salesCode;
        } else {
            salesCode = null;
        }
        Objects.requireNonNull(ticketUiMapper1.orderWithPayloadDetailUiMapper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order2, "order");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload22, "payload");
        Iterator<OrderItem> it5 = order2.items.iterator();
        Object next11;
        do {
            if (!it5.hasNext()) {
                next11 = null;
                break;
            }
            next11 = it5.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) next11).id, payload22.orderItemId));
        OrderItem orderItem12 = (OrderItem) next11;
        Product2 product22;
        String salesDescription;
        if (orderItem12 != null && (product22 = orderItem12.product) != null) {
            salesDescription = product22.classification2;
        } else {
            salesDescription = null;
        }
        // The mix row is a single product entry built from the name, mix description, secondary
        // info, sales code and classification gathered above; the four middle Product2 fields are
        // left null.
        List items3 = kotlin.collections.CollectionsKt.listOf(ProductListItem.createDefault(region, site,
                new Product2(product, mixOvertimeMessage, sites, null, null, null, null, salesCode, salesDescription),
                ticketUiMapper1.productUtils, ticketUiMapper1.strings, true));
        String string7 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_mix);
        items2[3] = new TicketMultiLineWithDescription(string7, items3, null);
        // The weights entry is added only when the order prints batch weights; otherwise the slot
        // stays null and is dropped.
        items2[4] = ExtensionKt.valueIfTrue(order2.printBatchWeights,
                new SsdWeightsEntryProvider(ticketUiMapper1));
        TicketListItem slumpItem;
        // With batch weights printed, the slump row also carries the water-to-add text built from
        // the payload; otherwise it is a plain label and value.
        if (order2.printBatchWeights) {
            String string8 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_slump);
            String slumpLabel = ticketUiMapper1.orderWithPayloadDetailUiMapper.getNoteText(order2, payload22);
            String waterText = ticketUiMapper1.strings.formatString(R.string.common_payloadDetail_waterToAddWithNumber,
                    ticketUiMapper1.volumeUtils.getFullName(payload22));
            slumpItem = new TicketListSingleLineWithInfo(string8, slumpLabel, waterText);
        } else {
            String string9 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_slump);
            String formattedSlump = ticketUiMapper1.orderWithPayloadDetailUiMapper.getNoteText(order2, payload22);
            slumpItem = new TicketSingleLineItem(string9, formattedSlump);
        }
        items2[5] = slumpItem;
        // Exactly one of the two lists handed to the row is non-null: the additive products when
        // there are any, otherwise a single "not needed" sub-text item.
        List<ProductListItem> additiveProducts = ticketUiMapper1.buildLineItems(order2, payload22, products, site, ProductType.ADDITIVE);
        List list = !additiveProducts.isEmpty() ? additiveProducts : null;
        String string10 = ticketUiMapper1.strings.getString(R.string.common_notNeeded);
        List notNeededItem = kotlin.collections.CollectionsKt.listOf(new SubTextListItem(string10, true, true));
        List notNeededItems = !additiveProducts.isEmpty() ? null : notNeededItem;
        String string11 = ticketUiMapper1.strings.getString(R.string.common_payloadDetail_solbeza);
        items2[6] = new TicketMultiLineWithDescription(string11, list, notNeededItems);
        // Extra charges use the same rule as additives: either the charge items or a single "not
        // needed" entry.
        List<ProductListItem> extraItems = ticketUiMapper1.buildLineItems(order2, payload22, products, site, ProductType.EXTRA_CHARGE);
        List extraItems2 = !extraItems.isEmpty() ? extraItems : null;
        String string12 = ticketUiMapper1.strings.getString(R.string.common_notNeeded);
        List extraNeededItem = kotlin.collections.CollectionsKt.listOf(new SubTextListItem(string12, true, true));
        List extraNeeded = !extraItems.isEmpty() ? null : extraNeededItem;
        String string13 = ticketUiMapper1.strings.getString(R.string.common_labelText_extraCharges);
        items2[7] = new TicketMultiLineWithDescription(string13, extraItems2, extraNeeded);
        // The truck number appears only when the ticket has a vehicle and the customer app is
        // running.
        items2[8] = vehicle2 == null ? null : (TicketSingleLineItem) ExtensionKt.valueIfTrue(
                ticketUiMapper1.appHelper.isCustomerApp(), new TruckNumberEntryProvider(vehicle2, ticketUiMapper1));
        // Dropping the null slots leaves between seven and nine items, in slot order.
        List jobSiteItems = kotlin.collections.CollectionsKt.listOfNotNull(items2);

        // Job times section
        OrderStatusLists jobTimesBuilder = this.jobTimesUiMapper;
        Objects.requireNonNull(jobTimesBuilder);
        // The five timeline steps act as keys both for the formatted times and for the markers
        // below.
        TimelineStep enRoute = TimelineStep.EN_ROUTE;
        TimelineStep onSite = TimelineStep.ON_SITE;
        TimelineStep pourStart = TimelineStep.BEGIN_POURING;
        TimelineStep startLoad = TimelineStep.START_LOAD;
        TimelineStep washing = TimelineStep.WASHING;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        UserDisplayFormatter userUtils = jobTimesBuilder.jobTimesHelper;
        Order order3 = ticketData.order;
        Payload payload3 = ticketData.payload;
        Objects.requireNonNull(userUtils);
        Map timeMap;
        // All three of payload, order and event must be present for real times; otherwise every
        // step falls back to the placeholder map further down.
        if (payload3 != null && order3 != null && payload3.payloadEvent != null) {
            User currentUser = userUtils.userRepository.userLiveData().getValue();
            Region userRegion;
            int useBatchStart;
            // A region flag on the current user makes start load show the batch end time instead
            // of the batch start time; with no user or no region, the start time is used.
            if (currentUser != null && (userRegion = currentUser.region) != null && userRegion.showBatchEndTimeForStartLoad) {
                useBatchStart = 1;
            } else {
                useBatchStart = 0;
            }
            PayloadEvent payloadEvent = payload3.payloadEvent;
            kotlin.Pair[] pairs = new kotlin.Pair[5];
            ZonedDateTime loadTime;
            if (useBatchStart != 0) {
                if (payloadEvent != null) {
                    loadTime = payloadEvent.batchEndTime;
                } else {
                    loadTime = null;
                }
            } else if (payloadEvent != null) {
                loadTime = payloadEvent.batchStartTime;
            } else {
                loadTime = null;
            }
            pairs[0] = new kotlin.Pair<>(startLoad, loadTime);
            ZonedDateTime enRouteTime = payloadEvent == null ? null : payloadEvent.departureTime;
            pairs[1] = new kotlin.Pair<>(enRoute, enRouteTime);
            ZonedDateTime onSiteTime = payloadEvent == null ? null : payloadEvent.arrivalTime;
            pairs[2] = new kotlin.Pair<>(onSite, onSiteTime);
            ZonedDateTime pouringTime = payloadEvent == null ? null : payloadEvent.pouringStartTime;
            pairs[3] = new kotlin.Pair<>(pourStart, pouringTime);
            ZonedDateTime washingTime;
            if (payloadEvent == null) {
                washingTime = null;
            } else {
                washingTime = payloadEvent.washingTime;
            }
            // Washing falls back to the pouring finish time when no washing time is recorded.
            if (washingTime == null) {
                if (payloadEvent == null) {
                    washingTime = null;
                } else {
                    washingTime = payloadEvent.pouringFinishTime;
                }
            }
            pairs[4] = new kotlin.Pair<>(washing, washingTime);
            Map stepTimeMap = MapsKt.mapOf(pairs);
            // The text a missing first step gets: the not-available text once the payload status
            // is terminal, and the dash placeholder while it is still active.
            String defaultTimeStr = BatchStatuses.isTerminal(payload3.status) ? userUtils.getNotAvailableText() : "--:--";
            // Steps are visited in TimelineStep's natural order, and the LinkedHashMap keeps that
            // order, which the forward fill below depends on.
            Iterable steps = kotlin.collections.CollectionsKt.sorted(stepTimeMap.keySet());
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(steps, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            timeMap = new LinkedHashMap<>(initialCapacity);
            String previousTime = null;
            // Each step shows its formatted time. A missing first step takes the default text. A
            // later missing step shows "--:--" if the step before it did, and the not-available
            // text otherwise. Example, active status, with only on site at 09:30: start load
            // "--:--", en route "--:--", on site 09:30, then not-available for the last two.
            for (Object step : steps) {
                ZonedDateTime time = (ZonedDateTime) stepTimeMap.get((TimelineStep) step);
                String formattedTime;
                if (time == null) {
                    formattedTime = null;
                } else {
                    formattedTime = userUtils.dateUtils.formatTime(time, order3.localTimeZone);
                }
                if (formattedTime == null) {
                    // previousTime is null only before the first step has been stored, so this
                    // branch can run just for the first step visited.
                    if (previousTime == null) {
                        previousTime = defaultTimeStr;
                    } else {
                        formattedTime = userUtils.getNotAvailableText();
                        if (!!kotlin.jvm.internal.Intrinsics.areEqual(previousTime, "--:--")) {
                            formattedTime = null;
                        }
                        if (formattedTime == null) {
                            previousTime = "--:--";
                        } else {
                            previousTime = formattedTime;
                        }
                    }
                } else {
                    previousTime = formattedTime;
                }
                timeMap.put(step, previousTime);
            }
        } else {
            // With no event data, every step is the dash placeholder, so the marker loop below
            // gives empty markers throughout.
            timeMap = MapsKt.mapOf(new kotlin.Pair<>(startLoad, "--:--"), new kotlin.Pair<>(enRoute, "--:--"), new kotlin.Pair<>(onSite, "--:--"),
                    new kotlin.Pair<>(pourStart, "--:--"), new kotlin.Pair<>(washing, "--:--"));
        }
        TimelineItemType middleFull = TimelineItemType.MIDDLE_FULL;
        TimelineItemType middleEmpty = TimelineItemType.MIDDLE_EMPTY;
        TimelineItemType endReached = TimelineItemType.END_REACHED;
        // Markers follow OrderStatusLists.TIMELINE_STEPS, not the sorted order used for the times,
        // and each marker can depend on the marker stored just before it.
        Iterable timelineSteps = OrderStatusLists.TIMELINE_STEPS;
        int markerCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(timelineSteps, 10));
        int markerInitialCapacity = markerCapacity < 16 ? 16 : markerCapacity;
        LinkedHashMap markers = new LinkedHashMap<>(markerInitialCapacity);
        TimelineItemType previousMarker = null;
        // The marker for each step depends on the marker of the step before it, so the order of
        // OrderStatusLists.TIMELINE_STEPS decides the result; reordering that list changes which
        // markers appear.
        for (Object stepObject : timelineSteps) {
            TimelineStep step = (TimelineStep) stepObject;
            TimelineItemType marker;
            // Washing ends the timeline: END_REACHED for any text other than the dash placeholder,
            // including the not-available text, and END_EMPTY otherwise.
            if (washing == step) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(timeMap.get(step), "--:--")) {
                    previousMarker = endReached;
                } else {
                    marker = TimelineItemType.END_EMPTY;
                    previousMarker = marker;
                }
            } else if (startLoad != step) {
                // A middle step gets MIDDLE_EMPTY for the dash placeholder and MIDDLE_FULL for the
                // not-available text. A real time gives MIDDLE_REACHED, or MIDDLE_FULL when the
                // previous marker was already reached or full.
                if (kotlin.jvm.internal.Intrinsics.areEqual(timeMap.get(step), "--:--")) {
                    previousMarker = middleEmpty;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(timeMap.get(step), jobTimesBuilder.jobTimesHelper.getNotAvailableText())) {
                    // Example: after START_FULL, the first middle step with a real time gets
                    // MIDDLE_REACHED because START_FULL is not in this list, and the next one gets
                    // MIDDLE_FULL.
                    TimelineItemType[] reachedMarkers = new TimelineItemType[3];
                    marker = TimelineItemType.MIDDLE_REACHED;
                    reachedMarkers[0] = marker;
                    reachedMarkers[1] = middleFull;
                    reachedMarkers[2] = endReached;
                    if (!kotlin.collections.CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(reachedMarkers), previousMarker)) {
                        previousMarker = marker;
                    } else {
                        previousMarker = middleFull;
                    }
                } else {
                    previousMarker = middleFull;
                }
            } else {
                // Start load gets START_EMPTY for the placeholder, START_REACHED when the marker
                // just before it is MIDDLE_EMPTY, and START_FULL otherwise, including when it is
                // the first step visited.
                if (kotlin.jvm.internal.Intrinsics.areEqual(timeMap.get(step), "--:--")) {
                    marker = TimelineItemType.START_EMPTY;
                } else if (previousMarker == middleEmpty) {
                    marker = TimelineItemType.START_REACHED;
                } else {
                    marker = TimelineItemType.START_FULL;
                }
                previousMarker = marker;
            }
            markers.put(stepObject, previousMarker);
        }
        User user2 = jobTimesBuilder.userRepository.userLiveData().getValue();
        AppVariantChecker appHelper = jobTimesBuilder.appHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        boolean isTracking;
        // Tracking needs the driver app and a user whose signaling type is in DRIVER_JOB_TYPES;
        // with no current user, null is looked up.
        if (appHelper.isDriverApp() && kotlin.collections.CollectionsKt.contains(OrderStatusLists.DRIVER_JOB_TYPES, user2 == null ? null : user2.signalingType)) {
            isTracking = true;
        } else {
            isTracking = false;
        }
        Payload payload4 = ticketData.payload;
        boolean isFinal;
        // True only for an in-progress status with no pouring start time yet; it is combined with
        // isTracking to choose which button is appended.
        if (OrderStatusLists.IN_PROGRESS_STATUSES.contains(payload4.status)) {
            PayloadEvent events4 = payload4.payloadEvent;
            if ((events4 == null ? null : events4.pouringStartTime) == null) {
                isFinal = true;
            } else {
                isFinal = false;
            }
        } else {
            isFinal = false;
        }
        // Seven fixed rows: header, the five timeline rows in display order, and total time on
        // site.
        TicketListItem[] items4 = new TicketListItem[7];
        String string15 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_header_jobTimes);
        items4[0] = new TicketListHeader(string15, false);
        String string16 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_startLoad);
        String startLoadTime = (String) timeMap.get(startLoad);
        TimelineItemType startLoadMarker = (TimelineItemType) markers.get(startLoad);
        items4[1] = new TicketListTimeline(string16, startLoadTime, startLoadMarker);
        String string17 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_enRoute);
        String enRouteTime = (String) timeMap.get(enRoute);
        TimelineItemType enRouteMarker = (TimelineItemType) markers.get(enRoute);
        items4[2] = new TicketListTimeline(string17, enRouteTime, enRouteMarker);
        String string18 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_onSite);
        String onSiteTime = (String) timeMap.get(onSite);
        TimelineItemType onSiteMarker = (TimelineItemType) markers.get(onSite);
        items4[3] = new TicketListTimeline(string18, onSiteTime, onSiteMarker);
        String string19 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_beginPouring);
        String pourStartTime = (String) timeMap.get(pourStart);
        TimelineItemType pourStartMarker = (TimelineItemType) markers.get(pourStart);
        items4[4] = new TicketListTimeline(string19, pourStartTime, pourStartMarker);
        String string20 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_washing);
        String washingTime = (String) timeMap.get(washing);
        TimelineItemType washingMarker = (TimelineItemType) markers.get(washing);
        items4[5] = new TicketListTimeline(string20, washingTime, washingMarker);
        String string21 = jobTimesBuilder.strings.getString(R.string.common_payloadDetail_totalTimeOnSite);
        UserDisplayFormatter userFormatter6 = jobTimesBuilder.jobTimesHelper;
        Payload payload5 = ticketData.payload;
        Objects.requireNonNull(userFormatter6);
        String totalTimeOnSite;
        // Minutes are split into whole hours and the remainder. Example: 135 gives "2" hours and
        // "15" minutes, joined with a space. 120 gives only the hours part, 45 only the minutes
        // part, and 0 gives "0" minutes.
        if ((payload5 == null ? null : payload5.timeOnSite) != null) {
            DateTimeFormatter dateFormatter = userFormatter6.dateUtils;
            int minutes = payload5.timeOnSite;
            Objects.requireNonNull(dateFormatter);
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            List parts = kotlin.collections.CollectionsKt.createListBuilder();
            if (hours > 0) {
                String hoursText = hours + " " + dateFormatter.strings.getString(R.string.common_hoursAbbreviation);
                parts.add(hoursText);
            }
            // The minutes part is kept when there are no hours, so the text is never empty, and
            // dropped when a whole number of hours remains.
            if (hours == 0 || remainingMinutes != 0) {
                String minutesText = remainingMinutes + " " + dateFormatter.strings.getString(R.string.common_minutesAbbreviation);
                parts.add(minutesText);
            }
            totalTimeOnSite = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.build(parts), " ", "", "", -1, "...", null);
        } else {
            // Without a recorded time on site, a terminal status shows the not-available text and
            // any other status shows a double dash.
            totalTimeOnSite = BatchStatuses.isTerminal(payload5 == null ? null : payload5.status)
                    ? userFormatter6.getNotAvailableText() : "--";
        }
        items4[6] = new TicketSingleLineItem(string21, totalTimeOnSite);
        // The begin-pouring entry is considered first, under an AndPredicate over isTracking and
        // isFinal; the washing entry comes next, under an AndNotPredicate over the same two flags.
        // Any entries that are added follow the seven fixed rows.
        List endList = ExtensionKt.plusIfCondition(
                ExtensionKt.plusIfCondition(kotlin.collections.CollectionsKt.listOf(items4), new AndPredicate(isTracking, isFinal),
                        new BeginPouringButtonFactory(jobTimesBuilder)),
                new AndNotPredicate(isTracking, isFinal), new WashingButtonFactory(jobTimesBuilder, ticketData));

        // Order details section
        List<TicketListItem> orderDetailItems = this.orderDetailsUiMapper.buildDetailRows(ticketData.plant, ticketData.jobSite,
                ticketData.order, ticketData.payload, includeSiteAddress);

        // Delivery location section
        OrderDetailsBuilder builder = this.orderDetailsUiMapper;
        Order siteOrder = ticketData.order;
        Site deliverySite = ticketData.jobSite;
        Objects.requireNonNull(builder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(siteOrder, "order");
        String instructionsText;
        List packed;
        // Only the driver app builds the delivery location: a header plus one location item. Both
        // variants reset instructionsText, which the next section reads.
        if (builder.appHelper.isDriverApp()) {
            List locationItems = kotlin.collections.CollectionsKt.createListBuilder();
            String string14 = builder.strings.getString(R.string.common_payloadDetail_header_deliveryLocation);
            TicketListHeader locationHeader = new TicketListHeader(string14, false);
            List locationBuilder = locationItems;
            locationBuilder.add(locationHeader);
            Address deliveryAddress = siteOrder.address;
            // The formatted address, with its missing-address fallback, is handed only to
            // createSiteInfo and so matters only when a navigate action is built.
            String siteName = builder.orderWithPayloadDetailUiMapper.orderAddressMapper.formatAddressOrMissing(siteOrder, true);
            Objects.requireNonNull(builder.orderWithPayloadDetailUiMapper);
            Location location = siteOrder.location;
            // The navigate action exists only when site addresses are included; otherwise the
            // location item has no action.
            TicketListAction.NavigateToAddressAction navigateAction = includeSiteAddress
                    ? builder.createSiteInfo(deliverySite, deliveryAddress, siteName, location) : null;
            instructionsText = null;
            Location orderLocation;
            // Markers are built for the order alone, with no extra markers; coordinates are null
            // when the order has no location.
            TicketListDeliveryLocation locationItem = new TicketListDeliveryLocation(
                    builder.markerMapper.buildMarkers(null, siteOrder, kotlin.collections.EmptyList.INSTANCE),
                    (orderLocation = siteOrder.location) == null ? null : orderLocation.toLatLng(),
                    AddressFormatter.formatAddressLinesDefault(builder.addressUtils, siteOrder.address, false, 2),
                    navigateAction);
            locationBuilder.add(locationItem);
            packed = kotlin.collections.CollectionsKt.build(locationItems);
        } else {
            instructionsText = null;
            packed = kotlin.collections.EmptyList.INSTANCE;
        }

        // Additional information / delivery instructions section
        PayloadDetailActionBuilder taInfoBuilder = this.simpleSectionUiMapper;
        Objects.requireNonNull(taInfoBuilder);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketData, "ticketData");
        kotlin.Triple additionalItem;
        // Additional information is shown only when requested and in the driver app; every other
        // case shows the order's delivery instructions instead.
        if (showAdditionalInfo && taInfoBuilder.appHelper.isDriverApp()) {
            Integer taInfoTitle = R.string.common_payloadDetail_header_additionalInformation;
            String taInfoText = ticketData.order.additionalInformation;
            // Blank text is ignored, so instructionsText stays null and the "no additional
            // information" string is shown. Example: "  " shows the fallback, with the visibility
            // flag false.
            if (ExtensionKt.isNotNullOrBlank(taInfoText)) {
                instructionsText = taInfoText;
            }
            String shownText = instructionsText == null
                    ? taInfoBuilder.strings.getString(R.string.common_payloadDetail_noAdditionalInformation) : instructionsText;
            Boolean taInfoVisibility = ExtensionKt.isNotNullOrBlank(ticketData.order.additionalInformation);
            additionalItem = new kotlin.Triple<>(taInfoTitle, shownText, taInfoVisibility);
        } else {
            // Same rule as above: a blank instruction shows the "no instructions" text, and the
            // flag records whether real text existed.
            Integer additionalInstructionTitle = R.string.common_payloadDetail_header_deliveryInstructions;
            String additionalInstructionText = ticketData.order.deliveryInstructions;
            if (ExtensionKt.isNotNullOrBlank(additionalInstructionText)) {
                instructionsText = additionalInstructionText;
            }
            String shownText = instructionsText == null
                    ? taInfoBuilder.strings.getString(R.string.common_payloadDetail_noInstructions) : instructionsText;
            Boolean additionalInstructionVisibility = ExtensionKt.isNotNullOrBlank(ticketData.order.deliveryInstructions);
            additionalItem = new kotlin.Triple<>(additionalInstructionTitle, shownText, additionalInstructionVisibility);
        }
        // The Triple holds the title resource id, the text to show and the has-real-text flag, and
        // is unpacked here into a header and one instructions item.
        int titleRes = ((Number) additionalItem.getFirst()).intValue();
        String additionalString = (String) additionalItem.getSecond();
        boolean fd8 = (Boolean) additionalItem.getThird();
        TicketListItem[] items5 = new TicketListItem[2];
        String addInstruction = taInfoBuilder.strings.getString(titleRes);
        items5[0] = new TicketListHeader(addInstruction, false);
        items5[1] = new TicketInstructions(additionalString, fd8, false);
        List additionalInformationItems = kotlin.collections.CollectionsKt.listOf(items5);
        // The action rows come from buildActions on the full ticket data and are placed last in
        // the result.
        List<TicketListItem> volumeItems = this.simpleSectionUiMapper.buildActions(ticketData);

        // Volume overview section, built only when enabled
        final class VolumeOverviewItems extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // The overview builds four rows: a header, total poured, total batched and this
                // load, each resolved through the order item that matches the payload. Being a
                // Function0, it is handed to valueIfTrue instead of being run directly.
                PayloadVolumeContext focVolumeBuilder = TicketDetailUiMapper.this.volumeOverviewUiMapper;
                TicketData data = ticketData;
                Objects.requireNonNull(focVolumeBuilder);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "ticketData");
                TicketListItem[] items6 = new TicketListItem[4];
                String string35 = focVolumeBuilder.strings.getString(R.string.common_payloadDetail_header_volumeOverview);
                items6[0] = new TicketListHeader(string35, false);
                Order order6 = data.order;
                Payload payload6 = data.payload;
                // The "mix" wording is used when the order has more than one item; a single-item
                // order uses the plain total wording.
                String string36 = focVolumeBuilder.strings.getString(order6.items.size() > 1
                        ? R.string.common_text_mixTotalPoured
                        : R.string.common_text_totalPoured);
                OrderFormatter volumeHelper2 = focVolumeBuilder.volumeUtils;
                Objects.requireNonNull(volumeHelper2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload6, "payload");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order6, "order");
                Iterator<OrderItem> iterator4 = order6.items.iterator();
                BigDecimal decimal;
                Object pouredMatch;
                do {
                    boolean hasNext = iterator4.hasNext();
                    // decimal is cleared on every pass, so it is null unless the this-load branch
                    // below sets it.
                    decimal = null;
                    if (!hasNext) {
                        pouredMatch = null;
                        break;
                    }
                    pouredMatch = iterator4.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) pouredMatch).id, payload6.orderItemId));
                OrderItem pouredItem = (OrderItem) pouredMatch;
                // Each volume row shows a placeholder when no order item matches, and otherwise
                // the item's own quantity formatted with its settings.
                String s5 = pouredItem == null ? volumeHelper2.placeholder()
                        : volumeHelper2.formatVolume(pouredItem.pouredQuantity, pouredItem.settings, null);
                items6[1] = new TicketSingleLineItem(string36, s5);
                Order batchedOrder = data.order;
                Payload batchedPayload = data.payload;
                String y29 = focVolumeBuilder.strings.getString(batchedOrder.items.size() > 1
                        ? R.string.common_text_mixTotalBatched
                        : R.string.common_text_totalBatched);
                OrderFormatter stdFmt2 = focVolumeBuilder.volumeUtils;
                Objects.requireNonNull(stdFmt2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batchedPayload, "payload");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batchedOrder, "order");
                Iterator<OrderItem> iterator6 = batchedOrder.items.iterator();
                Object batchedMatch;
                do {
                    if (!iterator6.hasNext()) {
                        batchedMatch = null;
                        break;
                    }
                    batchedMatch = iterator6.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) batchedMatch).id, batchedPayload.orderItemId));
                OrderItem spot2 = (OrderItem) batchedMatch;
                String w9 = spot2 == null ? stdFmt2.placeholder() : stdFmt2.formatVolume(spot2.batchedQuantity, spot2.settings, null);
                items6[2] = new TicketSingleLineItem(y29, w9);
                Order loadOrder = data.order;
                Payload loadPayload = data.payload;
                String string37 = focVolumeBuilder.strings.getString(R.string.common_text_totalThisLoad);
                OrderFormatter stdFmt3 = focVolumeBuilder.volumeUtils;
                Objects.requireNonNull(stdFmt3);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadPayload, "payload");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadOrder, "order");
                Iterator<OrderItem> iterator7 = loadOrder.items.iterator();
                Object loadMatch;
                do {
                    if (!iterator7.hasNext()) {
                        loadMatch = null;
                        break;
                    }
                    loadMatch = iterator7.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((OrderItem) loadMatch).id, loadPayload.orderItemId));
                OrderItem orderItem8 = (OrderItem) loadMatch;
                String amount;
                if (orderItem8 == null) {
                    amount = stdFmt3.placeholder();
                } else {
                    PayloadVolume payloadVolume = loadPayload.cumulativeQuantity;
                    if (payloadVolume != null) {
                        BigDecimal amount2 = payloadVolume.value;
                        // The cumulative quantity is shown only once the payload status is outside
                        // OrderFormatter.activeStatuses; while active, null is formatted together
                        // with the left-blank string.
                        if (amount2 != null && !OrderFormatter.activeStatuses.contains(loadPayload.status)) {
                            decimal = amount2;
                        }
                    }
                    amount = stdFmt3.formatVolume(decimal, orderItem8.settings, stdFmt3.strings.getString(R.string.common_leftBlank));
                }
                items6[3] = new TicketSingleLineItem(string37, amount);
                return kotlin.collections.CollectionsKt.listOf(items6);
            }

            /**
             * Arity zero matches the Function0 contract, which takes no arguments.
             */
            public VolumeOverviewItems() {
                super(0);
            }
        }
        // The volume overview appears only for the extended feature set and falls back to kotlin.collections.EmptyList.INSTANCE
        // otherwise.
        List list2 = (List) ExtensionKt.valueIfTrue(this.appHelper.isDriverApp(), new VolumeOverviewItems());
        // A null result from valueIfTrue becomes an empty list, so every section passed on is
        // non-null.
        List volumeOverviewItems = list2 == null ? kotlin.collections.EmptyList.INSTANCE : list2;
        // The argument order is fixed by the TicketPayloadDetails constructor: the job times list
        // goes seventh, and the action rows go last.
        return new TicketPayloadDetails(payloadId, paperlessItems, truckItems, riskItems, jobSiteItems, testResults, endList,
                orderDetailItems, packed, volumeOverviewItems, additionalInformationItems, volumeItems);
    }
}
