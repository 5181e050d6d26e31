/*
 * Final fields group one payload id with eleven lists of ticket list items, one per screen
 * section, from paperless info through job site acknowledgement. The constructor stores each
 * caller list as given. Equals, hashCode and toString each walk the fields in the same declared
 * order. A new section has to be added to all four places so that equal objects keep hashing
 * alike.
 */
package app.ticket.model;

import app.ticket.TicketListItem;

import app.legal.HashUtil;

import java.util.List;
import java.util.Objects;

/**
 * A model to store details required to build the ticket screen.
 *
 */
public final class TicketPayloadDetails {

	/**
	 * Identifies the payload these sections belong to; it is the first field compared and it seeds
	 * the hash.
	 */
	public final String payloadId;
	/**
	 * The paperless information.
	 */
	public final List<TicketListItem> paperlessInfo;
	/**
	 * The obtained payload Truck Ahead and Truck Behind information.
	 */
	public final List<TicketListItem> truckAheadBehind;
	/**
	 * The obtained payload Risk Assessment information.
	 */
	public final List<TicketListItem> riskAssessment;
	/**
	 * The obtained payload Ticket information.
	 */
	public final List<TicketListItem> ticket;
	/**
	 * The obtained payload Test Results information.
	 */
	public final List<TicketListItem> testResults;
	/**
	 * The payload Job Times Information.
	 */
	public final List<TicketListItem> jobTimes;
	/**
	 * The payload Order Details Information.
	 */
	public final List<TicketListItem> orderDetails;
	/**
	 * The delivery location information.
	 */
	public final List<TicketListItem> deliveryLocation;
	/**
	 * The payload volume overview information.
	 */
	public final List<TicketListItem> volumeOverview;
	/**
	 * The payload delivery instructions.
	 */
	public final List<TicketListItem> deliveryInstructions;
	/**
	 * The payload signature and site access information.
	 */
	public final List<TicketListItem> jobSiteAcknowledgement;

	/**
	 * The parameters accept lists of any TicketListItem subtype, so callers can pass more narrowly
	 * typed lists without copying them.
	 */
	public TicketPayloadDetails(
		String payloadId,
		List<? extends TicketListItem> paperlessInfo,
		List<? extends TicketListItem> truckAheadBehind,
		List<? extends TicketListItem> riskAssessment,
		List<? extends TicketListItem> ticket,
		List<? extends TicketListItem> testResults,
		List<? extends TicketListItem> jobTimes,
		List<? extends TicketListItem> orderDetails,
		List<? extends TicketListItem> deliveryLocation,
		List<? extends TicketListItem> volumeOverview,
		List<? extends TicketListItem> deliveryInstructions,
		List<? extends TicketListItem> jobSiteAcknowledgement
	) {
		this.payloadId = payloadId;
		// The unchecked cast changes only the static type. The same list object is stored, so any
		// later change the caller makes to it is visible through this field.
		this.paperlessInfo = (List<TicketListItem>) paperlessInfo;
		this.truckAheadBehind = (List<TicketListItem>) truckAheadBehind;
		this.riskAssessment = (List<TicketListItem>) riskAssessment;
		this.ticket = (List<TicketListItem>) ticket;
		this.testResults = (List<TicketListItem>) testResults;
		this.jobTimes = (List<TicketListItem>) jobTimes;
		this.orderDetails = (List<TicketListItem>) orderDetails;
		this.deliveryLocation = (List<TicketListItem>) deliveryLocation;
		this.volumeOverview = (List<TicketListItem>) volumeOverview;
		this.deliveryInstructions = (List<TicketListItem>) deliveryInstructions;
		this.jobSiteAcknowledgement = (List<TicketListItem>) jobSiteAcknowledgement;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketPayloadDetails)) return false;
		// Fields are compared with Objects.equals in declaration order, returning at the first
		// difference. Lists compare element by element, and two null lists count as equal.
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
		// Starts from the payload id hash times 31, then folds each of the first ten lists in
		// through HashUtil.combineHash, passing the running result and 31.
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
		// The last list's hash is added without a further multiply, so it shifts the result by
		// exactly its own value.
		return jobSiteAcknowledgement.hashCode() + result;
	}

	@Override
	public String toString() {
		// Prints every field name with its value in declared order, each list rendered by its own
		// toString.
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
