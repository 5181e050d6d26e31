/*
 * Represents one order as an immutable value that moves between Android components through a
 * Parcel. Its fields cover scheduling (a zoned start, a local start with its zone name, and a
 * delay window), status, item lines, free-text notes, address and location, custom fields keyed by
 * name, and risk questions. writeToParcel and the CREATOR's createFromParcel are a matched pair:
 * they must write and read the same fields in the same order, with the same presence flags and
 * counts. copy builds a new instance field by field from a bit mask, and equals, hashCode and
 * toString cover all 23 fields.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;


import app.legal.HashUtil;
import app.order.api.OrderStatus;
import app.region.RiskAssessmentQuestion;
import site.model.Address;
import site.model.Location;
import site.model.OrderCustomField;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Order implements Parcelable {
    /**
     * Assigned in the static block below; Android looks up this field by name to rebuild orders
     * from a Parcel.
     */
    public static final Creator<Order> CREATOR;

    public final String id;

    public final String jobSiteId;

    public final String orderReference;

    public final ZonedDateTime startTime;

    /**
     * Nullable, like startTime; both travel through the Parcel as Serializable values and are cast
     * back on reading.
     */
    public final LocalDateTime localStartTime;

    public final String localTimeZone;

    /**
     * Must be non-null: the constructor checks it and hashCode calls its hashCode directly.
     */
    public final Duration startTimeDelayWindow;

    /**
     * Non-null; parceled by constant name, so renaming a constant breaks reading parcels written
     * with the old name.
     */
    public final OrderStatus status;

    /**
     * Expected non-null: hashCode and writeToParcel read it without a null check.
     */
    public final List<OrderItem> items;

    public final String purchaseOrder;

    public final String additionalInformation;

    public final String deliveryInstructions;

    public final String systemId;

    public final Address address;

    public final Location location;

    /**
     * Nullable; parceled as a presence flag followed by the value.
     */
    public final Integer progressPercent;

    public final boolean printBatchWeights;

    public final String orderedByUserId;

    public final String orderByName;

    /**
     * Rebuilt as a LinkedHashMap on unparcel, so entry order follows the order in which entries
     * were written.
     */
    public final Map<String, OrderCustomField> orderCustomFields;

    /**
     * Three states, null, true and false, which the Parcel format keeps apart with a presence
     * flag.
     */
    public final Boolean isPaperless;

    public final List<RiskAssessmentQuestion> riskAssessmentQuestions;

    public final boolean isReservation;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means none of the parceled contents are file descriptors.
        return 0;
    }

    // Fields whose bit is set in mask are taken from the source order.
    public static Order copy(Order _this, String id, String jobSiteId, String orderReference, ZonedDateTime startTime, LocalDateTime localStartTime, String localTimeZone, Duration startTimeDelayWindow, OrderStatus status, List items, String purchaseOrder, String additionalInformation, String deliveryInstructions, String systemId, Address address, Location location, Integer progressPercent, boolean printBatchWeights, String orderedByUserId, String orderByName, Map orderCustomFields, Boolean isPaperless, List riskAssessmentQuestions, boolean isReservation, int mask) {
        // Bit n of mask stands for the nth constructor parameter counted from zero, so 1 picks id,
        // 256 (bit 8) picks items and 4194304 (bit 22) picks isReservation; for example, mask 257
        // keeps this order's id and items.
        String id2 = (mask & 1) != 0 ? _this.id : id;
        String jobSiteId2 = (mask & 2) != 0 ? _this.jobSiteId : null;
        String orderReference2 = (mask & 4) != 0 ? _this.orderReference : null;
        ZonedDateTime startTime2 = (mask & 8) != 0 ? _this.startTime : null;
        LocalDateTime localStartTime2 = (mask & 16) != 0 ? _this.localStartTime : null;
        String localTimeZone2 = (mask & 32) != 0 ? _this.localTimeZone : null;
        Duration startTimeDelayWindow2 = (mask & 64) != 0 ? _this.startTimeDelayWindow : null;
        OrderStatus status2 = (mask & 128) != 0 ? _this.status : null;
        List items2 = (mask & 256) != 0 ? _this.items : items;
        String purchaseOrder2 = (mask & 512) != 0 ? _this.purchaseOrder : null;
        String additionalInformation2 = (mask & 1024) != 0 ? _this.additionalInformation : null;
        String deliveryInstructions2 = (mask & 2048) != 0 ? _this.deliveryInstructions : null;
        String systemId2 = (mask & 4096) != 0 ? _this.systemId : null;
        Address address2 = (mask & 8192) != 0 ? _this.address : null;
        Location location2 = (mask & 16384) != 0 ? _this.location : null;
        Integer progressPercent2 = (mask & 0x8000) != 0 ? _this.progressPercent : null;
        boolean printBatchWeights2 = (65536 & mask) != 0 ? _this.printBatchWeights : printBatchWeights;
        String orderedByUserId2 = (131072 & mask) != 0 ? _this.orderedByUserId : null;
        String orderByName2 = (262144 & mask) != 0 ? _this.orderByName : null;
        Map orderCustomFields2 = (524288 & mask) != 0 ? _this.orderCustomFields : null;
        Boolean isPaperless2 = (1048576 & mask) != 0 ? _this.isPaperless : null;
        List riskAssessmentQuestions2 = (2097152 & mask) != 0 ? _this.riskAssessmentQuestions : riskAssessmentQuestions;
        boolean isReservation2 = (mask & 4194304) != 0 ? _this.isReservation : isReservation;
        // The values chosen for these six fields must be non-null; a null fails here with an
        // exception naming the field, before any Order is built.
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(startTimeDelayWindow2, "startTimeDelayWindow");
        Intrinsics.checkNotNullParameter(status2, "status");
        Intrinsics.checkNotNullParameter(items2, "items");
        Intrinsics.checkNotNullParameter(orderCustomFields2, "orderCustomFields");
        Intrinsics.checkNotNullParameter(riskAssessmentQuestions2, "riskAssessmentQuestions");
        return new Order(id2, jobSiteId2, orderReference2, startTime2, localStartTime2, localTimeZone2, startTimeDelayWindow2, status2, items2, purchaseOrder2, additionalInformation2, deliveryInstructions2, systemId2, address2, location2, progressPercent2, printBatchWeights2, orderedByUserId2, orderByName2, orderCustomFields2, isPaperless2, riskAssessmentQuestions2, isReservation2);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Order)) {
            return false;
        }
        Order order = (Order) object;
        if (!Intrinsics.areEqual(this.id, order.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobSiteId, order.jobSiteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderReference, order.orderReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, order.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localStartTime, order.localStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localTimeZone, order.localTimeZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTimeDelayWindow, order.startTimeDelayWindow)) {
            return false;
        }
        // status is an enum, so comparing references gives the same answer as equals.
        if (this.status != order.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, order.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseOrder, order.purchaseOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalInformation, order.additionalInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryInstructions, order.deliveryInstructions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemId, order.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, order.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, order.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressPercent, order.progressPercent)) {
            return false;
        }
        if (this.printBatchWeights != order.printBatchWeights) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderedByUserId, order.orderedByUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderByName, order.orderByName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderCustomFields, order.orderCustomFields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPaperless, order.isPaperless)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.riskAssessmentQuestions, order.riskAssessmentQuestions)) {
            return false;
        }
        if (this.isReservation != order.isReservation) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = ((((((((((this.id.hashCode() * 31) + (this.jobSiteId == null ? 0 : this.jobSiteId.hashCode())) * 31) + (this.orderReference == null ? 0 : this.orderReference.hashCode())) * 31) + (this.startTime == null ? 0 : this.startTime.hashCode())) * 31) + (this.localStartTime == null ? 0 : this.localStartTime.hashCode())) * 31) + (this.localTimeZone == null ? 0 : this.localTimeZone.hashCode())) * 31;
        // startTimeDelayWindow, status and orderCustomFields are hashed without null checks,
        // relying on them being non-null.
        Duration timeDelayWindow = this.startTimeDelayWindow;
        int hashCode2 = (timeDelayWindow.hashCode() + hashCode) * 31;
        OrderStatus orderStatus = this.status;
        int i = (hashCode2 + orderStatus.hashCode()) * 31;
        List<OrderItem> list = this.items;
        // items joins the running value through HashUtil.combineHash with the same multiplier 31,
        // as riskAssessmentQuestions does further down.
        int hashCode3 = (((((((((((((HashUtil.combineHash(list, i, 31) + (this.purchaseOrder == null ? 0 : this.purchaseOrder.hashCode())) * 31) + (this.additionalInformation == null ? 0 : this.additionalInformation.hashCode())) * 31) + (this.deliveryInstructions == null ? 0 : this.deliveryInstructions.hashCode())) * 31) + (this.systemId == null ? 0 : this.systemId.hashCode())) * 31) + (this.address == null ? 0 : this.address.hashCode())) * 31) + (this.location == null ? 0 : this.location.hashCode())) * 31) + (this.progressPercent == null ? 0 : this.progressPercent.hashCode())) * 31;
        boolean z = this.printBatchWeights;
        // Both boolean steps come down to adding 1 for true and 0 for false: z keeps the value of
        // printBatchWeights, and z2 starts true and becomes false only when isReservation is
        // false.
        boolean z2 = true;
        if (z) {
            z = true;
        }
        int i2 = (((((hashCode3 + (z ? 1 : 0)) * 31) + (this.orderedByUserId == null ? 0 : this.orderedByUserId.hashCode())) * 31) + (this.orderByName == null ? 0 : this.orderByName.hashCode())) * 31;
        Map<String, OrderCustomField> map = this.orderCustomFields;
        int hashCode4 = HashUtil.combineHash(this.riskAssessmentQuestions, (((map.hashCode() + i2) * 31) + (this.isPaperless == null ? 0 : this.isPaperless.hashCode())) * 31, 31);
        boolean z3 = this.isReservation;
        if (!z3) {
            z2 = z3;
        }
        // The last field is added without a trailing multiply; for example, a running value of
        // 1000 with isReservation true returns 1001.
        return hashCode4 + (z2 ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder("Order(id=").append(this.id).append(", jobSiteId=").append((Object) this.jobSiteId)
                .append(", orderReference=").append((Object) this.orderReference).append(", startTime=").append(this.startTime)
                .append(", localStartTime=").append(this.localStartTime).append(", localTimeZone=").append((Object) this.localTimeZone)
                .append(", startTimeDelayWindow=").append(this.startTimeDelayWindow).append(", status=").append(this.status)
                .append(", items=").append(this.items)
                .append(", purchaseOrder=").append((Object) this.purchaseOrder)
                .append(", additionalInformation=").append((Object) this.additionalInformation)
                .append(", deliveryInstructions=").append((Object) this.deliveryInstructions)
                .append(", systemId=").append((Object) this.systemId)
                .append(", address=").append(this.address).append(", location=").append(this.location)
                .append(", progressPercent=").append(this.progressPercent)
                .append(", printBatchWeights=").append(this.printBatchWeights)
                .append(", orderedByUserId=").append((Object) this.orderedByUserId)
                .append(", orderByName=").append((Object) this.orderByName)
                .append(", orderCustomFields=").append(this.orderCustomFields)
                .append(", isPaperless=").append(this.isPaperless)
                .append(", riskAssessmentQuestions=").append(this.riskAssessmentQuestions)
                .append(", isReservation=").append(this.isReservation).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.jobSiteId);
        out.writeString(this.orderReference);
        // The three time values are written with writeSerializable and read back with
        // readSerializable and a cast.
        out.writeSerializable(this.startTime);
        out.writeSerializable(this.localStartTime);
        out.writeString(this.localTimeZone);
        out.writeSerializable(this.startTimeDelayWindow);
        // Written as the constant's name and read back with valueOf, which throws if that name no
        // longer exists.
        out.writeString(this.status.name());
        List<OrderItem> items = this.items;
        // Lists are written as a count followed by each element, and the reader sizes its list
        // from that count.
        out.writeInt(items.size());
        for (OrderItem item : items) {
            item.writeToParcel(out, flags);
        }
        out.writeString(this.purchaseOrder);
        out.writeString(this.additionalInformation);
        out.writeString(this.deliveryInstructions);
        out.writeString(this.systemId);
        // A nullable object gets a leading flag: 0 alone for null, or 1 followed by the object's
        // own data; for example, progressPercent 40 writes 1 then 40, while null writes just 0.
        Address address = this.address;
        if (address == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            address.writeToParcel(out, flags);
        }
        Location location = this.location;
        if (location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            location.writeToParcel(out, flags);
        }
        Integer num = this.progressPercent;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        // Booleans travel as the int 1 or 0.
        out.writeInt(this.printBatchWeights ? 1 : 0);
        out.writeString(this.orderedByUserId);
        out.writeString(this.orderByName);
        Map<String, OrderCustomField> map = this.orderCustomFields;
        out.writeInt(map.size());
        // Each entry writes its key and then its value, in the map's iteration order.
        for (Map.Entry<String, OrderCustomField> entry : map.entrySet()) {
            out.writeString(entry.getKey());
            entry.getValue().writeToParcel(out, flags);
        }
        // When present, isPaperless takes two ints: the flag 1, then 1 or 0 for its value, so
        // null, false and true stay distinct.
        Boolean bool = this.isPaperless;
        if (bool == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(bool.booleanValue() ? 1 : 0);
        }
        List<RiskAssessmentQuestion> riskAssessmentQuestions = this.riskAssessmentQuestions;
        out.writeInt(riskAssessmentQuestions.size());
        for (RiskAssessmentQuestion item2 : riskAssessmentQuestions) {
            item2.writeToParcel(out, flags);
        }
        out.writeInt(this.isReservation ? 1 : 0);
    }

    /**
     * Only id, startTimeDelayWindow and status are checked here; items, orderCustomFields and
     * riskAssessmentQuestions must also be non-null, since hashCode and writeToParcel read them
     * unchecked. The lists and the map are stored as passed, not copied.
     */
    public Order(String id, String jobSiteId, String orderReference, ZonedDateTime startTime, LocalDateTime localStartTime, String localTimeZone, Duration startTimeDelayWindow, OrderStatus status, List<OrderItem> items, String purchaseOrder, String additionalInformation, String deliveryInstructions, String systemId, Address address, Location location, Integer progressPercent, boolean printBatchWeights, String orderedByUserId, String orderByName, Map<String, OrderCustomField> orderCustomFields, Boolean isPaperless, List<RiskAssessmentQuestion> riskAssessmentQuestions, boolean isReservation) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(startTimeDelayWindow, "startTimeDelayWindow");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.jobSiteId = jobSiteId;
        this.orderReference = orderReference;
        this.startTime = startTime;
        this.localStartTime = localStartTime;
        this.localTimeZone = localTimeZone;
        this.startTimeDelayWindow = startTimeDelayWindow;
        this.status = status;
        this.items = items;
        this.purchaseOrder = purchaseOrder;
        this.additionalInformation = additionalInformation;
        this.deliveryInstructions = deliveryInstructions;
        this.systemId = systemId;
        this.address = address;
        this.location = location;
        this.progressPercent = progressPercent;
        this.printBatchWeights = printBatchWeights;
        this.orderedByUserId = orderedByUserId;
        this.orderByName = orderByName;
        this.orderCustomFields = orderCustomFields;
        this.isPaperless = isPaperless;
        this.riskAssessmentQuestions = riskAssessmentQuestions;
        this.isReservation = isReservation;
    }

    static {
        // Rebuilds an Order by reading its fields in exactly the order writeToParcel wrote them.
        final class OrderCreator implements Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                String jobSiteId = parcel.readString();
                String orderReference = parcel.readString();
                ZonedDateTime timestamp = (ZonedDateTime) parcel.readSerializable();
                LocalDateTime dateTimeUtils = (LocalDateTime) parcel.readSerializable();
                String localTimeZone = parcel.readString();
                Duration startTimeDelayWindow = (Duration) parcel.readSerializable();
                // valueOf fails if the parcel holds a name with no matching constant.
                OrderStatus status = OrderStatus.valueOf(parcel.readString());
                // Presizes the list to the written count, then reads that many items.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    arrayList.add(OrderItem.CREATOR.createFromParcel(parcel));
                    i++;
                }
                String purchaseOrder = parcel.readString();
                String additionalInformation = parcel.readString();
                String deliveryInstructions = parcel.readString();
                String systemId = parcel.readString();
                // A 0 flag means the value was null and nothing more was written for it; any other
                // flag means its data follows.
                Address address = (Address) (parcel.readInt() == 0 ? null : Address.CREATOR.createFromParcel(parcel));
                Location location = parcel.readInt() == 0 ? null : Location.CREATOR.createFromParcel(parcel);
                Integer progressPercent = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                boolean printBatchWeights = parcel.readInt() != 0;
                String orderedByUserId = parcel.readString();
                String orderByName = parcel.readString();
                int customFieldCount = parcel.readInt();
                // LinkedHashMap keeps entries in the order they were written.
                LinkedHashMap orderCustomFields = new LinkedHashMap(customFieldCount);
                for (int j = 0; j != customFieldCount; j++) {
                    orderCustomFields.put(parcel.readString(), OrderCustomField.CREATOR.createFromParcel(parcel));
                }
                // Reads the presence flag first, and reads the value int only when the flag is not
                // 0.
                Boolean isPaperless = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                int questionCount = parcel.readInt();
                ArrayList riskAssessmentQuestions = new ArrayList(questionCount);
                for (int j = 0; j != questionCount; j++) {
                    riskAssessmentQuestions.add(RiskAssessmentQuestion.CREATOR.createFromParcel(parcel));
                }
                boolean isReservation = parcel.readInt() != 0;
                return new Order(id, jobSiteId, orderReference, timestamp, dateTimeUtils, localTimeZone, startTimeDelayWindow, status, arrayList, purchaseOrder, additionalInformation, deliveryInstructions, systemId, address, location, progressPercent, printBatchWeights, orderedByUserId, orderByName, orderCustomFields, isPaperless, riskAssessmentQuestions, isReservation);
            }

            @Override
            public Object[] newArray(int i) {
                return new Order[i];
            }
        };
        CREATOR = new OrderCreator();
    }
}
