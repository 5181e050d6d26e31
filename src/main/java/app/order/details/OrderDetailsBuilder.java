/*
 * Turns an order, its payload and optional plant and job sites into the list of rows shown under
 * the order-details header. Each row pairs a resource label with a value from the shared display
 * formatter, and missing values mostly fall back to not-available text rather than dropping the
 * row. Address rows become tappable navigation items only when the caller asks for action rows and
 * both the address and its coordinates exist; otherwise they are plain multi-line rows.
 * createSiteInfo supplies the navigation target for the job-site address.
 */
package app.order.details;

import app.activity.StringProvider;

import app.display.AddressFormatter;

import app.map.MapMarkerBuilder;

import app.orders.request.Order;
import app.orders.request.OrderItem;

import app.company2.Company;

import app.model3.Payload;

import app.ticket.TicketAddressItem;
import app.ticket.TicketListAction;
import app.ticket.TicketListHeader;
import app.ticket.TicketListItem;
import app.ticket.TicketMultiLine;
import app.ticket.TicketSingleLineItem;

import app.ssd.CollectionUtilsKt;

import app.util2.AppVariantChecker;

import order.OrderDisplayFormatter;

import site.model.Address;
import site.model.Location;
import site.model.Site;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsBuilder {
    public final AddressFormatter addressUtils;
    public final MapMarkerBuilder markerMapper;
    public final AppVariantChecker appHelper;
    public final OrderDisplayFormatter
    orderWithPayloadDetailUiMapper;
    public final StringProvider strings;
    /**
     * Created on first use and reused afterwards, so every site without an id that this builder
     * handles gets the same generated UUID; Kotlin's default lazy is synchronised, so concurrent
     * first calls still share one value.
     */
    public final Lazy randomJobSiteId = LazyKt.lazy(RandomUuidSupplier.INSTANCE);

    public OrderDetailsBuilder(OrderDisplayFormatter
                                       orderWithPayloadDetailUiMapper, AddressFormatter addressUtils, MapMarkerBuilder markerMapper, AppVariantChecker appHelper, StringProvider strings) {
        Intrinsics.checkNotNullParameter(orderWithPayloadDetailUiMapper, "orderWithPayloadDetailUiMapper");
        Intrinsics.checkNotNullParameter(addressUtils, "addressUtils");
        Intrinsics.checkNotNullParameter(markerMapper, "markerMapper");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.orderWithPayloadDetailUiMapper = orderWithPayloadDetailUiMapper;
        this.addressUtils = addressUtils;
        this.markerMapper = markerMapper;
        this.appHelper = appHelper;
        this.strings = strings;
    }

    /**
     * Builds a navigation action for a site, using the shared generated id when the site or its id
     * is null and the not-available text when the site or its name is null; address, label and
     * location pass through unchanged.
     */
    public final TicketListAction.NavigateToAddressAction createSiteInfo(Site site, Address address, String addressLabel, Location location) {
        String siteName;
        String siteId = site == null ? null : site.siteId;
        if (siteId == null) {
            siteId = (String) this.randomJobSiteId.getValue();
        }
        if (site == null) {
            siteName = null;
        } else {
            siteName = site.name;
        }
        if (siteName == null) {
            siteName = this.orderWithPayloadDetailUiMapper.getNotAvailableText();
        }
        return new TicketListAction.NavigateToAddressAction(siteId, siteName, address, addressLabel, location);
    }

    /**
     * Rows are appended in a fixed order: header, order number, order date, plant address, job
     * site, job-site address (customer app only), customer, purchase order and pouring mode.
     * includeActionRows only decides whether address rows carry navigation actions and never adds
     * or removes a row. order and payload must be non-null; plant and jobSite may be null.
     */
    public final List<TicketListItem> buildDetailRows(Site plant, Site jobSite, Order order, Payload payload, boolean includeActionRows) {

        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(payload, "payload");
        List<TicketListItem> detailRows = CollectionUtilsKt.createList();
        String headerLabel = this.strings.getString(R.string.common_payloadDetail_header_orderDetails);
        TicketListHeader header = new TicketListHeader(headerLabel, false);

        detailRows.add(header);


        //******************************************************************************************************//
        //  IMPORTANT: ORDER NUMBER
        //******************************************************************************************************//

        String orderNumberLabel = this.strings.getString(R.string.common_payloadDetail_orderNumber);
        String orderNumber = this.orderWithPayloadDetailUiMapper.getOrderNumber(order, payload);

        if (orderNumber == null) {
            orderNumber = null;
        } else {
            // A non-null number is reformatted for the signed-in user's location before display; a
            // null number skips formatting and shows the not-available text.
            orderNumber = this.orderWithPayloadDetailUiMapper.externalIdFormatter.format(orderNumber, this.orderWithPayloadDetailUiMapper.userRepository.getUserLocation());
        }

        String orderNumberText = orderNumber == null ? this.orderWithPayloadDetailUiMapper.getNotAvailableText() : orderNumber;
        TicketSingleLineItem orderNumberRow = new TicketSingleLineItem(orderNumberLabel, orderNumberText);

        detailRows.add(orderNumberRow);

        String orderDateLabel = this.strings.getString(R.string.common_payloadDetail_orderDate);
        String orderDateTimeText = this.orderWithPayloadDetailUiMapper.getOrderDateTimeText(order);
        TicketSingleLineItem orderDateRow = new TicketSingleLineItem(orderDateLabel, orderDateTimeText);
        detailRows.add(orderDateRow);


        Address plantAddress = plant == null ? null : plant.address;

        // No plant gives an empty string, a plant without an address gives the not-available
        // abbreviation, and a blank formatted address falls back to the plant's name.
        String plantAddressText;
        if (plant == null) {
            plantAddressText = "";
        } else {
            AddressFormatter formatter = this.orderWithPayloadDetailUiMapper.addressUtils;
            Address address = plant.address;
            if (address == null) {
                plantAddressText = formatter.strings.getString(R.string.common_notAvailableAbbreviation);
            } else {
                CharSequence formatted = ExtensionKt.nullIfBlank(formatter.format(address, true));
                plantAddressText = (String) (formatted == null ? plant.name : formatted);
            }
        }

        Location plantLocation = plant == null ? null : plant.location;

        // All five conditions must hold for a tappable row; a customer-app build, or the empty
        // text from a missing plant, always yields the plain multi-line row. A non-null
        // plantAddress also guarantees plant is non-null for the reads below.
        if (includeActionRows && this.appHelper.isDriverApp() && !StringsKt.isBlank(plantAddressText) && plantAddress != null && plantLocation != null) {
            String plantAddressLabel = this.strings.getString(R.string.common_payloadDetail_plantAddress);

            String plantId = plant.siteId;
            String plantName = plant.name;

            TicketListAction.NavigateToAddressAction plantAction = new TicketListAction.NavigateToAddressAction(plantId, plantName, plantAddress, plantAddressText, plantLocation);

            TicketAddressItem plantAddressRow = new TicketAddressItem(plantAddressLabel, plantAddressText, plantAction);

            detailRows.add(plantAddressRow);
        } else {
            String plantAddressLabel = this.strings.getString(R.string.common_payloadDetail_plantAddress);
            TicketMultiLine plantAddressRow = new TicketMultiLine(plantAddressLabel, plantAddressText);

            detailRows.add(plantAddressRow);
        }

        String jobSiteLabel = this.strings.getString(R.string.common_payloadDetail_jobsite);
        // The job-site row shows only the site name, with the not-available text when the site or
        // its name is null.
        String jobSiteName = jobSite == null ? null : jobSite.name;
        if (jobSiteName == null) {
            jobSiteName = this.orderWithPayloadDetailUiMapper.getNotAvailableText();
        }
        TicketMultiLine jobSiteRow = new TicketMultiLine(jobSiteLabel, jobSiteName);
        detailRows.add(jobSiteRow);


        // Only the customer app variant adds the job-site address row, and its text comes from the
        // order's own address rather than from jobSite.
        if (this.appHelper.isCustomerApp()) {
            Address jobSiteAddress = order.address;

            String orderAddressText = this.orderWithPayloadDetailUiMapper.orderAddressMapper.format(order, true);

            Location jobSiteLocation = order.location;

            // Navigation needs both the order's address and its coordinates; createSiteInfo fills
            // in a missing site id or name, so the action always has both.
            if (includeActionRows && jobSiteAddress != null && jobSiteLocation != null) {
                TicketListAction.NavigateToAddressAction siteInfo = createSiteInfo(jobSite, jobSiteAddress, orderAddressText, jobSiteLocation);

                String jobSiteAddressLabel = this.strings.getString(R.string.common_payloadDetail_jobsiteAddress);
                TicketAddressItem jobSiteAddressRow = new TicketAddressItem(jobSiteAddressLabel, orderAddressText, siteInfo);
                detailRows.add(jobSiteAddressRow);
            } else {
                String jobSiteAddressLabel = this.strings.getString(R.string.common_payloadDetail_jobsiteAddress);
                TicketMultiLine jobSiteAddressRow = new TicketMultiLine(jobSiteAddressLabel, orderAddressText);
                detailRows.add(jobSiteAddressRow);
            }
        }


        String customerLabel = this.strings.getString(R.string.common_payloadDetail_customer);
        Company company;
        String customerName;
        // The customer name prefers the site company's name, then the job site's own name, then
        // the not-available text.
        if (jobSite != null && (company = jobSite.company) != null) {
            customerName = company.name;
        } else {
            customerName = null;
        }
        if (customerName == null) {
            customerName = jobSite == null ? null : jobSite.name;
            if (customerName == null) {
                customerName = this.orderWithPayloadDetailUiMapper.getNotAvailableText();
            }
        }
        TicketMultiLine customerRow = new TicketMultiLine(customerLabel, customerName);
        detailRows.add(customerRow);

        String purchaseOrderLabel = this.strings.getString(R.string.common_purchaseOrder);
        String purchaseOrder = order.purchaseOrder;
        // Only null or zero-length values fall back; a purchase order made only of spaces is shown
        // as it is.
        if ((purchaseOrder == null || purchaseOrder.length() == 0 ? 1 : 0) != 0) {
            purchaseOrder = this.orderWithPayloadDetailUiMapper.getNotAvailableText();
        }
        TicketSingleLineItem purchaseOrderRow = new TicketSingleLineItem(purchaseOrderLabel, purchaseOrder);
        detailRows.add(purchaseOrderRow);



        //******************************************************************************************************//
        //  IMPORTANT: POURING MODE
        //******************************************************************************************************//

        String pouringModeLabel = this.strings.getString(R.string.kMapp_payloadDetail_pouringMode);
        OrderDisplayFormatter orderMapper = this.orderWithPayloadDetailUiMapper;

        // Pouring mode needs the payload's order item id; without it the item lookup is skipped
        // entirely.
        String orderItemId = payload.orderItemId;
        String pouringModeText;

        if (orderItemId == null) {
            pouringModeText = orderMapper.getNotAvailableText();
        } else {
            String pouringModeName = null;

            // Look up the order item that this payload belongs to
            Iterable items = order.items;
            if (items != null) {
                Iterator iterator = items.iterator();
                Object match;

                // Linear search for the first item whose id equals orderItemId, using null-safe
                // equality; running off the end leaves match null, and duplicate ids resolve to
                // the earliest item.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((OrderItem) match).id, orderItemId));

                OrderItem orderItem = (OrderItem) match;

                if (orderItem != null) {
                    String pouringModeCode = orderItem.pourMethodKey;

                    if (pouringModeCode != null) {
                        pouringModeName = orderMapper.getLocationNameById(pouringModeCode);
                    }
                }
            }
            // A null items list, no matching item, a null pour-method key or a null name from the
            // formatter all end as the not-available text.
            pouringModeText = pouringModeName == null ? orderMapper.getNotAvailableText() : pouringModeName;
        }
        TicketSingleLineItem pouringModeRow = new TicketSingleLineItem(pouringModeLabel, pouringModeText);
        detailRows.add(pouringModeRow);

        return CollectionUtilsKt.markReadOnly(detailRows);
    }
}
