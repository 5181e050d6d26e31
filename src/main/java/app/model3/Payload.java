/*
 * Builds an immutable, value-compared record of one delivered batch from a PayloadApiObject. The
 * single constructor reads the API object field by field. It parses quantity strings into
 * BigDecimal and resolves the status string to a BatchStatus. It maps nested API objects (event,
 * signature, comments, test result, batch results, water report, risk assessment, additives) into
 * their model counterparts, and replaces each absent list with an empty one. The id, the quantity
 * and a resolvable status are required: when any of them is missing or unparsable, construction
 * throws, so no Payload exists without them. equals, hashCode and toString then work over the
 * fields the constructor fills.
 */
package app.model3;

import app.cart.BatchResult;
import app.cart.CalculationType;
import app.cart.CartItemRequest;
import app.cart.PayloadApiObject;
import app.cart.PayloadESignature;
import app.cart.TimeQuality;
import app.cart.WaterAdditionApiObject;
import app.cart.WaterReport;
import app.legal.HashUtil;
import com.eltara.k.common.app.ExtensionKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import measure.UnitOfMeasure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.threeten.bp.ZonedDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * All fields are public and final and are set once in the constructor. The six list fields
 * (waterAdditions, the three comment lists, batchResults and additives) hold either the copies
 * built there or EmptyList.INSTANCE, so they are never null.
 */
public final class Payload {
    /**
     * Required: the constructor throws before reading anything else when the API object has no id.
     */
    public final String id;
    public final String ticketReference;
    /**
     * Parsed from the API quantity after non-numeric characters are stripped; never null once
     * construction succeeds.
     */
    public final PayloadVolume volume;
    /**
     * Parsed the same way as volume, but optional: null when the API value is null or blank.
     */
    public final PayloadVolume cumulativeQuantity;
    /**
     * Never null: an absent, blank or unrecognised status string makes the constructor throw
     * instead of storing null.
     */
    public final BatchStatus status;
    public final String siteId;
    public final String vehicleId;
    public final String transportedByVehicleId;
    /**
     * Null when the API sends no event; otherwise a field-for-field copy of its times and time
     * qualities.
     */
    public final PayloadEvent payloadEvent;
    public final String orderId;
    public final String orderItemId;
    /**
     * Ordered by ascending position; an empty list, not null, when the API sends none.
     */
    public final List<WaterAddition> waterAdditions;
    /**
     * Copied as received and may be null; it is read independently of payloadSignature, so either
     * can be present without the other.
     */
    public final Boolean hasESignature;
    public final PayloadSignature payloadSignature;
    public final Boolean eSignatureMissing;
    public final PayloadComment eSignatureMissingComment;
    public final List<PayloadComment> driverComments;
    public final List<PayloadComment> customerComments;
    public final List<PayloadComment> dispatcherComments;
    /**
     * The ETA, the time it was calculated and its quality are copied unchanged, and each may be
     * null.
     */
    public final ZonedDateTime eta;
    public final ZonedDateTime etaCalculatedAt;
    public final CalculationType payloadETAQuality;
    public final String systemId;
    /**
     * Null when the API sends no test result; only its air value is converted to a number.
     */
    public final PayloadTestResult payloadTestResult;
    /**
     * Batch-result values stay as the raw strings the API sends, each quantity with its own unit
     * string.
     */
    public final List<PayloadBatchResult> batchResults;
    /**
     * Null when the API sends no water report.
     */
    public final PayloadWaterContent waterContent;
    /**
     * Null when the API sends no assessment; when present, its answer list may itself be null.
     */
    public final RiskAssessment riskAssessment;
    public final boolean supportsAdditives;
    public final List<PayloadAdditive> additives;
    public final ZonedDateTime deliveredAt;
    /**
     * Kept as the raw API string; it is never parsed into a number.
     */
    public final String slump;
    public final ZonedDateTime createdAt;
    /**
     * Boxed, so an absent value from the API stays null rather than becoming 0.
     */
    public final Integer timeOnSite;
    /**
     * Whether water may be added only until timeLimit (driver-app water rows). The API object
     * carries neither, so both stay null: no limit.
     */
    public final Boolean isTimeLimited = null;
    public final PayloadTimeLimit timeLimit = null;

    /**
     * Takes every value from payloadApi in one pass. Nested objects and lists are converted, and
     * the remaining fields are copied unchanged. It throws when payloadApi is null, when id or
     * quantity is null, or when the status cannot be resolved. It also throws when any string
     * passed to new BigDecimal is not a plain decimal number, including the quantities inside
     * water additions, the test air value and additive quantities.
     */
    public Payload(PayloadApiObject payloadApi) {
        Intrinsics.checkNotNullParameter(payloadApi, "apiObject");
        String id = payloadApi.getId();
        // Fails fast: no other field is read for a payload without an id.
        Intrinsics.checkNotNull(id);
        String ticketReference = payloadApi.getTicketReference();
        PayloadVolume volume;
        volume = null;
        String qty = payloadApi.getQuantity();
        if (qty != null) {
            // only digits and dots are kept before parsing the quantity
            Intrinsics.checkNotNullParameter(qty, "quantity");
            // Example: "10.5 yd" becomes "10.5". If nothing is left, as with "yd", or two dots
            // survive, as with "1.2.3", new BigDecimal throws NumberFormatException.
            Pattern pattern = Pattern.compile("[^\\d\\.]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            Intrinsics.checkNotNullParameter(qty, "input");
            Intrinsics.checkNotNullParameter("", "replacement");
            String newString = pattern.matcher(qty).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(newString, "nativePattern.matcher(in…).replaceAll(replacement)");
            BigDecimal validValue = new BigDecimal(newString);
            volume = new PayloadVolume(validValue, null);
        }
        // A null API quantity leaves volume null, so this check throws; that makes quantity
        // mandatory for every Payload.
        Intrinsics.checkNotNull((Object) volume);
        String cumulativeQtyRaw = payloadApi.getCumulativeQuantity();
        PayloadVolume sub;
        sub = null;
        if (cumulativeQtyRaw != null) {
            // The blank test is needed: whitespace-only text strips to an empty string, which new
            // BigDecimal would reject. Unlike volume, a missing cumulative quantity is accepted
            // and stays null.
            if (!StringsKt.isBlank(cumulativeQtyRaw)) {
                String qty2 = cumulativeQtyRaw;
                Intrinsics.checkNotNullParameter(qty2, "quantity");
                Pattern pattern = Pattern.compile("[^\\d\\.]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                Intrinsics.checkNotNullParameter(qty2, "input");
                Intrinsics.checkNotNullParameter("", "replacement");
                String newString = pattern.matcher(qty2).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(newString, "nativePattern.matcher(in…).replaceAll(replacement)");
                BigDecimal validValue = new BigDecimal(newString);
                sub = new PayloadVolume(validValue, null);
            }
        }
        String statusRaw = payloadApi.getStatus();
        BatchStatus status;
        // Null and blank strings take the same path, and both end in the null check below.
        String nonBlankStatus = ExtensionKt.isNotNullOrBlank(statusRaw) ? statusRaw : null;
        status = null;
        if (nonBlankStatus != null) {
            try {
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue((Object) nonBlankStatus.toUpperCase(locale), "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // valueOf needs the exact constant name, so "abc" is looked up as "ABC". An
                // unknown name throws IllegalArgumentException, which the catch turns into null.
                status = BatchStatus.valueOf(nonBlankStatus.toUpperCase(locale));
            } catch (Exception ignored) {
                status = null;
            }
        }
        // Null here means the status was absent, blank or not a BatchStatus name; the check then
        // throws, so only payloads with a resolvable status are built.
        Intrinsics.checkNotNull((Object) status);
        String siteId = payloadApi.getSiteId();
        String vehicleId = payloadApi.getVehicleId();
        String transportedByVehicleId = payloadApi.getTransportedByVehicleId();
        PayloadEvent payloadEvent;
        payloadEvent = null;
        app.cart.PayloadEvent payloadEventApi = payloadApi.getPayloadEvent();
        // A missing event leaves payloadEvent null rather than an event whose times are all null.
        if (payloadEventApi != null) {
            Intrinsics.checkNotNullParameter(payloadEventApi, "apiObject");
            ZonedDateTime startTime = payloadEventApi.getBatchStartTime();
            ZonedDateTime endTime = payloadEventApi.getBatchEndTime();
            ZonedDateTime departureTime = payloadEventApi.getDepartureTime();
            ZonedDateTime arrivalTime = payloadEventApi.getArrivalTime();
            ZonedDateTime pouringStartTime = payloadEventApi.getPouringStartTime();
            ZonedDateTime pouringFinishTime = payloadEventApi.getPouringFinishTime();
            ZonedDateTime washTime = payloadEventApi.getWashTime();
            TimeQuality departureTimeQuality = payloadEventApi.getDepartureTimeQuality();
            TimeQuality arrivalTimeQuality = payloadEventApi.getArrivalTimeQuality();
            payloadEvent = new PayloadEvent(startTime, endTime, departureTime, arrivalTime, pouringStartTime, pouringFinishTime, washTime, departureTimeQuality, arrivalTimeQuality);
        }
        String orderId = payloadApi.getOrderId();
        String orderItemId = payloadApi.getOrderItemId();
        List<WaterAddition> sortedBy;
        sortedBy = null;
        // A null list skips the mapping entirely; the empty-list fallback further down then
        // applies.
        Iterable<WaterAdditionApiObject> waterAdditionsRaw = payloadApi.getWaterAdditions();
        if (waterAdditionsRaw != null) {
            // Pre-sizes the list to the source size when the Iterable is a Collection, otherwise
            // to 10.
            int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(waterAdditionsRaw, 10);
            ArrayList<WaterAddition> waterAdditionsValidated = new ArrayList<>(collectionSizeOrDefault);
            for (WaterAdditionApiObject waterAdditionRaw : waterAdditionsRaw) {
                Intrinsics.checkNotNullParameter(waterAdditionRaw, "apiObject");
                String waterAdditionId = waterAdditionRaw.getId();
                // Every water addition must carry an id; one null id fails the whole payload.
                Intrinsics.checkNotNull((Object) waterAdditionId);
                int position = waterAdditionRaw.getPosition();
                String waterAddedQuantity = waterAdditionRaw.getWaterAddedQuantity();
                // Water and concrete quantities are parsed directly, without the digit filter used
                // for volume: "5" parses, while "5 l" throws NumberFormatException. A null value
                // stays null.
                BigDecimal waterAddedQuantityValue = waterAddedQuantity != null ? new BigDecimal(waterAddedQuantity) : null;
                UnitOfMeasure waterAddedUom = waterAdditionRaw.getWaterAddedUom();
                String concreteToPourQuantity = waterAdditionRaw.getConcreteToPourQuantity();
                BigDecimal concreteToPourQuantityValue = concreteToPourQuantity != null ? new BigDecimal(concreteToPourQuantity) : null;
                UnitOfMeasure concreteToPourUom = waterAdditionRaw.getConcreteToPourUom();
                ZonedDateTime lastUpdatedAt = waterAdditionRaw.getLastUpdatedAt();
                WaterAddition waterAddition = new WaterAddition(waterAdditionId, position, waterAddedQuantityValue, waterAddedUom, concreteToPourQuantityValue, concreteToPourUom, lastUpdatedAt);
                waterAdditionsValidated.add(waterAddition);
            }
            // Kotlin's sortedWith is stable. Positions 3, 1, 2 come out as 1, 2, 3, and entries
            // that share a position keep their API order, so equal API data always yields an equal
            // list.
            sortedBy = CollectionsKt.sortedWith((Iterable) waterAdditionsValidated, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((WaterAddition) first).position, ((WaterAddition) second).position);
                }
            });
        }
        // An absent list becomes EmptyList.INSTANCE instead of staying null. The comment,
        // batch-result and additive lists below follow the same rule.
        if (sortedBy == null) {
            sortedBy = EmptyList.INSTANCE;
        }
        Boolean hasESignatureValidated = payloadApi.isHasESignature();
        PayloadSignature payloadSignature;
        payloadSignature = null;
        // The signature is mapped only when an e-signature object is present; otherwise
        // payloadSignature stays null.
        PayloadESignature eSignature = payloadApi.getESignature();
        if (eSignature != null) {
            Intrinsics.checkNotNullParameter(eSignature, "<this>");
            ZonedDateTime updatedAt = eSignature.getUpdatedAt();
            String imageId = eSignature.getImageId();
            // Blank image ids become null, so a consumer needs only a null test to know whether an
            // image exists.
            if (!ExtensionKt.isNotNullOrBlank(imageId)) {
                imageId = null;
            }
            String latitudeRaw = eSignature.getLatitude();
            // toFloatOrNull returns null instead of throwing: "51.5" becomes 51.5f, while "n/a"
            // becomes null. An unusable coordinate therefore never blocks the payload.
            Float latitude = latitudeRaw != null ? StringsKt.toFloatOrNull(latitudeRaw) : null;
            String longitudeRaw = eSignature.getLongitude();
            Float longitude = longitudeRaw != null ? StringsKt.toFloatOrNull(longitudeRaw) : null;
            // The base64 image and the waiver flag are passed through without conversion.
            payloadSignature = new PayloadSignature(updatedAt, imageId, latitude, longitude, eSignature.getBase64Image(), eSignature.getWorksiteWaiverAccepted());
        }
        // The missing-signature flag and its comment are read independently of each other and of
        // the signature itself.
        Boolean eSignatureMissingValidated = payloadApi.getESignatureMissing();
        PayloadComment eSignatureMissingComment;
        eSignatureMissingComment = null;
        app.cart.PayloadComment payloadComment = payloadApi.getESignatureMissingComment();
        if (payloadComment != null) {
            // Conversion is left to the PayloadComment constructor, the same one used for each
            // element of the three comment lists below.
            eSignatureMissingComment = new PayloadComment(payloadComment);
        }
        List<PayloadComment> driverCommentsValidated;
        Iterable<app.cart.PayloadComment> driverCommentsRaw = payloadApi.getDriverComments();
        driverCommentsValidated = null;
        // Each comment list keeps the API order element by element; unlike waterAdditions, none of
        // them is sorted.
        if (driverCommentsRaw != null) {
            int collectionSizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(driverCommentsRaw, 10);
            driverCommentsValidated = new ArrayList<>(collectionSizeOrDefault2);
            for (app.cart.PayloadComment apiObject : driverCommentsRaw) {
                driverCommentsValidated.add(new PayloadComment(apiObject));
            }
        }
        if (driverCommentsValidated == null) {
            driverCommentsValidated = EmptyList.INSTANCE;
        }
        List<PayloadComment> customerCommentsValidated = null;
        Iterable<app.cart.PayloadComment> customerCommentsRaw = payloadApi.getCustomerComments();
        if (customerCommentsRaw != null) {
            int collectionSizeOrDefault3 = CollectionsKt.collectionSizeOrDefault(customerCommentsRaw, 10);
            customerCommentsValidated = new ArrayList<>(collectionSizeOrDefault3);
            for (app.cart.PayloadComment apiObject2 : customerCommentsRaw) {
                customerCommentsValidated.add(new PayloadComment(apiObject2));
            }
        }
        if (customerCommentsValidated == null) {
            customerCommentsValidated = EmptyList.INSTANCE;
        }
        List<PayloadComment> dispatcherCommentsValidated = null;
        Iterable<app.cart.PayloadComment> dispatcherCommentsRaw = payloadApi.getDispatcherComments();
        if (dispatcherCommentsRaw != null) {
            int collectionSizeOrDefault4 = CollectionsKt.collectionSizeOrDefault(dispatcherCommentsRaw, 10);
            dispatcherCommentsValidated = new ArrayList<>(collectionSizeOrDefault4);
            for (app.cart.PayloadComment apiObject3 : dispatcherCommentsRaw) {
                dispatcherCommentsValidated.add(new PayloadComment(apiObject3));
            }
        }
        if (dispatcherCommentsValidated == null) {
            dispatcherCommentsValidated = EmptyList.INSTANCE;
        }
        ZonedDateTime eta = payloadApi.getEta();
        ZonedDateTime etaCalculatedAt = payloadApi.getEtaCalculatedAt();
        CalculationType payloadETAQuality = payloadApi.getEtaQuality();
        String systemId = payloadApi.getSystemId();
        PayloadTestResult payloadTestResult;
        payloadTestResult = null;
        app.cart.PayloadTestResult payloadTestResultApi = payloadApi.getPayloadTestResult();
        if (payloadTestResultApi != null) {
            Intrinsics.checkNotNullParameter(payloadTestResultApi, "apiObject");
            String testSlump = payloadTestResultApi.getTestSlump();
            String testAir = payloadTestResultApi.getTestAir();
            // Only the air value is parsed; slump and other stay strings. A non-numeric air string
            // throws NumberFormatException, and that fails the whole payload.
            BigDecimal testAir2 = testAir != null ? new BigDecimal(testAir) : null;
            String testOther = payloadTestResultApi.getTestOther();
            boolean testCylindersCollected = payloadTestResultApi.getTestCylindersCollected();
            payloadTestResult = new PayloadTestResult(testSlump, testAir2, testOther, testCylindersCollected);
        }
        List<PayloadBatchResult> batchResultsValidated;
        Iterable<BatchResult> batchResultsRaw = payloadApi.getBatchResults();
        if (batchResultsRaw != null) {
            int collectionSizeOrDefault5 = CollectionsKt.collectionSizeOrDefault(batchResultsRaw, 10);
            batchResultsValidated = new ArrayList<>(collectionSizeOrDefault5);
            for (BatchResult batchResultRaw : batchResultsRaw) {
                Intrinsics.checkNotNullParameter(batchResultRaw, "apiObject");
                String externalId = batchResultRaw.external_id;
                // external_id must be non-null for every batch result; the other batch fields are
                // copied as strings without parsing.
                Intrinsics.checkNotNullExpressionValue(externalId, "apiObject.external_id");
                String material = batchResultRaw.material;
                String designQuantity = batchResultRaw.design_qty;
                String designQuantityUom = batchResultRaw.design_qty_uom;
                String requiredQuantity = batchResultRaw.required_qty;
                String requiredQuantityUom = batchResultRaw.required_qty_uom;
                String batchedQuantity = batchResultRaw.batched_qty;
                String batchedQuantityUom = batchResultRaw.batched_qty_uom;
                String variation = batchResultRaw.variation;
                String moisture = batchResultRaw.moisture;
                PayloadBatchResult payloadBatchResult = new PayloadBatchResult(externalId, material, designQuantity, designQuantityUom, requiredQuantity, requiredQuantityUom, batchedQuantity, batchedQuantityUom, variation, moisture);
                batchResultsValidated.add(payloadBatchResult);
            }
        } else {
            batchResultsValidated = null;
        }
        if (batchResultsValidated == null) {
            batchResultsValidated = EmptyList.INSTANCE;
        }
        PayloadWaterContent waterContent;
        waterContent = null;
        WaterReport waterContentApi = payloadApi.getWaterContent();
        if (waterContentApi != null) {
            // Conversion of the water report is left to the PayloadWaterContent constructor.
            waterContent = new PayloadWaterContent(waterContentApi);
        }
        List<RiskAssessmentAnswer> riskAssessmentAnswers;
        riskAssessmentAnswers = null;
        app.cart.RiskAssessment riskAssessmentApi = payloadApi.getRiskAssessment();
        RiskAssessment riskAssessment;
        riskAssessment = null;
        // An assessment is built whenever the API sends one. Its answers stay null, not empty,
        // when the API sends none, unlike the Payload's own lists.
        if (riskAssessmentApi != null) {
            Intrinsics.checkNotNullParameter(riskAssessmentApi, "apiObject");
            Iterable<app.cart.RiskAssessmentAnswer> riskAssessmentAnswersRaw = riskAssessmentApi.getAnswers();
            if (riskAssessmentAnswersRaw != null) {
                int collectionSizeOrDefault6 = CollectionsKt.collectionSizeOrDefault(riskAssessmentAnswersRaw, 10);
                riskAssessmentAnswers = new ArrayList(collectionSizeOrDefault6);
                for (app.cart.RiskAssessmentAnswer riskAssessmentAnswerRaw : riskAssessmentAnswersRaw) {
                    Intrinsics.checkNotNullParameter(riskAssessmentAnswerRaw, "apiObject");
                    // Each answer keeps its question id and answer value exactly as received.
                    RiskAssessmentAnswer riskAssessmentAnswer = new RiskAssessmentAnswer(riskAssessmentAnswerRaw.getQuestionId(), riskAssessmentAnswerRaw.getAnswer());
                    riskAssessmentAnswers.add(riskAssessmentAnswer);
                }
            }
            riskAssessment = new RiskAssessment(riskAssessmentAnswers, riskAssessmentApi.getLastUpdatedAt());
        }
        boolean supportsAdditives = payloadApi.isSupportsAdditives();
        List<PayloadAdditive> additivesValidated;
        Iterable<CartItemRequest> additivesRaw = payloadApi.getAdditives();
        additivesValidated = null;
        if (additivesRaw != null) {
            int collectionSizeOrDefault7 = CollectionsKt.collectionSizeOrDefault(additivesRaw, 10);
            additivesValidated = new ArrayList<>(collectionSizeOrDefault7);
            for (CartItemRequest additive : additivesRaw) {
                // The PayloadAdditive constructor parses each additive's quantity, so one bad
                // quantity fails this whole constructor.
                additivesValidated.add(new PayloadAdditive(additive));
            }
        }
        if (additivesValidated == null) {
            additivesValidated = EmptyList.INSTANCE;
        }
        List<PayloadAdditive> additivesValidated2 = additivesValidated;
        ZonedDateTime deliveredAt = payloadApi.getDeliveredAt();
        String slump = payloadApi.getSlump();
        ZonedDateTime createdAt = payloadApi.getCreatedAt();
        Integer timeOnSite = payloadApi.getTimeOnSite();
        // Every value checked here is already non-null, either checked above or replaced by
        // EmptyList. The assertions restate the non-null contract of the matching fields.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(volume, "volume");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(sortedBy, "waterAdditions");
        Intrinsics.checkNotNullParameter(driverCommentsValidated, "driverComments");
        Intrinsics.checkNotNullParameter(customerCommentsValidated, "customerComments");
        Intrinsics.checkNotNullParameter(dispatcherCommentsValidated, "dispatcherComments");
        Intrinsics.checkNotNullParameter(batchResultsValidated, "batchResults");
        Intrinsics.checkNotNullParameter(additivesValidated2, "additives");
        // Fields are assigned only after every conversion has succeeded, so a failure anywhere
        // above leaves no partly built Payload.
        this.id = id;
        this.ticketReference = ticketReference;
        this.volume = volume;
        this.cumulativeQuantity = sub;
        this.status = status;
        this.siteId = siteId;
        this.vehicleId = vehicleId;
        this.transportedByVehicleId = transportedByVehicleId;
        this.payloadEvent = payloadEvent;
        this.orderId = orderId;
        this.orderItemId = orderItemId;
        this.waterAdditions = sortedBy;
        this.hasESignature = hasESignatureValidated;
        this.payloadSignature = payloadSignature;
        this.eSignatureMissing = eSignatureMissingValidated;
        this.eSignatureMissingComment = eSignatureMissingComment;
        this.driverComments = driverCommentsValidated;
        this.customerComments = customerCommentsValidated;
        this.dispatcherComments = dispatcherCommentsValidated;
        this.eta = eta;
        this.etaCalculatedAt = etaCalculatedAt;
        this.payloadETAQuality = payloadETAQuality;
        this.systemId = systemId;
        this.payloadTestResult = payloadTestResult;
        this.batchResults = batchResultsValidated;
        this.waterContent = waterContent;
        this.riskAssessment = riskAssessment;
        this.supportsAdditives = supportsAdditives;
        this.additives = additivesValidated2;
        this.deliveredAt = deliveredAt;
        this.slump = slump;
        this.createdAt = createdAt;
        this.timeOnSite = timeOnSite;
    }

    /**
     * Field-by-field value equality that stops at the first difference. isTimeLimited and
     * timeLimit are not compared; they are always null, so leaving them out cannot change the
     * result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        Payload other = (Payload) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ticketReference, (Object) other.ticketReference)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.volume, (Object) other.volume)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.cumulativeQuantity, (Object) other.cumulativeQuantity)) {
            return false;
        }
        // Enum fields are compared by reference, which is enough because each constant exists
        // once.
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.siteId, (Object) other.siteId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.vehicleId, (Object) other.vehicleId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.transportedByVehicleId, (Object) other.transportedByVehicleId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.payloadEvent, (Object) other.payloadEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.orderId, (Object) other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.orderItemId, (Object) other.orderItemId)) {
            return false;
        }
        // Lists compare element by element in order. Because the constructor sorts water additions
        // by position, two payloads built from the same additions compare equal regardless of the
        // API order.
        if (!Intrinsics.areEqual(this.waterAdditions, other.waterAdditions)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.hasESignature, (Object) other.hasESignature)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.payloadSignature, (Object) other.payloadSignature)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.eSignatureMissing, (Object) other.eSignatureMissing)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.eSignatureMissingComment, (Object) other.eSignatureMissingComment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverComments, other.driverComments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerComments, other.customerComments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatcherComments, other.dispatcherComments)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.eta, (Object) other.eta)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.etaCalculatedAt, (Object) other.etaCalculatedAt)) {
            return false;
        }
        if (this.payloadETAQuality != other.payloadETAQuality) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.systemId, (Object) other.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.payloadTestResult, (Object) other.payloadTestResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchResults, other.batchResults)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.waterContent, (Object) other.waterContent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.riskAssessment, (Object) other.riskAssessment)) {
            return false;
        }
        if (this.supportsAdditives != other.supportsAdditives) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additives, other.additives)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.deliveredAt, (Object) other.deliveredAt)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.slump, (Object) other.slump)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.createdAt, (Object) other.createdAt)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.timeOnSite, (Object) other.timeOnSite);
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 before each next field,
     * with a null field adding 0. Equal payloads therefore get equal hashes.
     */
    public int hashCode() {
        // id, volume and status are dereferenced without null checks because the constructor
        // guarantees all three are set.
        int hash = this.id.hashCode() * 31;
        String ticketReference = this.ticketReference;
        int i = 0;
        int hash2 = (hash + (ticketReference == null ? 0 : ticketReference.hashCode())) * 31;
        int hash3 = (this.volume.hashCode() + hash2) * 31;
        PayloadVolume payloadVolume = this.cumulativeQuantity;
        int hash4 = (hash3 + (payloadVolume == null ? 0 : payloadVolume.hashCode())) * 31;
        int hash5 = (this.status.hashCode() + hash4) * 31;
        String siteId = this.siteId;
        int hash6 = (hash5 + (siteId == null ? 0 : siteId.hashCode())) * 31;
        String vehicleId = this.vehicleId;
        int hash7 = (hash6 + (vehicleId == null ? 0 : vehicleId.hashCode())) * 31;
        String transportedByVehicleId = this.transportedByVehicleId;
        int hash8 = (hash7 + (transportedByVehicleId == null ? 0 : transportedByVehicleId.hashCode())) * 31;
        PayloadEvent payloadEvent = this.payloadEvent;
        int hash9 = (hash8 + (payloadEvent == null ? 0 : payloadEvent.hashCode())) * 31;
        String orderId = this.orderId;
        int hash10 = (hash9 + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String orderItemId = this.orderItemId;
        int hash11 = (hash10 + (orderItemId == null ? 0 : orderItemId.hashCode())) * 31;
        // List fields are folded in through HashUtil.combineHash, given the list, the running hash
        // and the same multiplier 31.
        int hash12 = HashUtil.combineHash(this.waterAdditions, hash11, 31);
        Boolean bool = this.hasESignature;
        int hash13 = (hash12 + (bool == null ? 0 : bool.hashCode())) * 31;
        PayloadSignature payloadSignature2 = this.payloadSignature;
        int hash14 = (hash13 + (payloadSignature2 == null ? 0 : payloadSignature2.hashCode())) * 31;
        Boolean bool2 = this.eSignatureMissing;
        int hash15 = (hash14 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        PayloadComment payloadComment = this.eSignatureMissingComment;
        int hash16 = (hash15 + (payloadComment == null ? 0 : payloadComment.hashCode())) * 31;
        int hash17 = HashUtil.combineHash(this.driverComments, hash16, 31);
        int hash18 = HashUtil.combineHash(this.customerComments, hash17, 31);
        int hash19 = HashUtil.combineHash(this.dispatcherComments, hash18, 31);
        ZonedDateTime timestamp = this.eta;
        int hash20 = (hash19 + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        ZonedDateTime timestamp2 = this.etaCalculatedAt;
        int hash21 = (hash20 + (timestamp2 == null ? 0 : timestamp2.hashCode())) * 31;
        CalculationType calculationType = this.payloadETAQuality;
        int hash22 = (hash21 + (calculationType == null ? 0 : calculationType.hashCode())) * 31;
        String systemId = this.systemId;
        int hash23 = (hash22 + (systemId == null ? 0 : systemId.hashCode())) * 31;
        PayloadTestResult payloadTestResult2 = this.payloadTestResult;
        int hash24 = (hash23 + (payloadTestResult2 == null ? 0 : payloadTestResult2.hashCode())) * 31;
        int hash25 = HashUtil.combineHash(this.batchResults, hash24, 31);
        PayloadWaterContent payloadWaterContent = this.waterContent;
        int hash26 = (hash25 + (payloadWaterContent == null ? 0 : payloadWaterContent.hashCode())) * 31;
        RiskAssessment riskAssessment2 = this.riskAssessment;
        int hash27 = (hash26 + (riskAssessment2 == null ? 0 : riskAssessment2.hashCode())) * 31;
        // The boolean adds 1 for true and 0 for false.
        int hash28 = (hash27 + (this.supportsAdditives ? 1 : 0)) * 31;
        int hash29 = HashUtil.combineHash(this.additives, hash28, 31);
        ZonedDateTime timestamp3 = this.deliveredAt;
        int hash30 = (hash29 + (timestamp3 == null ? 0 : timestamp3.hashCode())) * 31;
        String slump = this.slump;
        int hash31 = (hash30 + (slump == null ? 0 : slump.hashCode())) * 31;
        ZonedDateTime timestamp4 = this.createdAt;
        int hash32 = (hash31 + (timestamp4 == null ? 0 : timestamp4.hashCode())) * 31;
        Integer num = this.timeOnSite;
        if (num != null) {
            i = num.hashCode();
        }
        // The last field is added without a further multiplication; each earlier step multiplies
        // only to make room for the field that follows.
        return hash32 + i;
    }

    /**
     * Renders "Payload(id=..., ticketReference=..., ...)" with fields in declaration order. Nested
     * objects and lists print through their own toString, null prints as "null", and isTimeLimited
     * and timeLimit are not shown.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Payload(id=");
        sb.append(this.id);
        sb.append(", ticketReference=");
        sb.append(this.ticketReference);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", cumulativeQuantity=");
        sb.append(this.cumulativeQuantity);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", siteId=");
        sb.append(this.siteId);
        sb.append(", vehicleId=");
        sb.append(this.vehicleId);
        sb.append(", transportedByVehicleId=");
        sb.append(this.transportedByVehicleId);
        sb.append(", payloadEvent=");
        sb.append(this.payloadEvent);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", orderItemId=");
        sb.append(this.orderItemId);
        sb.append(", waterAdditions=");
        sb.append(this.waterAdditions);
        sb.append(", hasESignature=");
        sb.append(this.hasESignature);
        sb.append(", payloadSignature=");
        sb.append(this.payloadSignature);
        sb.append(", eSignatureMissing=");
        sb.append(this.eSignatureMissing);
        sb.append(", eSignatureMissingComment=");
        sb.append(this.eSignatureMissingComment);
        sb.append(", driverComments=");
        sb.append(this.driverComments);
        sb.append(", customerComments=");
        sb.append(this.customerComments);
        sb.append(", dispatcherComments=");
        sb.append(this.dispatcherComments);
        sb.append(", eta=");
        sb.append(this.eta);
        sb.append(", etaCalculatedAt=");
        sb.append(this.etaCalculatedAt);
        sb.append(", payloadETAQuality=");
        sb.append(this.payloadETAQuality);
        sb.append(", systemId=");
        sb.append(this.systemId);
        sb.append(", payloadTestResult=");
        sb.append(this.payloadTestResult);
        sb.append(", batchResults=");
        sb.append(this.batchResults);
        sb.append(", waterContent=");
        sb.append(this.waterContent);
        sb.append(", riskAssessment=");
        sb.append(this.riskAssessment);
        sb.append(", supportsAdditives=");
        sb.append(this.supportsAdditives);
        sb.append(", additives=");
        sb.append(this.additives);
        sb.append(", deliveredAt=");
        sb.append(this.deliveredAt);
        sb.append(", slump=");
        sb.append(this.slump);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", timeOnSite=");
        sb.append(this.timeOnSite);
        sb.append(')');
        return sb.toString();
    }
}
