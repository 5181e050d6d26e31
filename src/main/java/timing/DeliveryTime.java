package timing;

import org.threeten.bp.LocalDateTime;

/**
 * When an order item is delivered: the local date and time it starts.
 */
public final class DeliveryTime {
    public final LocalDateTime dateTime;

    public DeliveryTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof DeliveryTime && java.util.Objects.equals(dateTime, ((DeliveryTime) other).dateTime));
    }

    @Override
    public int hashCode() {
        return dateTime == null ? 0 : dateTime.hashCode();
    }

    @Override
    public String toString() {
        return "DeliveryTime(dateTime=" + dateTime + ')';
    }
}
