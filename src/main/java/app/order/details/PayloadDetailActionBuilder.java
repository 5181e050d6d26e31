/*
 * Assembles the jobsite acknowledgement section of a ticket's payload detail list: a header, then
 * signature items, then water addition rows. The user's region decides between the e-signature
 * branch and the plain delivery branch. Within either branch, the payload's nullable signature
 * flags and whether the app is the driver variant pick the signature items. Signature items come
 * from the TicketItemBuilder and water rows from the TicketListViewModel, and the pieces are
 * joined in that fixed order.
 */
package app.order.details;

import app.activity.StringProvider;
import com.eltara.k.customer.R;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.model3.PayloadComment;
import app.model3.WaterAddition;
import order.OrderDisplayFormatter;
import order.OrderEligibilityChecker;
import app.orderdetail.TicketData;
import app.orderdetail.TicketItemBuilder;
import app.orderdetail.TicketListViewModel;
import org.jetbrains.annotations.NotNull;
import app.region.Region;
import app.ticket.TicketBigButtonItem;
import app.ticket.TicketInstructions;
import app.ticket.TicketListAction;
import app.ticket.TicketListBigButtonInverted;
import app.ticket.TicketListEditableText;
import app.ticket.TicketListHeader;
import app.ticket.TicketListItem;
import app.util2.AppVariantChecker;

/**
 * Builds the jobsite acknowledgement items of the payload detail list.
 */
public final class PayloadDetailActionBuilder {

    public final @NotNull TicketItemBuilder payloadSignatureHelper;
    public final @NotNull TicketListViewModel<WaterAddition> waterAdditionsHelper;
    public final @NotNull OrderEligibilityChecker riskAssessmentHelper;
    /**
     * Only its user repository is read here, to look up the user's region.
     */
    public final @NotNull OrderDisplayFormatter orderWithPayloadDetailUiMapper;
    public final @NotNull AppVariantChecker appHelper;
    public final @NotNull StringProvider strings;

    public PayloadDetailActionBuilder(
            @NotNull TicketItemBuilder payloadSignatureHelper,
            @NotNull TicketListViewModel<WaterAddition> waterAdditionsHelper,
            @NotNull OrderEligibilityChecker riskAssessmentHelper,
            @NotNull OrderDisplayFormatter orderWithPayloadDetailUiMapper,
            @NotNull AppVariantChecker appHelper,
            @NotNull StringProvider strings)
    {
        this.payloadSignatureHelper = payloadSignatureHelper;
        this.waterAdditionsHelper = waterAdditionsHelper;
        this.riskAssessmentHelper = riskAssessmentHelper;
        this.orderWithPayloadDetailUiMapper = orderWithPayloadDetailUiMapper;
        this.appHelper = appHelper;
        this.strings = strings;
    }

    /**
     * Always returns the header first, then signature items, then water rows; for example, in an
     * e-signature region with both payload flags null in the driver app, the result is header,
     * sign button, no-signature item, then any water rows.
     */
    public @NotNull List<TicketListItem> buildActions(final TicketData ticketData) {
        final List<TicketListItem> headerItems = kotlin.collections.CollectionsKt.listOf(
                new TicketListHeader(
                        strings.getString(R.string.common_payloadDetail_headline_JobsiteAcknowledgement),
                        false
                )
        );

        final List<TicketListItem> actionItems;

        final Region region = orderWithPayloadDetailUiMapper.userRepository.getUserLocation();
        // A missing region counts as e-signature disabled, so the plain delivery branch runs.
        final boolean isESignatureEnabled = region != null && region.isESignatureEnabled;
        if (isESignatureEnabled) {
            final TicketItemBuilder signatureHelper = payloadSignatureHelper;
            final List<TicketListItem> signatureItems;
            // The flags are nullable Booleans and areEqual with TRUE treats null as false;
            // hasESignature is tested first, so it wins when both flags are set.
            if (Intrinsics.areEqual(ticketData.payload.hasESignature, Boolean.TRUE)) {
                signatureItems = signatureHelper.buildDeliveryItems(ticketData);
            } else if (Intrinsics.areEqual(ticketData.payload.eSignatureMissing, Boolean.TRUE)) {
                // The raw cast lets the result of buildSignatureError stand in as the item list.
                signatureItems = (List) signatureHelper.buildSignatureError(ticketData);
            } else if (signatureHelper.appHelper.isDriverApp()) {
                final TicketListItem signButton = new TicketBigButtonItem(
                        "SIGN_TICKET_BIG_BUTTON",
                        signatureHelper.strings.getString(R.string.kMDapp_payloadDetail_button_signTicket),
                        null,
                        TicketListAction.SignTicketAction.instance,
                        signatureHelper.hasSignatureStatus(ticketData)
                );

                final PayloadComment comment = ticketData.payload.eSignatureMissingComment;
                String commentText = comment != null ? comment.text : null;
                // A comment that is only whitespace is treated the same as no comment, so it
                // selects the plain button below.
                if (commentText != null && StringsKt.isBlank(commentText)) {
                    commentText = null;
                }

                // A non-blank comment is shown as a link, otherwise the plain no-signature button
                final TicketListItem noSignatureItem;
                if (commentText != null) {
                    // The existing comment text travels in the NoSignatureAction, and the
                    // commentWillBeRemoved string is passed as the item's helper text.
                    noSignatureItem = new TicketListEditableText(
                            signatureHelper.strings.getString(R.string.kMDapp_payloadDetail_textLink_signatureNotReceived),
                            null,
                            false,
                            signatureHelper.strings.getString(R.string.common_helperText_commentWillBeRemoved),
                            null,
                            true,
                            false,
                            new TicketListAction.CommentAction.NoSignatureAction(0, commentText, false, 4)
                    );
                } else {
                    // Here the NoSignatureAction carries null text because there is no comment to
                    // pass on.
                    noSignatureItem = new TicketListBigButtonInverted(
                            "NO_SIGNATURE_BIG_BUTTON",
                            signatureHelper.strings.getString(R.string.kMDapp_payloadDetail_button_noSignature),
                            null,
                            new TicketListAction.CommentAction.NoSignatureAction(0, null, false, 4),
                            signatureHelper.hasSignatureStatus(ticketData)
                    );
                }

                // The sign button always comes before the no-signature item.
                signatureItems = kotlin.collections.CollectionsKt.listOf(new TicketListItem[]{signButton, noSignatureItem});
            } else {
                // The true argument matches the region's e-signature setting; the other branch
                // passes false.
                signatureItems = signatureHelper.buildSignatureItems(ticketData, true);
            }
            // Water rows follow the signature items whatever case was chosen above.
            actionItems = CollectionsKt.plus(
                    signatureItems,
                    waterAdditionsHelper.buildRows(ticketData)
            );
        } else {
            // The flag checks and their order match the e-signature branch; only the driver-app
            // case differs, with instructions and a delivered button instead of sign controls.
            final TicketItemBuilder signatureHelper = payloadSignatureHelper;
            final List<TicketListItem> signatureItems;
            if (Intrinsics.areEqual(ticketData.payload.hasESignature, Boolean.TRUE)) {
                signatureItems = signatureHelper.buildDeliveryItems(ticketData);
            } else if (Intrinsics.areEqual(ticketData.payload.eSignatureMissing, Boolean.TRUE)) {
                signatureItems = (List) signatureHelper.buildSignatureError(ticketData);
            } else if (signatureHelper.appHelper.isDriverApp()) {
                // Both entries are newly built, so listOfNotNull keeps both: instructions first,
                // then the delivered button.
                signatureItems = kotlin.collections.CollectionsKt.listOfNotNull(new TicketListItem[]{
                        new TicketInstructions(
                                signatureHelper.strings.getString(R.string.kMCapp_payloadDetail_noSignatureRequiredAtPointOfDelivery),
                                true,
                                true
                        ),
                        new TicketBigButtonItem(
                                "DELIVERED_BUTTON",
                                signatureHelper.strings.getString(R.string.kMDapp_payloadDetail_button_delivered),
                                Integer.valueOf(R.drawable.ic_jobsite_holy_light),
                                TicketListAction.DeliveredAction.instance,
                                signatureHelper.hasSignatureStatus(ticketData)
                        )
                });
            } else {
                // Passes false because e-signature is off for this region.
                signatureItems = signatureHelper.buildSignatureItems(ticketData, false);
            }
            actionItems = CollectionsKt.plus(
                    signatureItems,
                    waterAdditionsHelper.buildRows(ticketData)
            );
        }

        // The header is a one-element list, so the header row always leads the result.
        return CollectionsKt.plus(headerItems, actionItems);
    }

}
