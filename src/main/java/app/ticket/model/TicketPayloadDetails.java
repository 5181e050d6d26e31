package app.ticket.model;

import app.ticket.TicketListItem2;

import app.legal.HashUtil;

import java.util.List;
import java.util.Objects;

/**
 * A model to store details required to build the ticket screen.
 *
 */
public final class TicketPayloadDetails {

	/**
	 * Identifies the payload whose sections follow. It must be non-null for hashCode.
	 */
	public final String payloadId;
	/**
	 * The paperless information.
	 */
	public final List<TicketListItem2> paperlessInfo;
	/**
	 * The obtained payload Truck Ahead and Truck Behind information.
	 */
	public final List<TicketListItem2> truckAheadBehind;
	/**
	 * The obtained payload Risk Assessment information.
	 */
	public final List<TicketListItem2> riskAssessment;
	/**
	 * The obtained payload Ticket information.
	 */
	public final List<TicketListItem2> ticket;
	/**
	 * The obtained payload Test Results information.
	 */
	public final List<TicketListItem2> testResults;
	/**
	 * The payload Job Times Information.
	 */
	public final List<TicketListItem2> jobTimes;
	/**
	 * The payload Order Details Information.
	 */
	public final List<TicketListItem2> orderDetails;
	/**
	 * The delivery location information.
	 */
	public final List<TicketListItem2> deliveryLocation;
	/**
	 * The payload volume overview information.
	 */
	public final List<TicketListItem2> volumeOverview;
	/**
	 * The payload delivery instructions.
	 */
	public final List<TicketListItem2> deliveryInstructions;
	/**
	 * The payload signature and site access information.
	 */
	public final List<TicketListItem2> jobSiteAcknowledgement;

	/**
	 * Each section list is stored as given, not copied, so later changes the caller makes to a
	 * list show through here.
	 */
	public TicketPayloadDetails(
		String payloadId,
		List<? extends TicketListItem2> paperlessInfo,
		List<? extends TicketListItem2> truckAheadBehind,
		List<? extends TicketListItem2> riskAssessment,
		List<? extends TicketListItem2> ticket,
		List<? extends TicketListItem2> testResults,
		List<? extends TicketListItem2> jobTimes,
		List<? extends TicketListItem2> orderDetails,
		List<? extends TicketListItem2> deliveryLocation,
		List<? extends TicketListItem2> volumeOverview,
		List<? extends TicketListItem2> deliveryInstructions,
		List<? extends TicketListItem2> jobSiteAcknowledgement
	) {
		this.payloadId = payloadId;
		// The unchecked casts only widen the element type for reading. Adding an item through one
		// of these fields could put a different subtype into the caller's list, so the lists must
		// be treated as read-only.
		this.paperlessInfo = (List<TicketListItem2>) paperlessInfo;
		this.truckAheadBehind = (List<TicketListItem2>) truckAheadBehind;
		this.riskAssessment = (List<TicketListItem2>) riskAssessment;
		this.ticket = (List<TicketListItem2>) ticket;
		this.testResults = (List<TicketListItem2>) testResults;
		this.jobTimes = (List<TicketListItem2>) jobTimes;
		this.orderDetails = (List<TicketListItem2>) orderDetails;
		this.deliveryLocation = (List<TicketListItem2>) deliveryLocation;
		this.volumeOverview = (List<TicketListItem2>) volumeOverview;
		this.deliveryInstructions = (List<TicketListItem2>) deliveryInstructions;
		this.jobSiteAcknowledgement = (List<TicketListItem2>) jobSiteAcknowledgement;
	}

	/**
	 * Two details are equal only when the ID and all eleven lists match element by element in
	 * order. The list implementations may differ.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketPayloadDetails)) return false;
		TicketPayloadDetails otherDetails = (TicketPayloadDetails) other;
		if (!Objects.equals(payloadId, otherDetails.payloadId)) return false;
		if (!Objects.equals(paperlessInfo, otherDetails.paperlessInfo)) return false;
		if (!Objects.equals(truckAheadBehind, otherDetails.truckAheadBehind)) return false;
		if (!Objects.equals(riskAssessment, otherDetails.riskAssessment)) return false;
		if (!Objects.equals(ticket, otherDetails.ticket)) return false;
		if (!Objects.equals(testResults, otherDetails.testResults)) return false;
		if (!Objects.equals(jobTimes, otherDetails.jobTimes)) return false;
		if (!Objects.equals(orderDetails, otherDetails.orderDetails)) return false;
		if (!Objects.equals(deliveryLocation, otherDetails.deliveryLocation)) return false;
		if (!Objects.equals(volumeOverview, otherDetails.volumeOverview)) return false;
		if (!Objects.equals(deliveryInstructions, otherDetails.deliveryInstructions)) return false;
		if (!Objects.equals(jobSiteAcknowledgement, otherDetails.jobSiteAcknowledgement)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are mixed in the same order equals checks them, and reordering them changes every
		// hash value. jobSiteAcknowledgement is dereferenced directly, so it must be non-null.
		int result = payloadId.hashCode() * 31;
		result = HashUtil.combineHash(paperlessInfo, result, 31);
		result = HashUtil.combineHash(truckAheadBehind, result, 31);
		result = HashUtil.combineHash(riskAssessment, result, 31);
		result = HashUtil.combineHash(ticket, result, 31);
		result = HashUtil.combineHash(testResults, result, 31);
		result = HashUtil.combineHash(jobTimes, result, 31);
		result = HashUtil.combineHash(orderDetails, result, 31);
		result = HashUtil.combineHash(deliveryLocation, result, 31);
		result = HashUtil.combineHash(volumeOverview, result, 31);
		result = HashUtil.combineHash(deliveryInstructions, result, 31);
		return jobSiteAcknowledgement.hashCode() + result;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order. The last one is appended together with the
		// closing parenthesis.
		return new StringBuilder("TicketPayloadDetails(payloadId=").append(payloadId)
				.append(", paperlessInfo=").append(paperlessInfo)
				.append(", truckAheadBehind=").append(truckAheadBehind)
				.append(", riskAssessment=").append(riskAssessment)
				.append(", ticket=").append(ticket)
				.append(", testResults=").append(testResults)
				.append(", jobTimes=").append(jobTimes)
				.append(", orderDetails=").append(orderDetails)
				.append(", deliveryLocation=").append(deliveryLocation)
				.append(", volumeOverview=").append(volumeOverview)
				.append(", deliveryInstructions=").append(deliveryInstructions)
				.append(", jobSiteAcknowledgement=").append(jobSiteAcknowledgement).append(')').toString();
	}

}
