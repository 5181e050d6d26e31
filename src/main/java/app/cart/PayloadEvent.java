/*
 * Mutable set of seven named timestamps (batch start and end, departure, arrival, pouring start
 * and finish, wash) plus quality tags for the departure and arrival times. Gson maps each field
 * through its SerializedName key. The setters let other code fill in times one at a time after the
 * no-argument constructor has left everything null. equals and hashCode cover all nine fields, so
 * the hash of an instance changes whenever a setter runs.
 */
package app.cart;

import org.threeten.bp.ZonedDateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadEvent {
    @SerializedName("batch_start_time")
    private ZonedDateTime batch_start_time = null;
    @SerializedName("batch_end_time")
    private ZonedDateTime batch_end_time = null;
    @SerializedName("departure_time")
    private ZonedDateTime departure_time = null;
    @SerializedName("arrival_time")
    private ZonedDateTime arrival_time = null;
    @SerializedName("pouring_start_time")
    private ZonedDateTime pouring_start_time = null;
    @SerializedName("pouring_finish_time")
    private ZonedDateTime pouring_finish_time = null;
    @SerializedName("wash_time")
    private ZonedDateTime wash_time = null;
    @SerializedName("departure_time_quality")
    private TimeQuality departure_time_quality = null;
    @SerializedName("arrival_time_quality")
    private TimeQuality arrival_time_quality = null;

    // Each argument is stored in its field; the defaults mask is not read.
    public PayloadEvent(ZonedDateTime batchStartTime, ZonedDateTime batchEndTime, ZonedDateTime departureTime, ZonedDateTime arrivalTime,
            ZonedDateTime pouringStartTime, ZonedDateTime pouringFinishTime, ZonedDateTime washTime, TimeQuality departureTimeQuality,
            TimeQuality arrivalTimeQuality, int defaultsMask) {
        // No argument is checked and no order between the times is enforced, so any mix of null
        // and set timestamps is accepted.
        this.batch_start_time = batchStartTime;
        this.batch_end_time = batchEndTime;
        this.departure_time = departureTime;
        this.arrival_time = arrivalTime;
        this.pouring_start_time = pouringStartTime;
        this.pouring_finish_time = pouringFinishTime;
        this.wash_time = washTime;
        this.departure_time_quality = departureTimeQuality;
        this.arrival_time_quality = arrivalTimeQuality;
    }

    public final ZonedDateTime getArrivalTime() {
        return this.arrival_time;
    }

    public final TimeQuality getArrivalTimeQuality() {
        return this.arrival_time_quality;
    }

    public final ZonedDateTime getBatchEndTime() {
        return this.batch_end_time;
    }

    public final ZonedDateTime getBatchStartTime() {
        return this.batch_start_time;
    }

    public final ZonedDateTime getDepartureTime() {
        return this.departure_time;
    }

    public final TimeQuality getDepartureTimeQuality() {
        return this.departure_time_quality;
    }

    public final ZonedDateTime getPouringFinishTime() {
        return this.pouring_finish_time;
    }

    public final ZonedDateTime getPouringStartTime() {
        return this.pouring_start_time;
    }

    public final ZonedDateTime getWashTime() {
        return this.wash_time;
    }

    /**
     * Every setter changes a field that equals and hashCode read, so an instance stored as a
     * HashMap key or in a HashSet must not be changed while stored, or lookups will miss it.
     */
    public final void setArrivalTime(ZonedDateTime timestamp) {
        this.arrival_time = timestamp;
    }

    /**
     * Passing null clears the quality, and hashCode then counts that field as 0.
     */
    public final void setArrivalTimeQuality(TimeQuality timeQuality) {
        this.arrival_time_quality = timeQuality;
    }

    public final void setBatchEndTime(ZonedDateTime timestamp) {
        this.batch_end_time = timestamp;
    }

    public final void setBatchStartTime(ZonedDateTime timestamp) {
        this.batch_start_time = timestamp;
    }

    public final void setDepartureTime(ZonedDateTime timestamp) {
        this.departure_time = timestamp;
    }

    public final void setDepartureTimeQuality(TimeQuality timeQuality) {
        this.departure_time_quality = timeQuality;
    }

    public final void setPouringFinishTime(ZonedDateTime timestamp) {
        this.pouring_finish_time = timestamp;
    }

    public final void setPouringStartTime(ZonedDateTime timestamp) {
        this.pouring_start_time = timestamp;
    }

    public final void setWashTime(ZonedDateTime timestamp) {
        this.wash_time = timestamp;
    }

    /**
     * The mask is never read; all arguments are null, so the result is all nulls.
     */
    public PayloadEvent() {
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    /**
     * The seven time fields are compared through Intrinsics.areEqual. The two quality enums are compared by
     * identity, which is exact for enum constants.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PayloadEvent)) return false;
        PayloadEvent lhs = (PayloadEvent) object;
        if (!Intrinsics.areEqual(this.batch_start_time, lhs.batch_start_time)) return false;
        if (!Intrinsics.areEqual(this.batch_end_time, lhs.batch_end_time)) return false;
        if (!Intrinsics.areEqual(this.departure_time, lhs.departure_time)) return false;
        if (!Intrinsics.areEqual(this.arrival_time, lhs.arrival_time)) return false;
        if (!Intrinsics.areEqual(this.pouring_start_time, lhs.pouring_start_time)) return false;
        if (!Intrinsics.areEqual(this.pouring_finish_time, lhs.pouring_finish_time)) return false;
        if (!Intrinsics.areEqual(this.wash_time, lhs.wash_time)) return false;
        if (this.departure_time_quality != lhs.departure_time_quality) return false;
        if (this.arrival_time_quality != lhs.arrival_time_quality) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int n = 0;
        // Folds the nine fields in declaration order with multiplier 31, counting null as 0. An
        // all-null event hashes to 0, and int overflow wraps without error.
        int n2 = this.batch_start_time == null ? 0 : this.batch_start_time.hashCode();
        int n3 = n2 * 31;
        if (this.batch_end_time == null) {
            hashCode = 0;
        } else {
            hashCode = this.batch_end_time.hashCode();
        }
        int n4 = (n3 + hashCode) * 31;
        if (this.departure_time == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.departure_time.hashCode();
        }
        int n5 = (n4 + hashCode2) * 31;
        if (this.arrival_time == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.arrival_time.hashCode();
        }
        int n6 = (n5 + hashCode3) * 31;
        if (this.pouring_start_time == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = this.pouring_start_time.hashCode();
        }
        int n7 = (n6 + hashCode4) * 31;
        if (this.pouring_finish_time == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = this.pouring_finish_time.hashCode();
        }
        int n8 = (n7 + hashCode5) * 31;
        if (this.wash_time == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = this.wash_time.hashCode();
        }
        int n9 = (n8 + hashCode6) * 31;
        // An enum's hashCode is the identity hash of the constant, so a hash that includes a
        // quality value can differ between JVM runs and should not be persisted.
        if (this.departure_time_quality == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = this.departure_time_quality.hashCode();
        }
        int n10 = (n9 + hashCode7) * 31;
        if (this.arrival_time_quality != null) {
            n = this.arrival_time_quality.hashCode();
        }
        // The last field is added without a further multiply by 31, following the usual 31 * h + f
        // step.
        return n10 + n;
    }

    @Override
    public String toString() {
        // Labels use the JSON-style field names, and a null time or quality is appended as the
        // text null by StringBuilder.
        StringBuilder stringBuilder = new StringBuilder("PayloadEventApiObject(batch_start_time=").append(this.batch_start_time).append(", ").append("batch_end_time=").append(this.batch_end_time).append(", departure_time=").append(this.departure_time).append(", ");
        stringBuilder.append("arrival_time=").append(this.arrival_time).append(", pouring_start_time=").append(this.pouring_start_time).append(", pouring_finish_time=").append(this.pouring_finish_time).append(", ");
        stringBuilder.append("wash_time=").append(this.wash_time).append(", departure_time_quality=").append(this.departure_time_quality).append(", arrival_time_quality=").append(this.arrival_time_quality).append(')');
        return stringBuilder.toString();
    }
}
