package app.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.module.StringAppender;

import java.util.Objects;

/**
 * A model to store details required for the ticket screen.
 *
 */
public final class TicketIds implements Parcelable {

	/**
	 * CREATOR reads the three strings in the order writeToParcel writes them: payloadId, orderId,
	 * orderItemId. Changing one order without the other swaps the IDs on restore.
	 */
	public static final Parcelable.Creator<TicketIds> CREATOR;

	/**
	 * The payload ID associated with the ticket details.
	 */
	public final String payloadId;

	/**
	 * The order ID associated with the ticket details.
	 */
	public final String orderId;

	/**
	 * The order item ID associated with the ticket details.
	 */
	public final String orderItemId;

	static {
		final class TicketIdsCreator implements Parcelable.Creator<TicketIds> {
			@Override
			public TicketIds createFromParcel(Parcel parcel) {
				return new TicketIds(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				);
			}

			@Override
			public TicketIds[] newArray(int size) {
				return new TicketIds[size];
			}
		}
		CREATOR = new TicketIdsCreator();
	}


	/**
	 * Creates a new instance of TicketIds with the specified IDs.
	 *
	 * @param payloadId  the ID of the payload
	 * @param orderId    the ID of the order
	 * @param orderItemId the ID of the order item
	 */
	public TicketIds(String payloadId, String orderId, String orderItemId) {
        this.payloadId= payloadId;
		this.orderId= orderId;
		this.orderItemId= orderItemId;
    }

	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(payloadId);
		out.writeString(orderId);
		out.writeString(orderItemId);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketIds)) return false;
		TicketIds otherIds = (TicketIds) other;
		if (!Objects.equals(payloadId, otherIds.payloadId)) return false;
		if (!Objects.equals(orderId, otherIds.orderId)) return false;
		if (!Objects.equals(orderItemId, otherIds.orderItemId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// payloadId and orderItemId are dereferenced here, so both must be non-null before
		// hashing. orderId is passed on as it is.
		int result = payloadId.hashCode() * 31;
		result = (result + Objects.hashCode(orderId)) * 31;
		return orderItemId.hashCode() + result;
	}


	@Override
	public String toString() {
		return StringAppender.append(new StringBuilder("TicketIds(payloadId=").append(payloadId)
				.append(", orderId=").append(orderId).append(", orderItemId="), orderItemId, ')');
	}

}
