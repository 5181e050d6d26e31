/*
 * Records the timestamps of one delivery cycle, from batch start through washing, plus quality
 * markers for the departure and arrival times. Any field may be null, and the no-argument
 * constructor gives an event with nothing set. Across Parcel, the seven times go through
 * writeSerializable and readSerializable, while each TimeQuality is written as an int presence
 * flag followed by its constant name and rebuilt with valueOf. CREATOR must read exactly what
 * writeToParcel wrote, in the same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.cart.TimeQuality;

import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

public final class PayloadEvent implements Parcelable {
    public final ZonedDateTime batchStartTime;
    public final ZonedDateTime batchEndTime;
    public final ZonedDateTime departureTime;
    public final ZonedDateTime arrivalTime;
    public final ZonedDateTime pouringStartTime;
    public final ZonedDateTime pouringFinishTime;
    public final ZonedDateTime washingTime;
    /**
     * Quality markers for departureTime and arrivalTime; each is stored and transferred on its
     * own, whether or not its time is set.
     */
    public final TimeQuality departureTimeQuality;
    public final TimeQuality arrivalTimeQuality;

    public PayloadEvent(ZonedDateTime batchStartTime, ZonedDateTime batchEndTime, ZonedDateTime departureTime,
                        ZonedDateTime arrivalTime, ZonedDateTime pouringStartTime, ZonedDateTime pouringFinishTime,
                        ZonedDateTime washingTime, TimeQuality departureTimeQuality,
                        TimeQuality arrivalTimeQuality) {
        this.batchStartTime = batchStartTime;
        this.batchEndTime = batchEndTime;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.pouringStartTime = pouringStartTime;
        this.pouringFinishTime = pouringFinishTime;
        this.washingTime = washingTime;
        this.departureTimeQuality = departureTimeQuality;
        this.arrivalTimeQuality = arrivalTimeQuality;
    }

    public PayloadEvent() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Reads seven serialized times, then two flagged enums; a flag of 0 yields null without
     * reading a string, and any other value reads the name and resolves it with
     * TimeQuality.valueOf, which throws IllegalArgumentException if the name matches no constant.
     */
    public static final Parcelable.Creator<PayloadEvent> CREATOR =
        new Parcelable.Creator<PayloadEvent>() {
        @Override
        public PayloadEvent createFromParcel(Parcel parcel) {
            return new PayloadEvent((ZonedDateTime) parcel.readSerializable(),
                    (ZonedDateTime) parcel.readSerializable(), (ZonedDateTime) parcel.readSerializable(),
                    (ZonedDateTime) parcel.readSerializable(), (ZonedDateTime) parcel.readSerializable(),
                    (ZonedDateTime) parcel.readSerializable(), (ZonedDateTime) parcel.readSerializable(),
                    (TimeQuality) (parcel.readInt() == 0 ? null
                            : TimeQuality.valueOf(parcel.readString())),
                    (TimeQuality) (parcel.readInt() == 0 ? null
                            : TimeQuality.valueOf(parcel.readString())));
        }
        @Override
        public PayloadEvent[] newArray(int size) {
            return new PayloadEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Times compare with Objects.equals, so null matches only null; the enum fields compare by
     * identity, which is enough because each enum constant exists once.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadEvent)) return false;
        PayloadEvent that = (PayloadEvent) other;
        if (!Objects.equals(batchStartTime, that.batchStartTime)) return false;
        if (!Objects.equals(batchEndTime, that.batchEndTime)) return false;
        if (!Objects.equals(departureTime, that.departureTime)) return false;
        if (!Objects.equals(arrivalTime, that.arrivalTime)) return false;
        if (!Objects.equals(pouringStartTime, that.pouringStartTime)) return false;
        if (!Objects.equals(pouringFinishTime, that.pouringFinishTime)) return false;
        if (!Objects.equals(washingTime, that.washingTime)) return false;
        if (departureTimeQuality != that.departureTimeQuality) return false;
        if (arrivalTimeQuality != that.arrivalTimeQuality) return false;
        return true;
    }

    /**
     * Folds the nine field hashes with multiplier 31 in declaration order, null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = batchStartTime == null ? 0 : batchStartTime.hashCode();
        result = 31 * result + (batchEndTime == null ? 0 : batchEndTime.hashCode());
        result = 31 * result + (departureTime == null ? 0 : departureTime.hashCode());
        result = 31 * result + (arrivalTime == null ? 0 : arrivalTime.hashCode());
        result = 31 * result + (pouringStartTime == null ? 0 : pouringStartTime.hashCode());
        result = 31 * result + (pouringFinishTime == null ? 0 : pouringFinishTime.hashCode());
        result = 31 * result + (washingTime == null ? 0 : washingTime.hashCode());
        result = 31 * result + (departureTimeQuality == null ? 0 : departureTimeQuality.hashCode());
        result = 31 * result + (arrivalTimeQuality == null ? 0 : arrivalTimeQuality.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value, with null fields printed as null.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("PayloadEvent(")
            .append("batchStartTime=").append(batchStartTime)
            .append(", ").append("batchEndTime=").append(batchEndTime)
            .append(", ").append("departureTime=").append(departureTime)
            .append(", ").append("arrivalTime=").append(arrivalTime)
            .append(", ").append("pouringStartTime=").append(pouringStartTime)
            .append(", ").append("pouringFinishTime=").append(pouringFinishTime)
            .append(", ").append("washingTime=").append(washingTime)
            .append(", ").append("departureTimeQuality=").append(departureTimeQuality)
            .append(", ").append("arrivalTimeQuality=").append(arrivalTimeQuality)
            .append(")").toString();
    }

    /**
     * The order here defines the parcel layout that CREATOR reads: seven times first, then the
     * departure flag and name, then the arrival flag and name.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeSerializable takes a Serializable, so ZonedDateTime must remain Serializable for these
        // calls to compile.
        out.writeSerializable(batchStartTime);
        out.writeSerializable(batchEndTime);
        out.writeSerializable(departureTime);
        out.writeSerializable(arrivalTime);
        out.writeSerializable(pouringStartTime);
        out.writeSerializable(pouringFinishTime);
        out.writeSerializable(washingTime);

        // A null marker writes only the flag 0; a set one writes 1 and then its name. For example,
        // a null departure quality and a set arrival quality append 0, 1 and the arrival name
        // after the seven times.
        if (departureTimeQuality == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(departureTimeQuality.name());
        }

        // Same flag-then-name layout as above, read as the last item by CREATOR.
        if (arrivalTimeQuality == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(arrivalTimeQuality.name());
        }
    }
}
