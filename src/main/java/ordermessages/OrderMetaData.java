/*
 * Value object that pairs an orderId string with a LocalDateTime held as lastOpenedOrderMessages,
 * and the constructor rejects null for either. equals compares both fields. hashCode is the
 * orderId hash times 31 plus the timestamp hash, so an orderId of "a" (hash 97) gives 3007 plus
 * the timestamp's hash.
 */
package ordermessages;

import org.threeten.bp.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMetaData {
    public final String orderId;
    public final LocalDateTime lastOpenedOrderMessages;

    public OrderMetaData(String orderId, LocalDateTime lastOpenedOrderMessages) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(lastOpenedOrderMessages, "lastOpenedOrderMessages");
        this.orderId = orderId;
        this.lastOpenedOrderMessages = lastOpenedOrderMessages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderMetaData)) {
            return false;
        }
        OrderMetaData metaData = (OrderMetaData) obj;
        if (!Intrinsics.areEqual(orderId, metaData.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastOpenedOrderMessages, metaData.lastOpenedOrderMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (orderId.hashCode() * 31) + lastOpenedOrderMessages.hashCode();
    }

    @Override
    public String toString() {
        return "OrderMetaData(orderId=" + orderId + ", lastOpenedOrderMessages=" + lastOpenedOrderMessages + ')';
    }
}
