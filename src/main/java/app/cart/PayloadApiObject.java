/*
 * Carries one payload record as a Gson-mapped data object: each private field is bound by
 * @SerializedName to a snake_case JSON key, and a no-arg instance starts with every reference null
 * and all three booleans false. Callers read and replace single fields through the final getters
 * and setters, which store and return the very references they are given, so lists passed in or
 * out are shared with the object. equals, hashCode and toString each walk all 37 fields in one
 * fixed order, so two objects are equal only when every field matches, and a new field must be
 * added to all three.
 */
package app.cart;

import app.site.SiteApiObject;
import java.util.List;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import org.threeten.bp.ZonedDateTime;

public final class PayloadApiObject {
    /**
     * Declared as List<? extends CartItemRequest> so setAdditives accepts a list of any subtype;
     * getAdditives narrows it back to List<CartItemRequest> with an unchecked cast.
     */
    @SerializedName("additives")
    private List<? extends CartItemRequest> additives;
    @SerializedName("is_tracking")
    private boolean isTracking;
    @SerializedName("supports_additives")
    private boolean supportsAdditives;
    @SerializedName("system_id")
    private String systemId;
    /**
     * Every reference field like this one ends construction as null, through both its initializer
     * and the constructor's explicit assignment, so a JSON key missing from the input reads back
     * as null from its getter.
     */
    @SerializedName("order_id")
    private String orderId = null;
    @SerializedName("order_item_id")
    private String orderItemId = null;
    @SerializedName("ticket_reference")
    private String ticketReference = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("site_id")
    private String siteId = null;
    @SerializedName("plant")
    private SiteApiObject plant = null;
    @SerializedName("vehicle_id")
    private String vehicleId = null;
    @SerializedName("transported_by_vehicle_id")
    private String transportedByVehicleId = null;
    /**
     * Quantities are kept as the strings received; nothing here parses them, so equals compares
     * them as text and "5" and "5.0" count as different.
     */
    @SerializedName("quantity")
    private String quantity = null;
    @SerializedName("cumulative_quantity")
    private String cumulativeQuantity = null;
    /**
     * threetenbp ZonedDateTime equality compares the local date-time, offset and zone, so the same
     * instant written in two different zones makes two payloads unequal.
     */
    @SerializedName("created_at")
    private ZonedDateTime createdAt = null;
    @SerializedName("eta")
    private ZonedDateTime eta = null;
    @SerializedName("eta_calculated_at")
    private ZonedDateTime etaCalculatedAt = null;
    @SerializedName("departure_time")
    private ZonedDateTime departureTime = null;
    @SerializedName("status")
    private String status = null;
    /**
     * Primitive flag, so an absent JSON key leaves it false rather than null; compare the boxed
     * eSignatureMissing below, which keeps the absent case separate.
     */
    @SerializedName("has_e_signature")
    private boolean hasESignature = false;
    @SerializedName("payload_event")
    private PayloadEvent payloadEvent = null;
    @SerializedName("e_signature")
    private PayloadESignature eSignature = null;
    @SerializedName("recalled_reason")
    private String recalledReason = null;
    @SerializedName("water_additions")
    private List<WaterAdditionApiObject> waterAdditions = null;
    /**
     * Boxed Boolean, so it can be null; unboxing getESignatureMissing() straight into a boolean
     * throws NullPointerException when the key was absent.
     */
    @SerializedName("e_signature_missing")
    private Boolean eSignatureMissing = null;
    @SerializedName("e_signature_missing_comment")
    private PayloadComment eSignatureMissingComment = null;
    /**
     * Driver, customer and dispatcher comments live in three separate lists, each null rather than
     * empty when its key is absent, so callers must null-check before iterating.
     */
    @SerializedName("driver_comments")
    private List<PayloadComment> driverComments = null;
    @SerializedName("customer_comments")
    private List<PayloadComment> customerComments = null;
    @SerializedName("dispatcher_comments")
    private List<PayloadComment> dispatcherComments = null;
    /**
     * equals compares this field with != instead of Objects.equals, so two payloads match here
     * only when they hold the same CalculationType reference or both hold null.
     */
    @SerializedName("eta_quality")
    private CalculationType etaQuality = null;
    @SerializedName("payload_test_result")
    private PayloadTestResult payloadTestResult = null;
    /**
     * Same wildcard pattern as additives: any BatchResult subtype list is accepted and
     * getBatchResults casts it back to List<BatchResult>.
     */
    @SerializedName("batch_results")
    private List<? extends BatchResult> batchResults = null;
    @SerializedName("water_content")
    private WaterReport waterContent = null;
    @SerializedName("risk_assessment")
    private RiskAssessment riskAssessment = null;
    @SerializedName("delivered_at")
    private ZonedDateTime deliveredAt = null;
    @SerializedName("slump")
    private String slump = null;
    /**
     * Boxed Integer that stays null when absent; auto-unboxing getTimeOnSite() into an int throws
     * NullPointerException in that case.
     */
    @SerializedName("time_on_site")
    private Integer timeOnSite = null;

    // Only the three boolean flags are taken from the arguments (unless masked to their defaults);
    // every other field starts out null.
    public PayloadApiObject(String id, String orderId, String orderItemId, String siteId, String ticketReference, String vehicleId, String transportedByVehicleId, String quantity, String cumulativeQuantity, ZonedDateTime eta, ZonedDateTime etaCalculatedAt, ZonedDateTime departureTime, boolean isTracking, String status, boolean hasESignature, PayloadEvent payloadEvent, PayloadESignature eSignature, String recalledReason, List<WaterAdditionApiObject> waterAdditions, Boolean eSignatureMissing, PayloadComment eSignatureMissingComment, List<PayloadComment> driverComments, List<PayloadComment> customerComments, List<PayloadComment> dispatcherComments, CalculationType etaQuality, String systemId, SiteApiObject plant, PayloadTestResult payloadTestResult, List<? extends BatchResult> batchResults, WaterReport waterContent, RiskAssessment riskAssessment, boolean supportsAdditives, List<? extends CartItemRequest> additives, ZonedDateTime deliveredAt, String slump, ZonedDateTime createdAt, Integer timeOnSite, int defaultsMask, int defaultsMask2) {
        // Bit 4096 of defaultsMask forces isTracking to false whatever was passed: mask 4096 with
        // isTracking=true yields false, while mask 0 keeps true.
        isTracking = (defaultsMask & 4096) != 0 ? false : isTracking;
        // Bit 16384 does the same for hasESignature.
        hasESignature = (defaultsMask & 16384) != 0 ? false : hasESignature;
        // Same rule for bit 0x80000000 with the test written the other way round; that bit is the
        // int sign bit, so any negative mask, including the -1 from the no-arg constructor, clears
        // supportsAdditives.
        supportsAdditives = (defaultsMask & 0x80000000) == 0 ? supportsAdditives : false;
        // The reference arguments never reach the fields, so a filled object is built by
        // constructing it and then calling the setters, or by deserialization.
        this.orderId = null;
        this.orderItemId = null;
        this.ticketReference = null;
        this.id = null;
        this.siteId = null;
        this.plant = null;
        this.vehicleId = null;
        this.transportedByVehicleId = null;
        this.quantity = null;
        this.cumulativeQuantity = null;
        this.createdAt = null;
        this.eta = null;
        this.etaCalculatedAt = null;
        this.departureTime = null;
        this.isTracking = isTracking;
        this.status = null;
        this.hasESignature = hasESignature;
        this.payloadEvent = null;
        this.eSignature = null;
        this.recalledReason = null;
        this.waterAdditions = null;
        this.eSignatureMissing = null;
        this.eSignatureMissingComment = null;
        this.driverComments = null;
        this.customerComments = null;
        this.dispatcherComments = null;
        this.etaQuality = null;
        this.systemId = null;
        this.payloadTestResult = null;
        this.batchResults = null;
        this.waterContent = null;
        this.riskAssessment = null;
        this.supportsAdditives = supportsAdditives;
        this.additives = null;
        this.deliveredAt = null;
        this.slump = null;
        this.timeOnSite = null;
    }

    /**
     * Passes -1, which sets bits 4096, 16384 and 0x80000000 together, so all three flags come out
     * false; Gson uses a no-arg constructor when one exists, and keys present in the JSON then
     * overwrite these defaults.
     */
    public PayloadApiObject() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                null, null, null, -1, 31);
    }

    /**
     * Returns the stored list itself through the cast, not a copy, so edits made through the
     * result show up in this object; it returns null if no list was ever set.
     */
    public final List<CartItemRequest> getAdditives() {
        return (List<CartItemRequest>) this.additives;
    }

    /**
     * Like getAdditives: the stored list or null, shared rather than copied.
     */
    public final List<BatchResult> getBatchResults() {
        return (List<BatchResult>) this.batchResults;
    }

    public final ZonedDateTime getCreatedAt() {
        return this.createdAt;
    }

    public final String getCumulativeQuantity() {
        return this.cumulativeQuantity;
    }

    /**
     * Returns the stored list or null when the key was absent; the same holds for the dispatcher
     * and driver comment getters below.
     */
    public final List<PayloadComment> getCustomerComments() {
        return this.customerComments;
    }

    public final ZonedDateTime getDeliveredAt() {
        return this.deliveredAt;
    }

    public final List<PayloadComment> getDispatcherComments() {
        return this.dispatcherComments;
    }

    public final List<PayloadComment> getDriverComments() {
        return this.driverComments;
    }

    public final PayloadESignature getESignature() {
        return this.eSignature;
    }

    public final Boolean getESignatureMissing() {
        return this.eSignatureMissing;
    }

    public final PayloadComment getESignatureMissingComment() {
        return this.eSignatureMissingComment;
    }

    public final ZonedDateTime getEta() {
        return this.eta;
    }

    public final ZonedDateTime getEtaCalculatedAt() {
        return this.etaCalculatedAt;
    }

    public final CalculationType getEtaQuality() {
        return this.etaQuality;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOrderItemId() {
        return this.orderItemId;
    }

    public final PayloadEvent getPayloadEvent() {
        return this.payloadEvent;
    }

    public final PayloadTestResult getPayloadTestResult() {
        return this.payloadTestResult;
    }

    public final SiteApiObject getPlant() {
        return this.plant;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final RiskAssessment getRiskAssessment() {
        return this.riskAssessment;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    public final String getSlump() {
        return this.slump;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final String getTicketReference() {
        return this.ticketReference;
    }

    public final Integer getTimeOnSite() {
        return this.timeOnSite;
    }

    public final String getTransportedByVehicleId() {
        return this.transportedByVehicleId;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final List<WaterAdditionApiObject> getWaterAdditions() {
        return this.waterAdditions;
    }

    public final WaterReport getWaterContent() {
        return this.waterContent;
    }

    /**
     * Named with an "is" prefix on the field hasESignature, so JavaBeans-style introspection
     * reports the property as hasESignature.
     */
    public final boolean isHasESignature() {
        return this.hasESignature;
    }

    public final boolean isSupportsAdditives() {
        return this.supportsAdditives;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list are visible
     * through getAdditives and change the results of equals and hashCode.
     */
    public final void setAdditives(List<? extends CartItemRequest> additives) {
        this.additives = additives;
    }

    /**
     * Stores the reference as given, like setAdditives; null restores the absent state.
     */
    public final void setBatchResults(List<? extends BatchResult> batchResults) {
        this.batchResults = batchResults;
    }

    public final void setCreatedAt(ZonedDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCumulativeQuantity(String cumulativeQuantity) {
        this.cumulativeQuantity = cumulativeQuantity;
    }

    public final void setCustomerComments(List<PayloadComment> customerComments) {
        this.customerComments = customerComments;
    }

    public final void setDeliveredAt(ZonedDateTime deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public final void setDispatcherComments(List<PayloadComment> dispatcherComments) {
        this.dispatcherComments = dispatcherComments;
    }

    public final void setDriverComments(List<PayloadComment> driverComments) {
        this.driverComments = driverComments;
    }

    public final void setESignature(PayloadESignature eSignature) {
        this.eSignature = eSignature;
    }

    /**
     * Accepts null, which restores the absent state as distinct from false.
     */
    public final void setESignatureMissing(Boolean eSignatureMissing) {
        this.eSignatureMissing = eSignatureMissing;
    }

    public final void setESignatureMissingComment(PayloadComment eSignatureMissingComment) {
        this.eSignatureMissingComment = eSignatureMissingComment;
    }

    public final void setEta(ZonedDateTime eta) {
        this.eta = eta;
    }

    public final void setEtaCalculatedAt(ZonedDateTime etaCalculatedAt) {
        this.etaCalculatedAt = etaCalculatedAt;
    }

    public final void setEtaQuality(CalculationType etaQuality) {
        this.etaQuality = etaQuality;
    }

    /**
     * The flag and the eSignature object are set separately; this class does not derive one from
     * the other.
     */
    public final void setHasESignature(boolean hasESignature) {
        this.hasESignature = hasESignature;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public final void setPayloadEvent(PayloadEvent payloadEvent) {
        this.payloadEvent = payloadEvent;
    }

    public final void setPayloadTestResult(PayloadTestResult payloadTestResult) {
        this.payloadTestResult = payloadTestResult;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final void setRiskAssessment(RiskAssessment riskAssessment) {
        this.riskAssessment = riskAssessment;
    }

    public final void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public final void setSlump(String slump) {
        this.slump = slump;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setSupportsAdditives(boolean supportsAdditives) {
        this.supportsAdditives = supportsAdditives;
    }

    public final void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public final void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public final void setTimeOnSite(Integer timeOnSite) {
        this.timeOnSite = timeOnSite;
    }

    public final void setTransportedByVehicleId(String transportedByVehicleId) {
        this.transportedByVehicleId = transportedByVehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setWaterAdditions(List<WaterAdditionApiObject> waterAdditions) {
        this.waterAdditions = waterAdditions;
    }

    public final void setWaterContent(WaterReport waterContent) {
        this.waterContent = waterContent;
    }

    /**
     * Checks identity, then type, then each field, returning false at the first mismatch; because
     * the class is final, instanceof admits only PayloadApiObject itself, which keeps equality
     * symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayloadApiObject)) {
            return false;
        }
        PayloadApiObject other = (PayloadApiObject) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(orderId, other.orderId)) {
            return false;
        }
        if (!Objects.equals(orderItemId, other.orderItemId)) {
            return false;
        }
        if (!Objects.equals(siteId, other.siteId)) {
            return false;
        }
        if (!Objects.equals(ticketReference, other.ticketReference)) {
            return false;
        }
        if (!Objects.equals(vehicleId, other.vehicleId)) {
            return false;
        }
        if (!Objects.equals(transportedByVehicleId, other.transportedByVehicleId)) {
            return false;
        }
        if (!Objects.equals(quantity, other.quantity)) {
            return false;
        }
        if (!Objects.equals(cumulativeQuantity, other.cumulativeQuantity)) {
            return false;
        }
        if (!Objects.equals(eta, other.eta)) {
            return false;
        }
        if (!Objects.equals(etaCalculatedAt, other.etaCalculatedAt)) {
            return false;
        }
        if (!Objects.equals(departureTime, other.departureTime)) {
            return false;
        }
        // The three primitive flags are compared with !=; Objects.equals on the reference fields
        // treats two nulls as equal, so two fresh no-arg instances are equal.
        if (isTracking != other.isTracking) {
            return false;
        }
        if (!Objects.equals(status, other.status)) {
            return false;
        }
        if (hasESignature != other.hasESignature) {
            return false;
        }
        if (!Objects.equals(payloadEvent, other.payloadEvent)) {
            return false;
        }
        if (!Objects.equals(eSignature, other.eSignature)) {
            return false;
        }
        if (!Objects.equals(recalledReason, other.recalledReason)) {
            return false;
        }
        // List fields compare with List.equals, element by element in order, so the same entries
        // in a different order make two payloads unequal.
        if (!Objects.equals(waterAdditions, other.waterAdditions)) {
            return false;
        }
        if (!Objects.equals(eSignatureMissing, other.eSignatureMissing)) {
            return false;
        }
        if (!Objects.equals(eSignatureMissingComment, other.eSignatureMissingComment)) {
            return false;
        }
        if (!Objects.equals(driverComments, other.driverComments)) {
            return false;
        }
        if (!Objects.equals(customerComments, other.customerComments)) {
            return false;
        }
        if (!Objects.equals(dispatcherComments, other.dispatcherComments)) {
            return false;
        }
        if (etaQuality != other.etaQuality) {
            return false;
        }
        if (!Objects.equals(systemId, other.systemId)) {
            return false;
        }
        if (!Objects.equals(plant, other.plant)) {
            return false;
        }
        if (!Objects.equals(payloadTestResult, other.payloadTestResult)) {
            return false;
        }
        if (!Objects.equals(batchResults, other.batchResults)) {
            return false;
        }
        if (!Objects.equals(waterContent, other.waterContent)) {
            return false;
        }
        if (!Objects.equals(riskAssessment, other.riskAssessment)) {
            return false;
        }
        if (supportsAdditives != other.supportsAdditives) {
            return false;
        }
        if (!Objects.equals(additives, other.additives)) {
            return false;
        }
        if (!Objects.equals(deliveredAt, other.deliveredAt)) {
            return false;
        }
        if (!Objects.equals(slump, other.slump)) {
            return false;
        }
        if (!Objects.equals(createdAt, other.createdAt)) {
            return false;
        }
        if (!Objects.equals(timeOnSite, other.timeOnSite)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals uses into one int with the multiply-by-31 step, in the
        // same order, so equal objects always hash alike; int overflow wraps silently. A null
        // field and a false flag each add 0, so a fresh no-arg instance hashes to 0, since 0*31+0
        // stays 0 at every step. The setters change fields that feed this hash, so an instance
        // must not be modified while it is stored in a HashSet or used as a HashMap key, or
        // lookups will miss it.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(orderId);
        result = result * 31 + Objects.hashCode(orderItemId);
        result = result * 31 + Objects.hashCode(siteId);
        result = result * 31 + Objects.hashCode(ticketReference);
        result = result * 31 + Objects.hashCode(vehicleId);
        result = result * 31 + Objects.hashCode(transportedByVehicleId);
        result = result * 31 + Objects.hashCode(quantity);
        result = result * 31 + Objects.hashCode(cumulativeQuantity);
        result = result * 31 + Objects.hashCode(eta);
        result = result * 31 + Objects.hashCode(etaCalculatedAt);
        result = result * 31 + Objects.hashCode(departureTime);
        // Booleans add 1 for true and 0 for false; the same mapping is used for all three flags.
        result = result * 31 + (isTracking ? 1 : 0);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + (hasESignature ? 1 : 0);
        result = result * 31 + Objects.hashCode(payloadEvent);
        result = result * 31 + Objects.hashCode(eSignature);
        result = result * 31 + Objects.hashCode(recalledReason);
        result = result * 31 + Objects.hashCode(waterAdditions);
        result = result * 31 + Objects.hashCode(eSignatureMissing);
        result = result * 31 + Objects.hashCode(eSignatureMissingComment);
        result = result * 31 + Objects.hashCode(driverComments);
        result = result * 31 + Objects.hashCode(customerComments);
        result = result * 31 + Objects.hashCode(dispatcherComments);
        // Objects.hashCode on etaQuality stays consistent with the reference comparison in equals,
        // because the same reference always gives the same hash.
        result = result * 31 + Objects.hashCode(etaQuality);
        result = result * 31 + Objects.hashCode(systemId);
        result = result * 31 + Objects.hashCode(plant);
        result = result * 31 + Objects.hashCode(payloadTestResult);
        result = result * 31 + Objects.hashCode(batchResults);
        result = result * 31 + Objects.hashCode(waterContent);
        result = result * 31 + Objects.hashCode(riskAssessment);
        result = result * 31 + (supportsAdditives ? 1 : 0);
        result = result * 31 + Objects.hashCode(additives);
        result = result * 31 + Objects.hashCode(deliveredAt);
        result = result * 31 + Objects.hashCode(slump);
        result = result * 31 + Objects.hashCode(createdAt);
        result = result * 31 + Objects.hashCode(timeOnSite);
        return result;
    }

    /**
     * Builds one line that lists every field as name=value in the same order as equals; lists
     * print through their own toString, so full comment and e-signature contents appear in the
     * output.
     */
    @Override
    public String toString() {
        // The (Object) casts send String fields to append(Object), which writes "null" for null;
        // the output starts with "PayloadApiObject(" and ends with ")".
        return new StringBuilder("PayloadApiObject(id=").append((Object) id).append(", orderId=")
                .append((Object) orderId).append(", orderItemId=").append((Object) orderItemId).append(", siteId=")
                .append((Object) siteId).append(", ticketReference=").append((Object) ticketReference)
                .append(", vehicleId=").append((Object) vehicleId).append(", transportedByVehicleId=")
                .append((Object) transportedByVehicleId).append(", quantity=").append((Object) quantity)
                .append(", cumulativeQuantity=").append((Object) cumulativeQuantity).append(", eta=").append(eta)
                .append(", etaCalculatedAt=").append(etaCalculatedAt).append(", departureTime=").append(departureTime)
                .append(", isTracking=").append(isTracking).append(", status=").append((Object) status)
                .append(", hasESignature=").append(hasESignature).append(", payloadEvent=").append(payloadEvent)
                .append(", eSignature=").append(eSignature).append(", recalledReason=").append((Object) recalledReason)
                .append(", waterAdditions=").append(waterAdditions).append(", eSignatureMissing=")
                .append(eSignatureMissing).append(", eSignatureMissingComment=").append(eSignatureMissingComment)
                .append(", driverComments=").append(driverComments).append(", customerComments=")
                .append(customerComments).append(", dispatcherComments=").append(dispatcherComments)
                .append(", etaQuality=").append(etaQuality).append(", systemId=").append((Object) systemId)
                .append(", plant=").append(plant).append(", payloadTestResult=").append(payloadTestResult)
                .append(", batchResults=").append(batchResults).append(", waterContent=").append(waterContent)
                .append(", riskAssessment=").append(riskAssessment).append(", supportsAdditives=")
                .append(supportsAdditives).append(", additives=").append(additives).append(", deliveredAt=")
                .append(deliveredAt).append(", slump=").append((Object) slump).append(", createdAt=").append(createdAt)
                .append(", timeOnSite=").append(timeOnSite).append(')').toString();
    }
}
