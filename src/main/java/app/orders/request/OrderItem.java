/*
 * Holds one order item as an immutable value and carries it through an Android Parcel. All
 * twenty-two fields are final and are set only in the full constructor; the short constructor and
 * copy$default both funnel into it. equals, hashCode and toString each walk the same fields in
 * constructor order. A new field therefore has to be added to all three, to both constructors, to
 * copy$default with the next mask bit, and at the same place in writeToParcel and
 * createFromParcel. Nested settings, product and additions are written and read by their own
 * parcel code.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * One item of an order: a mix with its quantity, start time, additives, delivery rate, pour method
 * and element, and slump, plus the progress figures the server reports once the order runs. Sent
 * between Android components inside an Order parcel, so writeToParcel and CREATOR must handle the
 * fields in the same order.
 */
public final class OrderItem implements Parcelable {
    /**
     * No field is checked for null; any of them may be null and survives a parcel round trip as
     * null.
     */
    public final String id;
    public final String name;
    public final LocalDateTime startTime;
    public final OrderItemSettings settings;
    public final String externalId;
    public final Product2 product;
    public final List<OrderItemAddition> additions;
    /**
     * An enum value: equals compares it by reference, and the parcel carries its constant name.
     */
    public final PourSpacing spacingType;
    public final BigDecimal qtyPerHour;
    public final BigDecimal actualQtyPerHour;
    public final Integer spacingMinutes;
    public final Integer actualSpacingMinutes;
    public final String pourMethodKey;
    public final String pourElementKey;
    public final String slump;
    public final String pourMethodName;
    public final String plantId;
    public final BigDecimal ticketedQuantity;
    public final BigDecimal batchedQuantity;
    public final BigDecimal pouredQuantity;
    public final BigDecimal deliveredQuantity;
    public final BigDecimal holdQuantity;

    /**
     * Stores the arguments as given, without checks; the additions list is not copied and stays
     * shared with the caller.
     */
    public OrderItem(String id, String name, LocalDateTime startTime, OrderItemSettings settings, String externalId, Product2 product, List<OrderItemAddition> additions, PourSpacing spacingType, BigDecimal qtyPerHour, BigDecimal actualQtyPerHour, Integer spacingMinutes, Integer actualSpacingMinutes, String pourMethodKey, String pourElementKey, String slump, String pourMethodName, String plantId, BigDecimal ticketedQuantity, BigDecimal batchedQuantity, BigDecimal pouredQuantity, BigDecimal deliveredQuantity, BigDecimal holdQuantity) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.settings = settings;
        this.externalId = externalId;
        this.product = product;
        this.additions = additions;
        this.spacingType = spacingType;
        this.qtyPerHour = qtyPerHour;
        this.actualQtyPerHour = actualQtyPerHour;
        this.spacingMinutes = spacingMinutes;
        this.actualSpacingMinutes = actualSpacingMinutes;
        this.pourMethodKey = pourMethodKey;
        this.pourElementKey = pourElementKey;
        this.slump = slump;
        this.pourMethodName = pourMethodName;
        this.plantId = plantId;
        this.ticketedQuantity = ticketedQuantity;
        this.batchedQuantity = batchedQuantity;
        this.pouredQuantity = pouredQuantity;
        this.deliveredQuantity = deliveredQuantity;
        this.holdQuantity = holdQuantity;
    }

    /**
     * A new item with only what the order form sets first; every other field is null.
     */
    public OrderItem(String id, String name, LocalDateTime startTime, OrderItemSettings settings, String externalId, Product2 product, List<OrderItemAddition> additions) {
        // Passes null for the fifteen trailing fields, spacingType through holdQuantity.
        this(id, name, startTime, settings, externalId, product, additions, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Copy of item in which every field whose bit is set in mask (bit 0 for id, bit 1 for name, and
     * so on in constructor order) keeps item's value; the others take the given value.
     */
    public static OrderItem copy$default(OrderItem item, String id, String name, LocalDateTime startTime, OrderItemSettings settings, String externalId, Product2 product, List<OrderItemAddition> additions, PourSpacing spacingType, BigDecimal qtyPerHour, BigDecimal actualQtyPerHour, Integer spacingMinutes, Integer actualSpacingMinutes, String pourMethodKey, String pourElementKey, String slump, String pourMethodName, String plantId, BigDecimal ticketedQuantity, BigDecimal batchedQuantity, BigDecimal pouredQuantity, BigDecimal deliveredQuantity, BigDecimal holdQuantity, int mask) {
        // The mask decides each field, not whether an argument was passed. With mask 3, the copy
        // keeps item's id and name and takes every other field from the arguments, nulls included.
        // To change only holdQuantity, set every bit but the top one: 4194303 minus 2097152 gives
        // 2097151.
        return new OrderItem((mask & 1) != 0 ? item.id : id,
                (mask & 2) != 0 ? item.name : name,
                (mask & 4) != 0 ? item.startTime : startTime,
                (mask & 8) != 0 ? item.settings : settings,
                (mask & 16) != 0 ? item.externalId : externalId,
                (mask & 32) != 0 ? item.product : product,
                (mask & 64) != 0 ? item.additions : additions,
                (mask & 128) != 0 ? item.spacingType : spacingType,
                (mask & 256) != 0 ? item.qtyPerHour : qtyPerHour,
                (mask & 512) != 0 ? item.actualQtyPerHour : actualQtyPerHour,
                (mask & 1024) != 0 ? item.spacingMinutes : spacingMinutes,
                (mask & 2048) != 0 ? item.actualSpacingMinutes : actualSpacingMinutes,
                (mask & 4096) != 0 ? item.pourMethodKey : pourMethodKey,
                (mask & 8192) != 0 ? item.pourElementKey : pourElementKey,
                (mask & 16384) != 0 ? item.slump : slump,
                (mask & 32768) != 0 ? item.pourMethodName : pourMethodName,
                (mask & 65536) != 0 ? item.plantId : plantId,
                (mask & 131072) != 0 ? item.ticketedQuantity : ticketedQuantity,
                (mask & 262144) != 0 ? item.batchedQuantity : batchedQuantity,
                (mask & 524288) != 0 ? item.pouredQuantity : pouredQuantity,
                (mask & 1048576) != 0 ? item.deliveredQuantity : deliveredQuantity,
                (mask & 2097152) != 0 ? item.holdQuantity : holdQuantity);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A null or an object of another type fails instanceof and is never equal.
        if (!(obj instanceof OrderItem)) return false;
        OrderItem other = (OrderItem) obj;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, but null against a value
        // does not.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.startTime, other.startTime)) return false;
        if (!Intrinsics.areEqual(this.settings, other.settings)) return false;
        if (!Intrinsics.areEqual(this.externalId, other.externalId)) return false;
        if (!Intrinsics.areEqual(this.product, other.product)) return false;
        if (!Intrinsics.areEqual(this.additions, other.additions)) return false;
        if (this.spacingType != other.spacingType) return false;
        // BigDecimal.equals also compares scale, so a qtyPerHour of 10 and one of 10.0 make the
        // items unequal; the same holds for the decimal fields below.
        if (!Intrinsics.areEqual(this.qtyPerHour, other.qtyPerHour)) return false;
        if (!Intrinsics.areEqual(this.actualQtyPerHour, other.actualQtyPerHour)) return false;
        if (!Intrinsics.areEqual(this.spacingMinutes, other.spacingMinutes)) return false;
        if (!Intrinsics.areEqual(this.actualSpacingMinutes, other.actualSpacingMinutes)) return false;
        if (!Intrinsics.areEqual(this.pourMethodKey, other.pourMethodKey)) return false;
        if (!Intrinsics.areEqual(this.pourElementKey, other.pourElementKey)) return false;
        if (!Intrinsics.areEqual(this.slump, other.slump)) return false;
        if (!Intrinsics.areEqual(this.pourMethodName, other.pourMethodName)) return false;
        if (!Intrinsics.areEqual(this.plantId, other.plantId)) return false;
        if (!Intrinsics.areEqual(this.ticketedQuantity, other.ticketedQuantity)) return false;
        if (!Intrinsics.areEqual(this.batchedQuantity, other.batchedQuantity)) return false;
        if (!Intrinsics.areEqual(this.pouredQuantity, other.pouredQuantity)) return false;
        if (!Intrinsics.areEqual(this.deliveredQuantity, other.deliveredQuantity)) return false;
        if (!Intrinsics.areEqual(this.holdQuantity, other.holdQuantity)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-two fields that equals compares, counting null ones as 0, so
        // equal items hash alike.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.startTime, this.settings, this.externalId, this.product, this.additions, this.spacingType, this.qtyPerHour, this.actualQtyPerHour, this.spacingMinutes, this.actualSpacingMinutes, this.pourMethodKey, this.pourElementKey, this.slump, this.pourMethodName, this.plantId, this.ticketedQuantity, this.batchedQuantity, this.pouredQuantity, this.deliveredQuantity, this.holdQuantity});
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, with nulls as the text null.
        StringBuilder sb = new StringBuilder("OrderItem(");
        sb.append("id=").append(this.id);
        sb.append(", name=").append(this.name);
        sb.append(", startTime=").append(this.startTime);
        sb.append(", settings=").append(this.settings);
        sb.append(", externalId=").append(this.externalId);
        sb.append(", product=").append(this.product);
        sb.append(", additions=").append(this.additions);
        sb.append(", spacingType=").append(this.spacingType);
        sb.append(", qtyPerHour=").append(this.qtyPerHour);
        sb.append(", actualQtyPerHour=").append(this.actualQtyPerHour);
        sb.append(", spacingMinutes=").append(this.spacingMinutes);
        sb.append(", actualSpacingMinutes=").append(this.actualSpacingMinutes);
        sb.append(", pourMethodKey=").append(this.pourMethodKey);
        sb.append(", pourElementKey=").append(this.pourElementKey);
        sb.append(", slump=").append(this.slump);
        sb.append(", pourMethodName=").append(this.pourMethodName);
        sb.append(", plantId=").append(this.plantId);
        sb.append(", ticketedQuantity=").append(this.ticketedQuantity);
        sb.append(", batchedQuantity=").append(this.batchedQuantity);
        sb.append(", pouredQuantity=").append(this.pouredQuantity);
        sb.append(", deliveredQuantity=").append(this.deliveredQuantity);
        sb.append(", holdQuantity=").append(this.holdQuantity);
        return sb.append(')').toString();
    }

    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in constructor order. A value that may be null is preceded by an int flag,
     * 0 meaning null; enums are written as their names, decimals as strings.
     */
    public void writeToParcel(Parcel out, int flags) {
        // Fails at once when out is null, instead of partway through writing.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        // Written as LocalDateTime.toString text, which createFromParcel turns back with
        // LocalDateTime.parse; a null time goes out as a null string.
        out.writeString(this.startTime == null ? null : this.startTime.toString());
        // Nested objects get a 0/1 presence flag before their own fields, so the reader knows
        // whether to call their CREATOR.
        if (this.settings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.settings.writeToParcel(out, flags);
        }
        out.writeString(this.externalId);
        if (this.product == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.product.writeToParcel(out, flags);
        }
        // The list uses -1 for null because 0 is a valid size. An empty list writes 0 and is read
        // back as an empty list; a list of three writes 3, followed by three addition records.
        if (this.additions == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(this.additions.size());
            for (OrderItemAddition addition : this.additions) {
                // Each element must be non-null, since its own writeToParcel is called on it.
                addition.writeToParcel(out, flags);
            }
        }
        if (this.spacingType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The reader restores it with valueOf, so the constant name written here must still
            // exist in PourSpacing when it is read.
            out.writeString(this.spacingType.name());
        }
        // Decimals need no flag: writeString accepts null, and the reader tests the string for
        // null before building a BigDecimal.
        out.writeString(this.qtyPerHour == null ? null : this.qtyPerHour.toString());
        out.writeString(this.actualQtyPerHour == null ? null : this.actualQtyPerHour.toString());
        // An int cannot hold null, so nullable Integers take a flag, and the value follows only
        // when the flag is 1.
        if (this.spacingMinutes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.spacingMinutes.intValue());
        }
        if (this.actualSpacingMinutes == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.actualSpacingMinutes.intValue());
        }
        // Plain strings go straight through writeString, which carries null itself.
        out.writeString(this.pourMethodKey);
        out.writeString(this.pourElementKey);
        out.writeString(this.slump);
        out.writeString(this.pourMethodName);
        out.writeString(this.plantId);
        out.writeString(this.ticketedQuantity == null ? null : this.ticketedQuantity.toString());
        out.writeString(this.batchedQuantity == null ? null : this.batchedQuantity.toString());
        out.writeString(this.pouredQuantity == null ? null : this.pouredQuantity.toString());
        out.writeString(this.deliveredQuantity == null ? null : this.deliveredQuantity.toString());
        out.writeString(this.holdQuantity == null ? null : this.holdQuantity.toString());
    }

    /**
     * Reads an OrderItem in exactly the order writeToParcel writes it.
     */
    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Every read below must match the type and position of its write; one step out of
            // place shifts all later fields.
            String id = parcel.readString();
            String name = parcel.readString();
            String startTimeText = parcel.readString();
            LocalDateTime startTime = startTimeText == null ? null : LocalDateTime.parse(startTimeText);
            // A flag of 0 means the nested object was absent; otherwise its own CREATOR reads its
            // fields from the current position.
            OrderItemSettings settings = parcel.readInt() == 0 ? null : OrderItemSettings.CREATOR.createFromParcel(parcel);
            String externalId = parcel.readString();
            Product2 product = parcel.readInt() == 0 ? null : Product2.CREATOR.createFromParcel(parcel);
            int additionsCount = parcel.readInt();
            List<OrderItemAddition> additions = null;
            // A negative count leaves additions null, and the writer only writes -1 for that case;
            // otherwise the ArrayList is sized up front to the count.
            if (additionsCount >= 0) {
                additions = new ArrayList<>(additionsCount);
                for (int i = 0; i < additionsCount; i++) {
                    additions.add(OrderItemAddition.CREATOR.createFromParcel(parcel));
                }
            }
            // valueOf throws IllegalArgumentException when the name is not a PourSpacing constant.
            PourSpacing spacingType = parcel.readInt() == 0 ? null : PourSpacing.valueOf(parcel.readString());
            String qtyPerHourText = parcel.readString();
            // new BigDecimal restores the exact unscaled value and scale that toString wrote, so
            // 2.50 comes back as 2.50, not 2.5.
            BigDecimal qtyPerHour = qtyPerHourText == null ? null : new BigDecimal(qtyPerHourText);
            String actualQtyPerHourText = parcel.readString();
            BigDecimal actualQtyPerHour = actualQtyPerHourText == null ? null : new BigDecimal(actualQtyPerHourText);
            // The flag is read first, and the value int is read only when the flag is non-zero,
            // matching the writer.
            Integer spacingMinutes = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer actualSpacingMinutes = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String pourMethodKey = parcel.readString();
            String pourElementKey = parcel.readString();
            String slump = parcel.readString();
            String pourMethodName = parcel.readString();
            String plantId = parcel.readString();
            String ticketedQuantityText = parcel.readString();
            BigDecimal ticketedQuantity = ticketedQuantityText == null ? null : new BigDecimal(ticketedQuantityText);
            String batchedQuantityText = parcel.readString();
            BigDecimal batchedQuantity = batchedQuantityText == null ? null : new BigDecimal(batchedQuantityText);
            String pouredQuantityText = parcel.readString();
            BigDecimal pouredQuantity = pouredQuantityText == null ? null : new BigDecimal(pouredQuantityText);
            String deliveredQuantityText = parcel.readString();
            BigDecimal deliveredQuantity = deliveredQuantityText == null ? null : new BigDecimal(deliveredQuantityText);
            String holdQuantityText = parcel.readString();
            BigDecimal holdQuantity = holdQuantityText == null ? null : new BigDecimal(holdQuantityText);
            // The values go to the full constructor in the order they were read, which is also the
            // order of its parameters.
            return new OrderItem(id, name, startTime, settings, externalId, product, additions, spacingType, qtyPerHour, actualQtyPerHour, spacingMinutes, actualSpacingMinutes, pourMethodKey, pourElementKey, slump, pourMethodName, plantId, ticketedQuantity, batchedQuantity, pouredQuantity, deliveredQuantity, holdQuantity);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Parcel uses this to read arrays of items; every slot starts as null.
            return new OrderItem[size];
        }
    };
}
