/*
 * Drives the order summary screen for new and edited orders. It reads the shared
 * CreateOrderViewModel and turns its cart items, address, custom fields and comment into a list of
 * SummaryRow values, which it publishes through uiStateFlow. Taps on those rows come back through
 * bindViews, which switches on the row's SummaryAction and then navigates, opens a dialog, runs
 * the pump grout handler or submits through summaryRepository. buildOrderSummary assembles the
 * Order that is compared with the initial order and sent when placing or rescheduling. The
 * navigation and dialog paths cast the host view to CreateOrderSummaryFragment.
 */
package app.order.summary

import additives.AdditiveErrorRow
import additives.AdditiveRow
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import api.dto.OrderFilter
import api.dto.UserPermission
import app.activity.StringProvider
import app.createorder.logistics.CustomOrderFieldsWrapper
import app.createorder.logistics.SiteCustomOrderFieldsWrapper
import app.datetime.DateFormatter
import app.display.AddressFormatter
import app.display.DateTimeFormatter
import app.display.MixDisplayHelper
import app.display.OrderFormatter
import app.order.api.OrderStatus
import app.order.api.OrderUpdateMessage
import app.order.create.CreateOrderViewModel
import app.order.create.OrderUiUtils
import app.order.summary2.SpacerItem
import app.order.summary2.EditAdditionalInfoItem
import app.order.summary2.JobsiteFieldsItem
import app.order.summary2.AdditionalInfoItem
import app.order.summary2.CreateOrderMixItem
import app.order.summary2.MixItem
import app.order.summary2.PlaceOrderItem
import app.order.summary2.SummaryAction
import app.order.summary2.CreateOrderLogisticsItem
import app.order.summary2.LogisticsItem
import app.order.summary2.MapItem
import app.order.summary2.SummaryRow
import app.orders.request.Order
import app.orders.request.PourSpacing
import app.util2.AppLogger as RsmLogger
import com.eltara.k.common.app.addIfNotNull
import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment
import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment
import com.eltara.k.common.app.valueIfTrue
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import customfields.CustomFieldErrorRow
import customfields.CustomFieldRow
import dagger.Lazy
import order.isAllUsersSelected
import app.order.summary.RegionHelper
import app.order.summary.RegionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import labels.displayName
import network.NetworkStateMonitor
import androidx.lifecycle.lifecycleScope
import site.model.Location
import java.math.BigDecimal

/**
 * Implements OrderSummaryItemsView so that row clicks reach bindViews. The view, summaryRepository
 * and analytics properties are JvmField, so they are exposed as plain fields rather than through
 * getters.
 */
class CreateOrderSummaryPresenter(
    @JvmField val view: OrderSummaryHost,
    val lazyCreateOrderModel: Lazy<CreateOrderViewModel>,
    @JvmField val summaryRepository: CreateOrderSummaryView,
    val dateFormatter: DateFormatter,
    val itemTextFormatter: DateTimeFormatter,
    val strings: StringProvider,
    val itemValidator: OrderFormatter,
    val numberFormatter: AddressFormatter,
    val orderItemChecker: MixDisplayHelper,
    val networkStateHelper: NetworkStateMonitor,
    @JvmField val analytics: AnalyticsTracker
) : OrderSummaryItemsView {

    /**
     * Taken from the Dagger Lazy on first access and then cached by the Kotlin lazy delegate. The
     * view model is not obtained until a method here first needs it.
     */
    val orderModel: CreateOrderViewModel by lazy {
        lazyCreateOrderModel.get()
    }

    /**
     * Holds the full row list for the screen. It starts empty, and rebuildItems replaces it as a
     * whole rather than changing single rows.
     */
    val uiStateFlow: MutableStateFlow<List<SummaryRow>> = MutableStateFlow(emptyList())

    /**
     * Returns true only after it has widened and saved the filter. Example: the saved filter has
     * sites [A] and users [U1], and not all users are selected. An order for site B by U2 fails
     * the check, so sites become [A, B] and users become [U1, U2], and includeUnknownProfiles is
     * carried over. With no saved settings it returns false and saves nothing.
     */
    suspend fun validateDeliverySlots(order: Order): Boolean {
        // Checks whether the order is visible with the saved order filter.
        val prevSetting = summaryRepository.getSettings() ?: return false

        // Both parts must hold: the order's site is already selected, and either every user is
        // selected or the orderer is one of the selected users.
        val shouldBypassFilters =
            (order.jobSiteId in prevSetting.selectedSiteIds) &&
                    (prevSetting.isAllUsersSelected() ||
                            order.orderedByUserId in prevSetting.selectedUserIds)
        // The filter already shows the order
        if (shouldBypassFilters) return false

        // update the user-settings
        val siteIds = order.jobSiteId?.let { prevSetting.selectedSiteIds + it }
            ?: prevSetting.selectedSiteIds
        // A null site id or orderer id leaves that list unchanged. When all users are selected,
        // the user ids are not extended.
        val userIds = order.orderedByUserId
            ?.takeIf { !prevSetting.isAllUsersSelected() }
            ?.let { prevSetting.selectedUserIds + it }
            ?: prevSetting.selectedUserIds
        // The widened filter is stored before true is returned, so the stored settings already
        // include the order when the caller sees the result.
        summaryRepository.saveSettings(OrderFilter(siteIds, userIds, prevSetting.includeUnknownProfiles))
        return true
    }

    /**
     * A new order always gets the discard dialog. An edit gets it only when some item's start time
     * differs from the initial order. An unchanged edit closes through cancelSummary.
     */
    fun onBackPressed() {
        val showDiscardDialog: Boolean = orderModel.isEditOrder

        if (showDiscardDialog) {
            // Rebuilds the order from current state only to read each item's start time, keyed by
            // item id.
            val currentSlots = buildOrderSummary().items.associate {
                it.id to it.startTime
            }
            val initialSlots = orderModel.initialOrder?.items?.associate {
                it.id to it.startTime
            }

            // Only ids present in the current order are checked. If there is no initial order, the
            // lookup yields null, so any current item with a start time counts as modified.
            val isModified = currentSlots.keys.any {
                currentSlots[it] != initialSlots?.get(it)
            }

            // The cast assumes the host is a CreateOrderSummaryFragment. Any other
            // OrderSummaryHost throws ClassCastException here and in the other fragment-only paths
            // below.
            if (isModified) {
                (view as CreateOrderSummaryFragment).showDiscardDialog()
                return
            }
        }

        // For an edit, this point is reached only when nothing changed, so an edit ends in
        // cancelSummary.
        if (!orderModel.isEditOrder) {
            (view as CreateOrderSummaryFragment).showDiscardDialog()
        } else {
            cancelSummary()
        }
    }

    /**
     * Puts the bullet string and a space in front of the formatted resource. A null argument is
     * formatted as an empty string, which is how label-only lines such as the additive title are
     * built.
     */
    fun formatPayloadDetail(
        resId: Int,
        additions: String?
    ): String =
        strings.getString(R.string.common_payloadDetail_text_buller) + " " +
                strings.formatString(resId, additions ?: "")

    /**
     * Builds an Order snapshot from the view model. It is used on back press, on submit, and
     * inside rebuildItems to compare an edit with the initial order, so the pump defaults applied
     * below also take part in those comparisons.
     */
    fun buildOrderSummary(): Order {
        val orderSummary = OrderSummaryHelper.getOrderSummary(this)

        // The need-by date is the start time of the first cart item, or null when the cart is
        // empty or unset.
        val needByDate = orderModel.cartItems.value?.firstOrNull()?.startTime

        // Empty purchase order and comment strings are sent as null. A whitespace-only string is
        // kept, because only emptiness is checked.
        val purchaseOrder = orderModel.purchaseOrder.value
            .takeIf { !orderModel.purchaseOrder.value.isNullOrEmpty() }
        val riskAcknowledgment = orderModel.riskAcknowledgment.value
            .takeIf { !orderModel.riskAcknowledgment.value.isNullOrEmpty() }

        // Items that the formatter reports as eligible get fixed pump defaults: spacing in minutes
        // set to 5, the pump pour method key, the element key from summaryRepository.getTitle(),
        // and the product's default slump. Other items are sent unchanged.
        val items = orderModel.cartItems.value?.map { item ->
            val eligible = itemValidator.isOrderItemEligible(
                item,
                orderSummary
            )
            if (eligible)
                item.copy(
                    pourSpacing = PourSpacing.SPACING_IN_MINUTES,
                    spacing = 5,
                    pourMethodKey = "pump",
                    pourElementKey = summaryRepository.getTitle(),
                    slump = item.product?.defaultSlump
                ) else item
        } ?: emptyList()

        val latitude = orderModel.selectedAddress.value?.latitude
        val longitude = orderModel.selectedAddress.value?.longitude
        // A location is built only when both coordinates are present, and both are converted to
        // floats.
        val location = if (latitude != null && longitude != null) {
            Location(latitude.toFloat(), longitude.toFloat())
        } else {
            null
        }

        // Custom fields whose value is null are left out of the order; blank values are kept.
        val customFieldValues = orderModel.attributeValues.value?.filterValues { value ->
            value.value != null
        } ?: emptyMap()

        // The arguments are positional. The order id comes from the view model, the site from the
        // order summary, and the status is REQUESTED for both new and edited orders.
        return Order(
            orderModel.orderId,
            orderSummary?.siteId,
            null,
            null,
            needByDate,
            null,
            org.threeten.bp.Duration.ZERO,
            OrderStatus.REQUESTED,
            items,
            purchaseOrder,
            riskAcknowledgment,
            null,
            null,
            orderModel.selectedAddress.value?.address,
            location,
            null,
            false,
            null,
            null,
            customFieldValues,
            null,
            emptyList(),
            orderModel.savingState.value
        )
    }

    /**
     * Logs the cancel event before finishing the host activity. If the fragment has no activity,
     * the event is still logged but nothing finishes.
     */
    fun cancelSummary() {
        analytics.logEvent("summary_cancel")
        (view as CreateOrderSummaryFragment).activity?.finish()
    }

    /**
     * Handles a tapped row by the type of its action. Each branch returns once it has handled the
     * tap, and an action type not matched here is ignored. EditOrderLogistics, EditOrderMix,
     * EditMix and CreateOrderMix are blocked for edit orders with a contact-dispatcher snackbar.
     */
    override fun bindViews(item: SummaryRow, vararg sharedTransitionViews: View) {
        val action: SummaryAction = item.action

        // Opens the jobsite custom fields editor with the current values and the site's field
        // definitions, each wrapped for the bundle. Either wrapper is null when its source map is
        // missing.
        if (action is SummaryAction.EditOrderLogistics) {
            val isEditOrder = orderModel.isEditOrder
            if (isEditOrder) {
                (view
                    as CreateOrderSummaryFragment).showContactDispatcherSnackbar()
                return
            }
            (view as CreateOrderSummaryFragment).findNavController().navigate(
                R.id.action_createOrderSummaryFragment_to_editJobsiteFields,
                bundleOf(
                    "IS_EDIT_ORDER_CUSTOM_FIELDS" to true,
                    "EDIT_ORDER_CUSTOM_FIELDS" to
                            orderModel.attributeValues.value?.let {
                                CustomOrderFieldsWrapper(
                                    it
                                )
                            },
                    "SITE_CUSTOM_ORDER_FIELDS" to OrderSummaryHelper.getOrderSummary(this)?.siteCustomOrderFields?.let { newMap ->
                        SiteCustomOrderFieldsWrapper(
                            newMap
                        )
                    }
                )
            )
            return
        }

        // Opens the logistics editor with IS_EDIT_LOGISTICS set.
        if (action is SummaryAction.EditOrderMix) {
            val isEditOrder = orderModel.isEditOrder
            if (isEditOrder) {
                (view
                    as CreateOrderSummaryFragment).showContactDispatcherSnackbar()
                return
            }
            (view as CreateOrderSummaryFragment).findNavController().navigate(
                R.id.action_createOrderSummaryFragment_to_editLogistics,
                bundleOf(
                    "IS_EDIT_LOGISTICS" to true
                )
            )
            return
        }

        // The item to edit comes from the action itself, so the editor receives the exact cart
        // item behind the tapped row.
        if (action is SummaryAction.EditMix) {
            val orderItem = action.orderItem
            val isEditOrder = orderModel.isEditOrder
            if (isEditOrder) {
                (view
                    as CreateOrderSummaryFragment).showContactDispatcherSnackbar()
                return
            }
            // Without an order summary there is no site to check the mix against, so the tap does
            // nothing.
            val orderSummary = OrderSummaryHelper.getOrderSummary(this) ?: return

            // OrderUiUtils.isEditable decides whether the item's product can stay as chosen for
            // this site. If so, the item is passed unchanged.
            val newItem = if (orderItemChecker.let {
                    OrderUiUtils.isEditable(
                        orderItem.product,
                        orderSummary,
                        it
                    )
                }) {
                orderItem
            } else {
                // The mix is not available at this site, so it has to be chosen again
                orderItem.copy(
                    product = null,
                    additions = emptyList(),
                    slump = null
                )
            }
            (view as CreateOrderSummaryFragment).findNavController().navigate(
                R.id.action_createOrderSummaryFragment_to_editOrderItem,
                bundleOf(
                    "editOrderItem" to true,
                    "ORDER_ITEM" to newItem
                )
            )
            return
        }

        // The handler runs in the fragment view's lifecycle scope. Its work is suspended while the
        // view is not resumed and is cancelled when the view lifecycle ends.
        if (action is SummaryAction.AddPumpGrout) {
            val orderItem = action.orderItem
            (view as CreateOrderSummaryFragment).viewLifecycleOwner
                .lifecycleScope
                .launchWhenResumed {
                    AddPumpGroutHandler(
                        this@CreateOrderSummaryPresenter,
                        orderItem
                    ).handle()
                }
            return
        }

        // Opens the calendar editor without arguments.
        if (action is SummaryAction.EditOrderAdditionalInformation) {
            (view as CreateOrderSummaryFragment).findNavController().navigate(
                R.id.action_createOrderSummaryFragment_to_editSummaryCalendarFragment, null
            )
            return
        }

        // Items without a start time cannot open the picker. The picker starts at the item's local
        // time, and OrderItemTimeListener receives the chosen time for this item.
        if (action is SummaryAction.EditStartTime) {
            val orderItem = action.orderItem
            val startTime = orderItem.startTime?.toLocalTime() ?: return
            val timeDataProvider = TimeOfDayAdapter(startTime)
            val fragmentView = view as CreateOrderSummaryFragment

            TimePickerFragment().apply {
                callback = timeDataProvider
                timeSetListener = OrderItemTimeListener(fragmentView, orderItem)
            }.show(
                fragmentView.childFragmentManager,
                TimePickerFragment::class.java.name
            )
            return
        }

        // Opens the address chooser, with the update snackbar flag, only for users with
        // destination write permission. Other users get a warning log and no navigation.
        if (action is SummaryAction.CreateOrderMix) {
            val isEditOrder = orderModel.isEditOrder
            if (isEditOrder) {
                (view
                    as CreateOrderSummaryFragment).showContactDispatcherSnackbar()
                return
            }
            val canChooseAddress = OrderUiUtils.hasDestinationWrite(orderModel.user)
            if (canChooseAddress) {
                (view as CreateOrderSummaryFragment).findNavController().navigate(
                    R.id.action_createOrderSummaryFragment_to_editSummaryAddressChooserFragment,
                    bundleOf(
                        "IS_EDIT_LOGISTICS" to true,
                        "SHOULD_SHOW_SNACKBAR_FOR_UPDATE" to true
                    )
                )
                return
            }
            RsmLogger.warn(
                "UI",
                "Map clicked but user is not allowed to choose address"
            )
            return
        }

        // Opens an expandable text dialog filled with the current comment, which is held in
        // riskAcknowledgment. OrderSummaryDelegate is its input source. The dialog is shown on the
        // parent fragment manager, whereas the time picker uses the child manager.
        if (action is SummaryAction.SummaryMap) {
            val comment = orderModel.riskAcknowledgment.value
            val fragmentView = view as CreateOrderSummaryFragment

            EditTextDialogExpandableFragment().apply {
                arguments = Bundle().apply {
                    putInt("HINT_EXTRA_RES_KEY", R.string.common_payloadDetail_textField_commentPlaceholder)
                    putString("INPUT_TEXT_KEY", comment)
                    putInt("DRAWABLE_RES_KEY", R.drawable.ic_comment)
                    putInt("DISCARD_MESSAGE_KEY", R.string.kMapp_discardCommentDialog_title_discardComment)
                    putBoolean("IS_ALLOWED_TO_EDIT_AFTER_KEYBOARD_CLOSED", true)
                }
                inputDataSource = OrderSummaryDelegate(fragmentView)
            }.show(
                fragmentView.parentFragmentManager,
                EditTextDialogExpandableFragment::class.java.name
            )
            return
        }

        // When offline the network issue shows and the rows are rebuilt with a forced reset.
        // Otherwise the order is sent: an edit first checks availability for the items whose start
        // time changed, and a new order is placed directly.
        if (action is SummaryAction.PlaceOrder) {
            val isOnline = networkStateHelper.isOnline()
            if (!isOnline) {
                (view as BaseFragment).showNetworkIssue()
                rebuildItems(true)
            } else {
                val buildOrderSummary = buildOrderSummary()
                if (orderModel.isEditOrder) {
                    analytics.logEvent("reschedule_oder_requested")
                    // Example: initial start times {1: 08:00, 2: 10:00} and current times {1:
                    // 08:00, 2: 11:00} give changedItemIds [2]. Null ids are dropped.
                    val currentSlots = buildOrderSummary.items.associate {
                        it.id to it.startTime
                    }
                    val initialSlots = orderModel.initialOrder?.items?.associate {
                        it.id to it.startTime
                    }
                    // Ids of the items whose start time was changed
                    val changedItemIds = currentSlots.keys.mapNotNull { id ->
                        id?.takeIf { currentSlots[it] != initialSlots?.get(it) }
                    }
                    // The result is observed on the fragment's view lifecycle, so observation
                    // stops with the view. PresenterObserver is given 0 on this path and 1 for a
                    // new order.
                    summaryRepository.checkOrderAvailability(buildOrderSummary, changedItemIds).observe(
                        (view as CreateOrderSummaryFragment).viewLifecycleOwner,
                        PresenterObserver(this, 0)
                    )
                } else {
                    summaryRepository.placeOrder(buildOrderSummary).observe(
                        ((view as CreateOrderSummaryFragment).viewLifecycleOwner),
                        PresenterObserver(this, 1)
                    )
                }
            }
            return
        }

        // Opens the order item editor without an ORDER_ITEM, unlike EditMix, which passes the item
        // to edit.
        if (action is SummaryAction.AddMix) {
            (view as CreateOrderSummaryFragment).findNavController().navigate(
                R.id.action_createOrderSummaryFragment_to_editOrderItem,
                bundleOf(
                    "editOrderItem" to true,
                )
            )
            return
        }
    }

    /**
     * Rebuilds every summary row from the view model and publishes them in one assignment to
     * uiStateFlow. One mix row is built per cart item first. Without an order summary, no mix rows
     * are made and the method returns before publishing. isForced is passed through unchanged to
     * the place-order row.
     */
    fun rebuildItems(isForced: Boolean) {
        val items = orderModel.cartItems.value ?: emptyList()
        val list1 = ArrayList<SummaryRow>()
        // index is 1-based, so items.size == index marks the last item's row.
        items.forEachIndexed { i, orderItem ->
            val index = i + 1
            // Every cart item must have a start time here; a null one throws.
            val formattedStartTime = itemTextFormatter.formatDateTimeInDefaultZone(
                orderItem.startTime!!
            )
            val formattedVolume = itemValidator.formatVolume(
                orderItem.settings,
                orderItem.settings.unit
            )
            val unit = orderItem.product?.uom?.getAbbreviatedText(strings)
            val description = orderItem.product?.description
            // A site-specific item value, when found, replaces the product description as the
            // subtitle.
            val value = orderItemChecker.findMatchingItemValue(
                site = OrderSummaryHelper.getOrderSummary(this),
                product = orderItem.product
            )
            val subtitle = value ?: description
            val user = orderModel.user
            // The second text line depends on region and site value. In a standalone region it
            // shows the sales code and classification joined by a newline, or the no-mix-code text
            // when both are missing or blank. Otherwise it shows the description and unit when a
            // site value was found, and the unit alone when none was.
            val unit2 = run {
                if (user?.region?.isStandAlone == true) {
                    listOfNotNull(
                        orderItem.product?.salesCode,
                        orderItem.product?.classification2
                    ).joinToString("\n")
                        .takeIf { !it.isBlank() }
                        ?: strings.getString(R.string.common_noMixCode)
                } else if (value != null) {
                    "$description\n$unit"
                } else {
                    unit
                }
            }

            val orderSummary = OrderSummaryHelper.getOrderSummary(this)
            // Mix rows need the order summary; without it the row is null and is not added.
            val liveData = if (orderSummary != null) {
                // A blank slump shows no slump line, the same as a null slump.
                val slump = orderItem.slump?.let { slumpValue ->
                    if (slumpValue.isBlank()) return@let null
                    formatPayloadDetail(
                        R.string.kMapp_text_slump,
                        slumpValue
                    )
                }

                // Additions without a product description are dropped. Each remaining row is
                // flagged unavailable when the job site has no matching item.
                val additives = orderItem.additions.mapNotNull { addition ->
                    addition.product?.description?.let { name ->
                        AdditiveRow(name, !OrderUiUtils.hasMatchingJobSiteItem(addition, orderSummary))
                    }
                }.sortedWith(AdditiveRowComparator())

                // A single additive is shown in the header, highlighted when unavailable
                val additiveText = when {
                    additives.isEmpty() -> null
                    // With one additive, the title and name are joined, and the name is colored
                    // with the attention color when unavailable. With several, only the title is
                    // shown here and the names go in the list.
                    additives.size == 1 -> {
                        val additive = additives.first()
                        val additiveName = SpannableString(additive.name)
                        if (additive.isUnavailable) {
                            val color = ResourcesCompat.getColor(
                                view.getResources(),
                                R.color.app_attentionHighlight,
                                null
                            )
                            additiveName.setSpan(
                                ForegroundColorSpan(color),
                                0,
                                additiveName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        val additiveTitle = SpannableString(formatPayloadDetail(R.string.kMapp_text_additive, null))
                        SpannableString(TextUtils.concat(additiveTitle, additiveName))
                    }
                    else -> SpannableString(formatPayloadDetail(R.string.kMapp_text_additive, null))
                }

                // Example: sorted additives [a unavailable, b, c unavailable, d] give a last index
                // of 2 and a split of 3, so the list becomes [a, b, c, error, d]. With a single
                // additive, the list is just the error row, because its name is already in the
                // header line.
                val lastUnavailableIndex = additives.indexOfLast { it.isUnavailable }
                val additiveItems = if (lastUnavailableIndex >= 0) {
                    val errorItems = listOf(
                        AdditiveErrorRow(strings.getString(R.string.common_errorText_notAvailableForJobsite))
                    )
                    if (additives.size != 1) {
                        // The error goes right after the last unavailable additive
                        val splitIndex = lastUnavailableIndex + 1
                        additives.take(splitIndex) + errorItems + additives.takeLast(additives.size - splitIndex)
                    } else {
                        errorItems
                    }
                } else {
                    additives
                }

                // With no additives the list is empty and all() returns true, so this flag is also
                // true in that case.
                val showAdditiveList = additiveItems.size > 1 || additiveItems.all { it is AdditiveErrorRow }

                // For an item without a quantity limit, spacing shows "-". It uses the delivery
                // rate label for users who can write quantity per hour and the spacing label for
                // others. A quantity-per-hour item shows its rate, or zero if unset. Any other
                // item shows its spacing minutes followed by the minutes abbreviation.
                val isSpacingMissing = !OrderUiUtils.isQuantityLimited(orderItem)
                val spacingText = if (isSpacingMissing) {
                    if (OrderUiUtils.hasQtyPerHourWrite(orderModel.user)) {
                        formatPayloadDetail(R.string.kMapp_text_deliveryRate, "-")
                    } else {
                        formatPayloadDetail(R.string.kMapp_text_spacingOrUnloadTime, "-")
                    }
                } else if (orderItem.spacingType == PourSpacing.QTY_PER_HOUR) {
                    formatPayloadDetail(
                        R.string.kMapp_text_qtyPerHour,
                        itemValidator.formatQuantity(
                            orderItem.qtyPerHour ?: BigDecimal.ZERO,
                            orderItem.settings.unit,
                            true
                        )
                    )
                } else {
                    formatPayloadDetail(R.string.kMapp_text_spacingOrUnloadTime, orderItem.spacingMinutes.toString()) +
                            " " + strings.getString(R.string.common_minutesAbbreviation)
                }

                // The pour method and pour element are looked up by key among the repository's
                // options. An unknown or null key shows "-".
                val pourMethod = summaryRepository.getDeliveryOptions().firstOrNull {
                    it.key == orderItem.pourMethodKey
                }
                val pourMethodText = formatPayloadDetail(
                    R.string.kMapp_text_pouringMode,
                    pourMethod?.displayName(strings) ?: "-"
                )

                val pourElement = summaryRepository.getLineItems().firstOrNull {
                    it.key == orderItem.pourElementKey
                }
                val selectElementsString = formatPayloadDetail(
                    R.string.kMapp_text_elementsToPour,
                    pourElement?.displayName(strings) ?: "-"
                )
                val nothingSelectedString = formatPayloadDetail(
                    R.string.kMapp_text_nothingSelected, null
                )

                // Eligibility here uses the same formatter check that buildOrderSummary uses to
                // apply the pump defaults.
                val isOrderItemEligibleToPlace = itemValidator.isOrderItemEligible(
                    orderItem,
                    OrderSummaryHelper.getOrderSummary(this)
                )

                val editIsAvailable = OrderUiUtils.isEditable(
                    orderItem.product,
                    orderSummary,
                    orderItemChecker
                )

                // The reason is given only when the mix is not editable. Its text depends on
                // whether the site has the general mix catalog enabled.
                val editUnavailableReason = if (!editIsAvailable) {
                    if (OrderSummaryHelper.getOrderSummary(this)?.isGeneralMixCatalogEnabled == true) {
                        strings.getString(R.string.kMapp_createNewOrderSummary_errorText_mixMustBeReselected)
                    } else {
                        strings.getString(R.string.kMapp_createNewOrderSummary_errorText_mixTypeNotAvailable)
                    }
                } else null

                // A pump item can get grout only when no earlier eligible item is left without a pump
                val isPumpGroutAvailable = if (!RegionUtils.isRestricted(orderModel.user?.region)) {
                    val hasGroutWrite =
                        orderModel.user?.permissions?.contains(UserPermission.GROUT_WRITE) == true
                    // Grout needs an unrestricted region, the grout write permission, an editable
                    // mix, an item that is not already eligible, and the pump pour method.
                    if (hasGroutWrite && editIsAvailable && !isOrderItemEligibleToPlace &&
                        orderItem.pourMethodKey == "pump"
                    ) {
                        // Walks the earlier items. An eligible non-pump item opens one slot, and a
                        // pump item closes one, never going below zero. Example: for [eligible A,
                        // pump B, pump C], B sees a count of 1, so no grout is offered. C sees 1
                        // and then 0, so grout is offered.
                        var openItems = 0
                        for (previous in 0 until i) {
                            if (items[previous].pourMethodKey == "pump") {
                                openItems--
                                openItems = maxOf(0, openItems)
                                continue
                            }
                            if (itemValidator.isOrderItemEligible(
                                    items[previous],
                                    OrderSummaryHelper.getOrderSummary(this)
                                )
                            ) {
                                openItems++
                            }
                        }
                        openItems == 0
                    } else {
                        false
                    }
                } else {
                    false
                }

                // Edit orders get MixItem. New orders get CreateOrderMixItem, which adds the
                // grout, edit-reason and missing-field flags. The pour method or element counts as
                // missing only when the item is not eligible and its key is null.
                if (orderModel.isEditOrder) {
                    MixItem(
                        formattedStartTime,
                        formattedVolume,
                        subtitle,
                        unit2,
                        slump,
                        spacingText,
                        pourMethodText,
                        selectElementsString,
                        nothingSelectedString,
                        isOrderItemEligibleToPlace,
                        additiveText,
                        additiveItems,
                        showAdditiveList,
                        orderItem,
                        SummaryAction.EditMix(orderItem),
                        items.size == index
                    )
                } else {
                    CreateOrderMixItem(
                        formattedStartTime,
                        formattedVolume,
                        subtitle,
                        unit2,
                        slump,
                        spacingText,
                        pourMethodText,
                        selectElementsString,
                        nothingSelectedString,
                        isOrderItemEligibleToPlace,
                        additiveText,
                        additiveItems,
                        showAdditiveList,
                        isPumpGroutAvailable,
                        orderItem,
                        SummaryAction.EditMix(orderItem),
                        editUnavailableReason,
                        isSpacingMissing,
                        !isOrderItemEligibleToPlace && orderItem.pourMethodKey == null,
                        !isOrderItemEligibleToPlace && orderItem.pourElementKey == null,
                        items.size == index
                    )
                }
            } else {
                null
            }

            liveData?.let {
                list1.add(it)
            }
        }

        // Without an order summary nothing is published, and uiStateFlow keeps its previous rows.
        val orderSummary = OrderSummaryHelper.getOrderSummary(this) ?: return

        // Rows are added in display order: map, logistics, custom fields, mix rows, an optional
        // spacer, comment, then the place-order row.
        val rows = buildList<SummaryRow> {
            val latitude = orderModel.selectedAddress.value?.latitude
            val longitude = orderModel.selectedAddress.value?.longitude
            val location = if (latitude != null && longitude != null) {
                Location(latitude.toFloat(), longitude.toFloat())
            } else {
                null
            }
            // A default address is flagged on the map row and also disables submission further
            // down.
            val isDefaultAddress = RegionHelper.isDefault(orderModel.selectedAddress.value?.address)
            val canChooseAddress = OrderUiUtils.hasDestinationWrite(orderModel.user)
            // Zoom and map type fall back to 17 and 4 when the view model has no value.
            add(
                MapItem(
                    location?.toLatLng(),
                    canChooseAddress,
                    !isDefaultAddress,
                    isDefaultAddress,
                    orderModel.zoom.value ?: 17.0f,
                    orderModel.mapType.value ?: 4
                )
            )

            // The date header falls back to today when no date is selected.
            val formatUpper = dateFormatter.formatUpper(
                orderModel.selectedDateLive.value ?: org.threeten.bp.LocalDate.now()
            )

            // Both new and edited orders show the blank order number text in this row.
            val text2 = strings.formatString(
                R.string.common_valueFormat_orderNumber,
                strings.getString(R.string.common_blankOrderNumber)
            )

            val formattedAddress = numberFormatter.formatAddressLines(orderModel.selectedAddress.value?.address)

            // The jobsite and purchase order lines are omitted when their text is null or blank.
            val jobsite = orderSummary.name?.takeIf {
                !it.isBlank()
            }?.let {
                formatPayloadDetail(R.string.kMapp_text_jobsite, it)
            }

            val purchase = orderModel.purchaseOrder.value?.takeIf {
                !it.isBlank()
            }?.let {
                formatPayloadDetail(R.string.kMapp_text_purchaseOrder, it)
            }

            val paperlessNote = valueIfTrue(orderModel.savingState.value, ReservationBulletProvider(this@CreateOrderSummaryPresenter))

            // An edit shows a LogisticsItem built from the initial order's status, and no row at
            // all when the initial order is missing. A new order gets CreateOrderLogisticsItem.
            val dateRow: SummaryRow? = if (orderModel.isEditOrder) {
                orderModel.initialOrder?.let { initialOrder ->
                    LogisticsItem(
                        formatUpper,
                        initialOrder.status.getResourceId(),
                        initialOrder.status.getDrawableId(),
                        initialOrder.status.getColorId(),
                        text2,
                        formattedAddress,
                        jobsite,
                        purchase,
                        paperlessNote,
                        orderModel.cartItems.value?.isEmpty() == true,
                        SummaryAction.EditOrderMix.INSTANCE
                    )
                }
            } else {
                CreateOrderLogisticsItem(
                    formatUpper,
                    text2,
                    formattedAddress,
                    jobsite,
                    purchase,
                    paperlessNote,
                    orderModel.cartItems.value?.isEmpty() == true,
                    null,
                    128
                )
            }
            addIfNotNull(dateRow)

            val customFields = orderModel.attributeValues.value
            // allOptionalEmpty needs each field to be listed in the site config as non-mandatory
            // and to be blank. A field not listed makes it false, and an empty map makes it true.
            val customFieldsRow = if (customFields != null) {
                // True when every field is optional and left empty
                val allOptionalEmpty = customFields.all { (key, value) ->
                    OrderSummaryHelper.getOrderSummary(this@CreateOrderSummaryPresenter)
                        ?.siteCustomOrderFields?.get(key)?.isMandatory == false &&
                            value.value.isNullOrBlank()
                }
                // Null optional fields are hidden, and a field not listed in the site config
                // counts as optional. A null mandatory field shows "-" and is marked missing. Only
                // null counts as missing here, not blank.
                val fieldRows = customFields.mapNotNull { (key, value) ->
                    val fieldValue = value.value
                    val isMandatory = OrderSummaryHelper.getOrderSummary(this@CreateOrderSummaryPresenter)
                        ?.siteCustomOrderFields?.get(key)?.isMandatory == true
                    if (fieldValue == null && !isMandatory) {
                        null
                    } else {
                        CustomFieldRow("$key: ${fieldValue ?: "-"}", fieldValue == null && isMandatory)
                    }
                }
                // Example: rows [x, y missing, z] give a split of 2, so the list becomes [x, y,
                // error, z]. With no missing row, the plain list is used.
                val lastMissingIndex = fieldRows.indexOfLast { it.isMissing }
                val rowWithError = lastMissingIndex.takeIf { it > -1 }?.let { missingIndex ->
                    val errorRow = CustomFieldErrorRow(
                        strings.getString(R.string.kMCapp_createNewOrderSummary_errorText_pleaseProvideMandatoryValues)
                    )
                    // The error goes right after the last missing mandatory field
                    val splitIndex = missingIndex + 1
                    JobsiteFieldsItem(
                        fieldRows.take(splitIndex) + errorRow + fieldRows.takeLast(fieldRows.size - splitIndex),
                        allOptionalEmpty,
                        !orderModel.isEditOrder
                    )
                }
                rowWithError ?: JobsiteFieldsItem(fieldRows, allOptionalEmpty, !orderModel.isEditOrder)
            } else {
                null
            }
            addIfNotNull(customFieldsRow)

            // The mix rows built earlier follow the custom fields.
            addAll(list1)

            // The spacer appears only for new orders in unrestricted regions.
            if (!orderModel.isEditOrder && !RegionUtils.isRestricted(orderModel.user?.region)) {
                add(SpacerItem())
            }

            val comment = orderModel.riskAcknowledgment.value
            // An edit shows the comment only when it is not blank. A new order always gets the
            // comment row, even when the comment is empty.
            val commentRow = if (orderModel.isEditOrder) {
                comment.takeIf { it.isNotNullOrBlank() }?.let { EditAdditionalInfoItem(it) }
            } else {
                AdditionalInfoItem(comment)
            }
            addIfNotNull(commentRow)

            // An item is valid when its mix is editable for the site and it is either eligible or
            // has a pour method, a pour element and a quantity limit. Its additives must also each
            // match a job-site item.
            val allItemsValid = items.all { orderItem ->
                (orderModel.isEditOrder && orderModel.initialOrder?.items == orderModel.cartItems) ||
                        (OrderUiUtils.isEditable(
                            orderItem.product,
                            orderSummary,
                            orderItemChecker
                        ) &&
                                (itemValidator.isOrderItemEligible(orderItem, orderSummary) ||
                                        (orderItem.pourMethodKey != null && orderItem.pourElementKey != null &&
                                                OrderUiUtils.isQuantityLimited(orderItem))) &&
                                ((orderModel.isEditOrder && orderModel.initialOrder?.items == orderModel.cartItems) ||
                                        orderItem.additions.all { OrderUiUtils.hasMatchingJobSiteItem(it, orderSummary) }))
            }

            // For an edit, submission is possible only when the start time or the items differ
            // from the initial order, and never without an initial order. A new order needs at
            // least one item, all items valid, and no mandatory custom field left blank.
            val canSubmit = if (orderModel.isEditOrder) {
                val initialOrder = orderModel.initialOrder
                if (initialOrder == null) {
                    false
                } else {
                    val currentOrder = buildOrderSummary()
                    !(initialOrder.localStartTime == currentOrder.localStartTime && initialOrder.items == currentOrder.items)
                }
            } else if (items.isEmpty() || !allItemsValid) {
                false
            } else {
                (orderModel.isEditOrder &&
                        orderModel.attributeValues.value == orderModel.initialOrder?.orderCustomFields) ||
                        orderModel.attributeValues.value?.any { (key, value) ->
                            OrderSummaryHelper.getOrderSummary(this@CreateOrderSummaryPresenter)
                                ?.siteCustomOrderFields?.get(key)?.isMandatory == true &&
                                    value.value.isNullOrBlank()
                        } != true
            }

            // A default address blocks submission for both new and edited orders.
            val isSubmitEnabled = canSubmit &&
                    !RegionHelper.isDefault(orderModel.selectedAddress.value?.address)

            val itemId = if (orderModel.isEditOrder)
                strings.getString(R.string.kMCapp_updateOrderSummary_button_updateOrder)
            else
                strings.getString(R.string.kMCapp_createNewOrderSummary_button_placeOrder)

            // Only an edit shows the disabled helper text; a disabled new order keeps the
            // instruction text.
            val isUpdateDisabled = orderModel.isEditOrder && !isSubmitEnabled

            val description =
                if (isUpdateDisabled)
                    strings.getString(R.string.kMCapp_updateOrderSummary_helperText_disabledKnob)
                else
                    strings.getString(R.string.kMCapp_createNewOrderSummary_helperText_knobInstruction)

            add(
                PlaceOrderItem(
                    itemId,
                    description,
                    isSubmitEnabled,
                    isForced,
                    isUpdateDisabled
                )
            )
        }

        // A single assignment replaces the whole screen state at once.
        uiStateFlow.value = rows
    }

    companion object {
        /**
         * Exposed as a static field holding only the order-updated and back-to-requested messages.
         */
        @JvmField val SUBSCRIBED_EVENTS: List<OrderUpdateMessage> = listOf(
            OrderUpdateMessage.ORDER_UPDATED,
            OrderUpdateMessage.ORDER_UPDATED_BACK_TO_REQUESTED
        )
    }
}
