/*
 * Turns a TicketData into list items for the ticket detail screen. It builds signature
 * instructions with an optional missing-signature comment, a delivery block with check marks and a
 * signature item, or a single missing-signature error row. Texts come from the string provider,
 * and the formatter supplies date formatting and the remote config that holds the map image key.
 * Each builder fills a fixed-size array with null for absent entries and returns it through
 * listOfNonNull, so the lists hold only the entries that apply.
 */
package app.orderdetail;

import app.activity.StringProvider;
import app.util2.AppVariantChecker;
import app.model3.Payload;
import app.model3.PayloadComment;
import app.model3.PayloadSignature;
import app.orders.request.Order;
import app.ssd.CollectionUtilsKt;
import app.status.PayloadStatuses;
import app.ticket.TicketInstructions;
import app.ticket.TicketListAction;
import app.ticket.TicketListCheckMark;
import app.ticket.TicketListEditableText;
import app.ticket.TicketListItem;
import app.ticket.TicketSignatureItem;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.eltara.k.customer.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import order.OrderDisplayFormatter;

import java.util.List;
import java.util.Objects;

public final class TicketItemBuilder {
    public final AppVariantChecker appHelper;
    /**
     * Supplies dateUtils for the time and date text, and remoteConfig for the map key.
     */
    public final OrderDisplayFormatter mapper;
    public final StringProvider strings;

    public TicketItemBuilder(OrderDisplayFormatter orderWithPayloadDetailUiMapper, AppVariantChecker appHelper, StringProvider strings) {
        Intrinsics.checkNotNullParameter(orderWithPayloadDetailUiMapper, "orderWithPayloadDetailUiMapper");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.mapper = orderWithPayloadDetailUiMapper;
        this.appHelper = appHelper;
        this.strings = strings;
    }

    /**
     * True when the payload's status is one of the signature statuses.
     */
    public final boolean hasSignatureStatus(TicketData ticketData) {
        PayloadStatuses statuses = PayloadStatuses.INSTANCE;
        return PayloadStatuses.SIGNATURE_STATUSES.contains(ticketData.payload.status);
    }

    /**
     * Returns one or two items: instructions whose text depends on signatureRequired, then a
     * comment row only when the missing-signature comment has non-blank text. For example, a
     * comment made only of spaces yields just the instructions.
     */
    public final List<TicketListItem> buildSignatureItems(TicketData ticketData, boolean signatureRequired) {
        TicketListItem[] items = new TicketListItem[2];
        items[0] = new TicketInstructions(this.strings.getString(signatureRequired ? R.string.kMCapp_payloadDetail_text_sign
                : R.string.kMCapp_payloadDetail_noSignatureRequiredAtPointOfDelivery), true, true);
        PayloadComment payloadComment = ticketData.payload.eSignatureMissingComment;
        TicketListEditableText commentItem = null;
        if (payloadComment != null) {
            String text = payloadComment.text;
            if (text != null) {
                // A blank comment is treated as no comment.
                if (StringsKt.isBlank(text)) {
                    text = null;
                }
                if (text != null) {
                    commentItem = new TicketListEditableText(this.strings.getString(R.string.kMDapp_payloadDetail_textLink_signatureNotReceived), null,
                            false, this.strings.getString(R.string.common_helperText_commentWillBeRemoved), null, false, false,
                            new TicketListAction.CommentAction.NoSignatureAction(0, text, false, 4));
                }
            }
        }
        items[1] = commentItem;
        return CollectionUtilsKt.listOfNonNull(items);
    }

    /**
     * Returns two or three items: the received check mark, the waiver check mark only when the
     * signature says the waiver was accepted, and a signature item. The signature item gets the
     * signature image url, the map url, the coordinate text, the time and the date, each null when
     * its source data is missing.
     */
    public final List<TicketListItem> buildDeliveryItems(TicketData ticketData) {
        OrderDisplayFormatter signatureMapper = this.mapper;
        Payload signaturePayload = ticketData.payload;
        Objects.requireNonNull(signatureMapper);
        Intrinsics.checkNotNullParameter(signaturePayload, "payload");
        // With an image id, the url is the base from the system property (or its built-in default)
        // plus the download path and the id. With no id it is the base64 image field, and with no
        // signature it is null.
        PayloadSignature signature = signaturePayload.payloadSignature;
        String signatureId;
        if (signature == null) {
            signatureId = null;
        } else {
            signatureId = signature.imageId;
        }
        // A stored signature id is downloaded from the API, otherwise the signature's own url is used.
        String signatureUrl = signatureId == null ? signature == null ? null : signature.eSignatureBase64Image
                : System.getProperty("eltara.api.url", "https://api.tickets.example/api/") + "payloads/e-signature/download/" + signatureId;

        OrderDisplayFormatter mapMapper = this.mapper;
        Payload mapPayload = ticketData.payload;
        Objects.requireNonNull(mapMapper);
        Intrinsics.checkNotNullParameter(mapPayload, "payload");
        PayloadSignature mapSignature = mapPayload.payloadSignature;
        Float latitude;
        if (mapSignature == null) {
            latitude = null;
        } else {
            latitude = mapSignature.latitude;
        }
        String mapUrl;
        // Both coordinates are needed. The template's placeholders are filled one at a time with
        // the remote-config key, a fixed 690 by 230 size and the coordinates; for example, 48.1
        // and 11.5 become c=48.1,11.5.
        if (latitude != null) {
            float latitudeValue = latitude;
            // A non-null latitude means the signature exists, so it is read directly here.
            Float longitude = mapPayload.payloadSignature.longitude;
            if (longitude != null) {
                float longitudeValue = longitude;
                String apiKey = RemoteConfigKt.get(mapMapper.remoteConfig.remoteConfig, "here_api_key").asString();
                // Throws if the remote config value comes back as null.
                Intrinsics.checkNotNullExpressionValue(apiKey, "remoteConfig[HERE_MAPS_API_KEY].asString()");
                mapUrl = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                        "https://image.maps.ls.hereapi.com/mia/1.6/mapview?apiKey={apiKey}&t=1&nodot=1&nocp=1&poithm=1&w={width}&h={height}&f=1&q=100&c={latitude},{longitude}&z=18",
                        "{apiKey}", apiKey, false), "{width}", String.valueOf(690), false), "{height}",
                        String.valueOf(230), false), "{latitude}", String.valueOf(latitudeValue), false),
                        "{longitude}", String.valueOf(longitudeValue), false);
            } else {
                mapUrl = null;
            }
        } else {
            mapUrl = null;
        }

        OrderDisplayFormatter coordinatesMapper = this.mapper;
        Payload coordinatesPayload = ticketData.payload;
        Objects.requireNonNull(coordinatesMapper);
        Intrinsics.checkNotNullParameter(coordinatesPayload, "payload");
        PayloadSignature coordinatesSignature = coordinatesPayload.payloadSignature;
        Float coordinatesLatitude;
        if (coordinatesSignature == null) {
            coordinatesLatitude = null;
        } else {
            coordinatesLatitude = coordinatesSignature.latitude;
        }
        String coordinates;
        // Same checks as the map url, but joined with a space, for example 48.1, 11.5.
        if (coordinatesLatitude != null) {
            float latitudeValue = coordinatesLatitude;
            Float longitude = coordinatesPayload.payloadSignature.longitude;
            if (longitude != null) {
                coordinates = latitudeValue + ", " + longitude.floatValue();
            } else {
                coordinates = null;
            }
        } else {
            coordinates = null;
        }

        TicketListItem[] items = new TicketListItem[3];
        items[0] = new TicketListCheckMark(this.strings.getString(R.string.common_deliveryReceivedOnJobsite));
        PayloadSignature waiverSignature = ticketData.payload.payloadSignature;
        TicketListCheckMark waiverItem;
        // This row is dropped by listOfNonNull unless the waiver was accepted.
        if (waiverSignature != null && waiverSignature.jobSiteWaiverAccepted) {
            waiverItem = new TicketListCheckMark(this.strings.getString(R.string.common_liabilityWaiver));
        } else {
            waiverItem = null;
        }
        items[1] = waiverItem;

        OrderDisplayFormatter timeMapper = this.mapper;
        Payload timePayload = ticketData.payload;
        Order timeOrder = ticketData.order;
        Objects.requireNonNull(timeMapper);
        PayloadSignature timeSignature;
        if (timePayload == null) {
            timeSignature = null;
        } else {
            timeSignature = timePayload.payloadSignature;
        }
        org.threeten.bp.ZonedDateTime receivedAt;
        String deliveryTime;
        // Uses the signature's updatedAt. Without an order the placeholder --:-- is shown, and
        // without a signature or timestamp the time is null.
        if (timeSignature != null && (receivedAt = timeSignature.updatedAt) != null) {
            deliveryTime = timeOrder != null ? timeMapper.dateUtils.formatTime(receivedAt, timeOrder.localTimeZone) : "--:--";
        } else {
            deliveryTime = null;
        }

        OrderDisplayFormatter dateMapper = this.mapper;
        Payload datePayload = ticketData.payload;
        Order dateOrder = ticketData.order;
        Objects.requireNonNull(dateMapper);
        PayloadSignature dateSignature;
        if (datePayload == null) {
            dateSignature = null;
        } else {
            dateSignature = datePayload.payloadSignature;
        }
        // Starts as the placeholder, so it stays --:-- when a timestamp exists but the order is
        // missing. No signature or no timestamp gives null.
        String deliveryDate = "--:--";
        if (dateSignature != null) {
            org.threeten.bp.ZonedDateTime dateReceivedAt = dateSignature.updatedAt;
            if (dateReceivedAt != null) {
                if (dateOrder != null) {
                    deliveryDate = dateMapper.dateUtils.formatDateTime(dateReceivedAt, dateOrder.localTimeZone);
                }
            } else {
                deliveryDate = null;
            }
        } else {
            deliveryDate = null;
        }
        // Always present, even when all five values are null.
        items[2] = new TicketSignatureItem(signatureUrl, mapUrl, coordinates, deliveryTime, deliveryDate);
        return CollectionUtilsKt.listOfNonNull(items);
    }

    /**
     * Always returns exactly one row. The comment's text is used as is, even when blank. Only a
     * missing comment or text falls back to the no-signature-given string, whereas
     * buildSignatureItems drops blank comments.
     */
    public final List<TicketListEditableText> buildSignatureError(TicketData ticketData) {
        PayloadComment payloadComment = ticketData.payload.eSignatureMissingComment;
        String str = null;
        if (payloadComment != null) {
            str = payloadComment.text;
        }
        return kotlin.collections.CollectionsKt.listOf(new TicketListEditableText(this.strings.getString(R.string.kMDapp_payloadDetail_textLink_signatureNotReceived), null, false, null, null, false, false, new TicketListAction.CommentAction.NoSignatureAction(0, str == null ? this.strings.getString(R.string.kMDapp_customerSignature_error_noSignatureHasBeenGiven) : str, false, 4)));
    }
}
