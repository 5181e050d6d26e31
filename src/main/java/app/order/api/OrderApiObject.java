/*
 * Holds one order as read from the API, with each field bound by Gson to the JSON key in its
 * SerializedName annotation. All fields are final, so an instance cannot change after it is built.
 * The constructor takes every field plus a bit mask, and each bit set in the mask swaps its
 * argument for a default: null, 0, false, or an empty list for orderItems. equals, hashCode and
 * toString each cover all fields in declaration order, so two instances are equal only when every
 * field matches. The getters return the stored values as they are.
 */
package app.order.api;

import dvir.RiskAssessmentQuestion;
import app.legal.HashUtil;
import app.site.Address;
import app.site.LocationApiObject;
import site.model.OrderCustomFieldApiObject;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/**
 * Value type whose identity is the full set of fields, not just id.
 */
public final class OrderApiObject {

    @com.google.gson.annotations.SerializedName("id")
    private final String id;

    @com.google.gson.annotations.SerializedName("start_datetime")
    private final ZonedDateTime startDatetime;

    @com.google.gson.annotations.SerializedName("local_start_datetime")
    private final org.threeten.bp.LocalDateTime localStartDatetime;

    @com.google.gson.annotations.SerializedName("local_time_zone")
    private final String localTimeZone;

    @com.google.gson.annotations.SerializedName("location")
    private final LocationApiObject location;

    @com.google.gson.annotations.SerializedName("address")
    private final Address address;

    @com.google.gson.annotations.SerializedName("delivery_instructions")
    private final String deliveryInstructions;

    @com.google.gson.annotations.SerializedName("order_items")
    private final List<OrderItem> orderItems;

    @com.google.gson.annotations.SerializedName("order_reference")
    private final String orderReference;

    @com.google.gson.annotations.SerializedName("accounting_reference")
    private final String accountingReference;

    @com.google.gson.annotations.SerializedName("order_by_name")
    private final String orderByName;

    @com.google.gson.annotations.SerializedName("status")
    private final String status;

    @com.google.gson.annotations.SerializedName("jobsite_id")
    private final String jobsiteId;

    @com.google.gson.annotations.SerializedName("additional_information")
    private final String additionalInformation;

    /**
     * Primitive int, so an absent time window is 0, unlike the nullable Integer progressPercent
     * below.
     */
    @com.google.gson.annotations.SerializedName("time_window")
    private final int timeWindow;

    @com.google.gson.annotations.SerializedName("system_id")
    private final String systemId;

    @com.google.gson.annotations.SerializedName("progress_percent")
    private final Integer progressPercent;

    /**
     * Primitive booleans such as this one read false when unset, never null.
     */
    @com.google.gson.annotations.SerializedName("print_batch_weights")
    private final boolean printBatchWeights;

    @com.google.gson.annotations.SerializedName("ordered_by_user_id")
    private final String orderedByUserId;

    /**
     * Each list field keeps whatever list it was given; only orderItems has a non-null default.
     */
    @com.google.gson.annotations.SerializedName("custom_fields")
    private final List<OrderCustomFieldApiObject> customFields;

    @com.google.gson.annotations.SerializedName("is_paperless")
    private final boolean isPaperless;

    @com.google.gson.annotations.SerializedName("risk_assessment_questions")
    private final List<RiskAssessmentQuestion> riskAssessmentQuestions;

    @com.google.gson.annotations.SerializedName("is_reservation")
    private final boolean isReservation;

    // Bits of defaultsMask mark arguments replaced by their defaults
    public OrderApiObject(String id, ZonedDateTime startDatetime, org.threeten.bp.LocalDateTime localStartDatetime, String localTimeZone, LocationApiObject location, Address address, String deliveryInstructions, List orderItems, String orderReference, String accountingReference, String orderByName, String status, String jobsiteId, String additionalInformation, int timeWindow, String systemId, Integer progressPercent, boolean printBatchWeights, String orderedByUserId, List customFields, boolean isPaperless, List riskAssessmentQuestions, boolean isReservation, int defaultsMask) {
        // Bit n stands for the argument at position n, counting from 0. For example, 1 << 7 = 128
        // selects orderItems, 1 << 4 = 16 selects location, and a mask of 0 keeps every argument.
        // orderItems alone falls back to EmptyList.INSTANCE rather than null.
        List orderItemList = (defaultsMask & 128) != 0 ? EmptyList.INSTANCE : orderItems;
        // Runs after the orderItems default but before the other fields are chosen, and throws
        // when id is null. Bit 0, which would stand for id, is never tested, so id is always
        // required.
        Intrinsics.checkNotNullParameter(id, "id");
        LocationApiObject location2 = (defaultsMask & 16) != 0 ? null : location;
        Address address2 = (defaultsMask & 32) != 0 ? null : address;
        String deliveryInstructions2 = (defaultsMask & 64) != 0 ? null : deliveryInstructions;
        String orderReference2 = (defaultsMask & 256) != 0 ? null : orderReference;
        String accountingReference2 = (defaultsMask & 512) != 0 ? null : accountingReference;
        String orderByName2 = (defaultsMask & 1024) != 0 ? null : orderByName;
        String status2 = (defaultsMask & 2048) != 0 ? null : status;
        String jobsiteId2 = (defaultsMask & 4096) != 0 ? null : jobsiteId;
        String additionalInformation2 = (defaultsMask & 8192) != 0 ? null : additionalInformation;
        // Bit 14 gives timeWindow the default 0; for example, a mask of 16384 | 65536 = 81920
        // yields timeWindow 0 and a null progressPercent.
        int timeWindow2 = (defaultsMask & 16384) != 0 ? 0 : timeWindow;
        // 32768 is 1 << 15, the bit for systemId; bit 16 (65536) is tested further down for
        // progressPercent.
        String systemId2 = (32768 & defaultsMask) != 0 ? null : systemId;
        // 131072 is 1 << 17, so bit 17 makes printBatchWeights false.
        boolean printBatchWeights2 = (defaultsMask & 131072) != 0 ? false : printBatchWeights;
        String orderedByUserId2 = (defaultsMask & 262144) != 0 ? null : orderedByUserId;
        List customFields2 = (defaultsMask & 524288) != 0 ? null : customFields;
        boolean isPaperless2 = (defaultsMask & 1048576) != 0 ? false : isPaperless;
        // 4194304 is 1 << 22, the highest bit tested, for isReservation; bit 21 (2097152) is
        // tested below for riskAssessmentQuestions.
        boolean isReservation2 = (defaultsMask & 4194304) != 0 ? false : isReservation;
        // From here the chosen values are stored; three fields pick their defaults inline rather
        // than through a local variable.
        this.id = id;
        this.startDatetime = (defaultsMask & 2) != 0 ? null : startDatetime;
        this.localStartDatetime = (defaultsMask & 4) != 0 ? null : localStartDatetime;
        this.localTimeZone = (defaultsMask & 8) != 0 ? null : localTimeZone;
        this.location = location2;
        this.address = address2;
        this.deliveryInstructions = deliveryInstructions2;
        this.orderItems = orderItemList;
        this.orderReference = orderReference2;
        this.accountingReference = accountingReference2;
        this.orderByName = orderByName2;
        this.status = status2;
        this.jobsiteId = jobsiteId2;
        this.additionalInformation = additionalInformation2;
        this.timeWindow = timeWindow2;
        this.systemId = systemId2;
        this.progressPercent = (defaultsMask & 65536) != 0 ? null : progressPercent;
        this.printBatchWeights = printBatchWeights2;
        this.orderedByUserId = orderedByUserId2;
        this.customFields = customFields2;
        this.isPaperless = isPaperless2;
        this.riskAssessmentQuestions = (defaultsMask & 2097152) != 0 ? null : riskAssessmentQuestions;
        this.isReservation = isReservation2;
    }

    public final String getAccountingReference() {
        return this.accountingReference;
    }

    public final String getAdditionalInformation() {
        return this.additionalInformation;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final List<OrderCustomFieldApiObject> getCustomFields() {
        return this.customFields;
    }

    public final String getDeliveryInstructions() {
        return this.deliveryInstructions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderApiObject)) {
            return false;
        }
        OrderApiObject orderApiObject = (OrderApiObject) other;
        if (!Intrinsics.areEqual(this.id, orderApiObject.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDatetime, orderApiObject.startDatetime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localStartDatetime, orderApiObject.localStartDatetime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localTimeZone, orderApiObject.localTimeZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, orderApiObject.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, orderApiObject.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryInstructions, orderApiObject.deliveryInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderItems, orderApiObject.orderItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderReference, orderApiObject.orderReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountingReference, orderApiObject.accountingReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderByName, orderApiObject.orderByName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, orderApiObject.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobsiteId, orderApiObject.jobsiteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalInformation, orderApiObject.additionalInformation)) {
            return false;
        }
        if (this.timeWindow != orderApiObject.timeWindow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemId, orderApiObject.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressPercent, orderApiObject.progressPercent)) {
            return false;
        }
        if (this.printBatchWeights != orderApiObject.printBatchWeights) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderedByUserId, orderApiObject.orderedByUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customFields, orderApiObject.customFields)) {
            return false;
        }
        if (this.isPaperless != orderApiObject.isPaperless) {
            return false;
        }
        // The last two fields are folded into one expression, so both must match for a true
        // result.
        return Intrinsics.areEqual(this.riskAssessmentQuestions, orderApiObject.riskAssessmentQuestions) && this.isReservation == orderApiObject.isReservation;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJobsiteId() {
        return this.jobsiteId;
    }

    public final org.threeten.bp.LocalDateTime getLocalStartDatetime() {
        return this.localStartDatetime;
    }

    @Override
    public int hashCode() {
        // Starts from id's hash with no null guard, which relies on the constructor's check; each
        // later field adds its hash, or 0 when null, and the sum is then multiplied by 31.
        int iHashCode = this.id.hashCode() * 31;
        ZonedDateTime timestamp = this.startDatetime;
        int iHashCode2 = (iHashCode + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        org.threeten.bp.LocalDateTime localDateTime = this.localStartDatetime;
        int iHashCode3 = (iHashCode2 + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31;
        String str = this.localTimeZone;
        int iHashCode4 = (iHashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        LocationApiObject location2 = this.location;
        int iHashCode5 = (iHashCode4 + (location2 == null ? 0 : location2.hashCode())) * 31;
        Address address = this.address;
        int iHashCode6 = (iHashCode5 + (address == null ? 0 : address.hashCode())) * 31;
        String str2 = this.deliveryInstructions;
        // orderItems enters through HashUtil.combineHash with the running value and 31, instead of
        // the inline null test used for the other fields.
        int iHashCode7 = (HashUtil.combineHash(this.orderItems, (iHashCode6 + (str2 == null ? 0 : str2.hashCode())) * 31, 31) + (this.orderReference == null ? 0 : this.orderReference.hashCode())) * 31;
        String str3 = this.accountingReference;
        int iHashCode8 = (iHashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.orderByName;
        int iHashCode9 = (iHashCode8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.status;
        int iHashCode10 = (iHashCode9 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.jobsiteId;
        int iHashCode11 = (iHashCode10 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.additionalInformation;
        // timeWindow is added as its raw int value; for example, a running value h and a window of
        // 2 give (h * 31 + 2) * 31.
        int iHashCodeTimeWindow = ((iHashCode11 + (str7 == null ? 0 : str7.hashCode())) * 31 + this.timeWindow) * 31;
        String str8 = this.systemId;
        int iHashCode12 = (iHashCodeTimeWindow + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num = this.progressPercent;
        int iHashCode13 = (iHashCode12 + (num == null ? 0 : num.hashCode())) * 31;
        // Booleans add 1 for true and 0 for false before the next multiply by 31.
        int i = this.printBatchWeights ? 1 : 0;
        int iHashCode14 = (iHashCode13 + i) * 31;
        String str9 = this.orderedByUserId;
        int iHashCode15 = (iHashCode14 + (str9 == null ? 0 : str9.hashCode())) * 31;
        List<OrderCustomFieldApiObject> list = this.customFields;
        int iHashCode16 = (iHashCode15 + (list == null ? 0 : list.hashCode())) * 31;
        int i2 = this.isPaperless ? 1 : 0;
        int iHashCode17 = (iHashCode16 + i2) * 31;
        List<RiskAssessmentQuestion> list2 = this.riskAssessmentQuestions;
        // isReservation is added last without a final multiply, which closes the chain.
        return ((iHashCode17 + (list2 != null ? list2.hashCode() : 0)) * 31) + (this.isReservation ? 1 : 0);
    }

    public final String getLocalTimeZone() {
        return this.localTimeZone;
    }

    public final LocationApiObject getLocation() {
        return this.location;
    }

    public final String getOrderByName() {
        return this.orderByName;
    }

    /**
     * Null only if null was passed with bit 7 clear; when bit 7 is set, the list is the shared
     * empty list.
     */
    public final List<OrderItem> getOrderItems() {
        return this.orderItems;
    }

    public final String getOrderReference() {
        return this.orderReference;
    }

    public final String getOrderedByUserId() {
        return this.orderedByUserId;
    }

    public final boolean getPrintBatchWeights() {
        return this.printBatchWeights;
    }

    public final Integer getProgressPercent() {
        return this.progressPercent;
    }

    public final List<RiskAssessmentQuestion> getRiskAssessmentQuestions() {
        return this.riskAssessmentQuestions;
    }

    public final ZonedDateTime getStartDatetime() {
        return this.startDatetime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final int getTimeWindow() {
        return this.timeWindow;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("OrderApiObject(id=");
        sb2.append(this.id);
        sb2.append(", startDatetime=");
        sb2.append(this.startDatetime);
        sb2.append(", localStartDatetime=");
        sb2.append(this.localStartDatetime);
        sb2.append(", localTimeZone=");
        sb2.append(this.localTimeZone);
        sb2.append(", location=");
        sb2.append(this.location);
        sb2.append(", address=");
        sb2.append(this.address);
        sb2.append(", deliveryInstructions=");
        sb2.append(this.deliveryInstructions);
        sb2.append(", orderItems=");
        sb2.append(this.orderItems);
        sb2.append(", orderReference=");
        sb2.append(this.orderReference);
        sb2.append(", accountingReference=");
        sb2.append(this.accountingReference);
        sb2.append(", orderByName=");
        sb2.append(this.orderByName);
        sb2.append(", status=");
        sb2.append(this.status);
        sb2.append(", jobsiteId=");
        sb2.append(this.jobsiteId);
        sb2.append(", additionalInformation=");
        sb2.append(this.additionalInformation);
        sb2.append(", timeWindow=");
        sb2.append(this.timeWindow);
        sb2.append(", systemId=");
        sb2.append(this.systemId);
        sb2.append(", progressPercent=");
        sb2.append(this.progressPercent);
        sb2.append(", printBatchWeights=");
        sb2.append(this.printBatchWeights);
        sb2.append(", orderedByUserId=");
        sb2.append(this.orderedByUserId);
        sb2.append(", customFields=");
        sb2.append(this.customFields);
        sb2.append(", isPaperless=");
        sb2.append(this.isPaperless);
        sb2.append(", riskAssessmentQuestions=");
        sb2.append(this.riskAssessmentQuestions);
        sb2.append(", isReservation=");
        sb2.append(this.isReservation);
        sb2.append(')');
        return sb2.toString();
    }

    /**
     * Named getIsPaperless rather than isPaperless, matching the field name with a get prefix.
     */
    public final boolean getIsPaperless() {
        return this.isPaperless;
    }

    public final boolean getIsReservation() {
        return this.isReservation;
    }
}
