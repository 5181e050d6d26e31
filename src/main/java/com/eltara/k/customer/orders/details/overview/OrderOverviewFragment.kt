/*
 * Shows one order as a two-page pager, with order details on page 0 and the chat on page 1, and
 * keeps a tab strip, tab colours, a chat broadcast receiver and the host activity's socket service
 * in step with the page on screen. The lateinit dependencies must be assigned before the view is
 * created, because onViewCreated and onPageSelected read them at once. Two visited flags, set as
 * pages are shown and never cleared, decide which view-model cleanup runs on page changes and in
 * onDestroyView. Rescheduling opens the create-order screen with request code 51, and
 * onActivityResult turns its result into a snackbar.
 */
package com.eltara.k.customer.orders.details.overview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.R
import com.eltara.k.customer.databinding.FragmentOrderDetailsOverviewBinding
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity
import android.widget.TextView
import analytics.AnalyticsTracker
import binding.viewBinding
import cancelorder.CancelOrderClickListener
import app.orderdetail.DismissClickListener
import app.order5.OrderDialogShowListener
import app.order5.OrderOverviewObserver
import app.createorder.logistics.OrderLogistics
import network.NetworkStateMonitor
import network.SuccessResult
import network.ViewState
import network.getValueOrNull
import app.orders2.OrderDetailsViewModel
import order.isAllUsersSelected
import order.toOrderFilter
import app.orders.actions.OrderItemActionHandler
import app.orders.actions.DuplicateOrderCoroutine
import app.orderdetail2.OrderItemsPagerAdapter
import app.ordermessages.OrderMessagesHost
import app.orders.options.OrderOptionsActions
import app.order.api.OrderUpdateMessage
import app.user.UserRepository
import ui.feedback.SnackbarHelper
import app.util2.ContextHolder
import app.util2.DialogFactory
import app.util2.KeyboardUtils
import app.util2.AppLogger

class OrderOverviewFragment : BaseFragment(), ViewPager.OnPageChangeListener, OrderOptionsActions {

    /**
     * onCreateView builds a separate binding only to return the root view; every later access to
     * the tabs and the pager goes through this property.
     */
    val binding: FragmentOrderDetailsOverviewBinding by viewBinding(FragmentOrderDetailsOverviewBinding::bind)

    lateinit var customerAnalyticsService: AnalyticsTracker

    /**
     * Both flags are set to true the first time their page is shown and nothing here resets them,
     * so once set they stay true for the life of the fragment instance.
     */
    private var messagesTabSelected = false
    private var detailsTabSelected = false

    lateinit var orderDetailsViewModel: OrderDetailsViewModel

    lateinit var localBroadcastManagerWrapper: ContextHolder
    /**
     * Mirrors whether broadcastReceiver is registered with LocalBroadcastManager, so a repeated
     * register or unregister only logs a warning instead of touching the manager.
     */
    private var receiverRegistered = false
    lateinit var orderMessagesViewModel: OrderMessagesHost
    lateinit var alertDialogBuilderWrapper: DialogFactory
    lateinit var userRepository: UserRepository

    lateinit var networkStateHelper: NetworkStateMonitor

    lateinit var snackbarUtils: SnackbarHelper

    /**
     * A single receiver instance is kept so that unregistering passes exactly the object that was
     * registered.
     */
    private val broadcastReceiver = NewNotificationReceiver()

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     * The count is fixed at two: position 1 builds the chat page and any other position builds the
     * details page.
     */
    inner class OrderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2
        override fun getItem(position: Int): Fragment = when (position) {
            1 -> OrderMessagesFragment()
            else -> {
                // The item id comes from the host activity's intent and is passed on as an
                // argument. When the extra is absent, the bundle holds a null string under the
                // same key.
                val orderItemId = this@OrderOverviewFragment.activity?.intent?.getStringExtra("EXTRA_ORDER_ITEM_ID")
                OrderDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("EXTRA_ORDER_ITEM_ID", orderItemId)
                    }
                }
            }
        }
    }

    /**
     * BroadcastReceiver-based listener to get new order message notifications.
     */
    class NewNotificationReceiver : BroadcastReceiver() {
        /**
         * Currently only for logging.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            AppLogger.debug("UI", "New notification broadcast received")
        }
    }

    companion object

    /**
     * Read-only views of the lateinit fields; reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    val snackbarHelper: SnackbarHelper
        get() = snackbarUtils

    /**
     * Public entry to the same snackbar shown after a change request, whose action button switches
     * to the chat tab.
     */
    fun showChangeRequestSent() {
        showOrderRequestSentSnackbar()
    }

    /**
     * Gives null when the details state holds no value yet, or when that value has no order
     * number.
     */
    fun getOrderNumber(): String? {
        return orderDetailsViewModel.orderDetailsState.getValueOrNull()?.orderNumber
    }

    /**
     * Despite its name, this starts a duplicate-order flow. It walks from the details child
     * fragment to its item pager, then to the current item fragment, which it finds by the tag "f"
     * plus the page index (page 2 gives "f2"). If any link in that chain is missing, it returns
     * without doing anything.
     */
    override fun onDetailsSelected() {
        val orderDetailsFragment = childFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().firstOrNull()

        val pager = orderDetailsFragment?.orderItemViewPager
        if (orderDetailsFragment != null && pager != null) {
            val adapter = pager.adapter
            if (adapter is OrderItemsPagerAdapter) {
                val orderItemFragment = orderDetailsFragment.childFragmentManager.findFragmentByTag(
                    "f" + pager.currentItem.toLong()
                ) as? OrderDetailOrderItemFragment

                if (orderItemFragment != null) {
                    // The cast is unchecked, so the item fragment's presenter must implement
                    // OrderItemActionHandler, or this throws ClassCastException.
                    val presenter = orderItemFragment.getPresenter() as OrderItemActionHandler
                    presenter.resourceProvider.trackEvent("duplicate_order")

                    AppLogger.info("UI", "New order via duplicate button")

                    val orderSite = presenter.orderRepository.getOrderSite()
                    if (orderSite != null) {
                        val order = presenter.orderRepository.getOrder()
                        if (order != null) {
                            (presenter.view as OrderDetailOrderItemFragment).viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                DuplicateOrderCoroutine(presenter, order, orderSite).run()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 1 highlights the chat tab and any other value highlights the details tab. The
     * method returns without changes when the fragment has no context.
     */
    private fun updateTabColors(tabPosition: Int) {
        val context = context ?: return

        val activeColor = ContextCompat.getColor(context, R.color.app_brandingExtraLight)
        val inactiveColor = ContextCompat.getColor(context, R.color.app_brandingExtraLight60)

        if (tabPosition == 1) {
            binding.tabs.getTabAt(0)?.customView?.tabTitle?.setTextColor(inactiveColor)
            binding.tabs.getTabAt(1)?.customView?.tabTitle?.setTextColor(activeColor)
        } else {
            binding.tabs.getTabAt(1)?.customView?.tabTitle?.setTextColor(inactiveColor)
            binding.tabs.getTabAt(0)?.customView?.tabTitle?.setTextColor(activeColor)
        }
    }

    /**
     * Reads the pager through the binding, so it is only valid while the view exists.
     */
    private fun isMessagesTabSelected() = binding.pager.currentItem == 1

    /**
     * True while the chat is not the page on screen.
     */
    fun isCollapsed(): Boolean = !isMessagesTabSelected()

    /**
     * The action name carries the order id, so "123" gives "INCOMING_CHAT_FOR_ORDER_123". Without
     * the extra, string concatenation yields "INCOMING_CHAT_FOR_ORDER_null".
     */
    private fun registerBroadcastReceiver() {
        if (receiverRegistered) {
            AppLogger.warn("UI", "Tried to register broadcast receiver but already registered")
            return
        }
        receiverRegistered = true

        val orderId = activity?.intent?.getStringExtra("EXTRA_ORDER_ID")
        val filter = IntentFilter("INCOMING_CHAT_FOR_ORDER_" + orderId)
        LocalBroadcastManager.getInstance(localBroadcastManagerWrapper.context)
            .registerReceiver(broadcastReceiver, filter)
    }

    private fun showOrderRequestSentSnackbar() {
        snackbarUtils.showSnackbarInFragment(
            activity,
            getString(R.string.common_snackbarText_requestHasBeenSent),
            getString(R.string.common_snackbarLink_show),
        ) {
            switchToChatTab()
        }
    }

    private fun switchToChatTab() {
        binding.tabs.getTabAt(1)?.select()
    }

    private fun unregisterBroadcastReceiver() {
        if (!receiverRegistered) {
            AppLogger.warn("UI", "Tried to unregister broadcast receiver but was not registered")
            return
        }
        receiverRegistered = false
        LocalBroadcastManager.getInstance(localBroadcastManagerWrapper.context).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Runs after the TabLayout sync listener added earlier in onViewCreated. Showing the chat
     * starts the receiver and the socket and refreshes messages, while leaving it stops both,
     * clears chat input if the chat was visited, and hides the keyboard. Tab colours are updated
     * last for either branch.
     */
    override fun onPageSelected(position: Int) {
        // The raw page index, 0 or 1, is written into this view-model field.
        orderDetailsViewModel.pendingRequestCount = position

        when (position) {
            1 -> {
                AppLogger.info("UI", "User selected the 'Messages' tab")

                registerBroadcastReceiver()
                messagesTabSelected = true
                // Unread indicators are removed only if the details page has been visited before.
                if (detailsTabSelected) {
                    orderDetailsViewModel.removeUnreadPayloadIndicatorsFromOrderItem()
                }

                // Turn on socketservice
                activity?.let { activity ->
                    if (activity is OrderDetailsActivity) {
                        val socketLifeCycle = activity.socketConnection.socketService
                        socketLifeCycle?.isStarted = true
                    }
                }

                orderMessagesViewModel.refreshOrder()
            }
            else -> {
                unregisterBroadcastReceiver()
                detailsTabSelected = true

                if (messagesTabSelected) {
                    orderMessagesViewModel.clearInput()
                }

                // Turn off socketservice
                activity?.let { activity ->
                    if (activity is OrderDetailsActivity) {
                        val socketLifeCycle = activity.socketConnection.socketService
                        socketLifeCycle?.isStarted = false
                    }
                }
                KeyboardUtils.hideKeyboard(activity)
            }
        }

        updateTabColors(position)
    }

    /**
     * Returns without a dialog when the fragment is detached. Confirm is handled by
     * CancelOrderClickListener, which receives this fragment, and discard by DISMISS_OVERVIEW. The
     * builder is fully configured before create() builds the dialog.
     */
    override fun onCancelOrder() {
        val context = context ?: return

        val dialog = alertDialogBuilderWrapper.create(context).apply {
            setTitle(R.string.common_dialog_titile_cancelThisOrder)
            setPositiveButton(
                R.string.common_dialog_button_confirm,
                CancelOrderClickListener(this@OrderOverviewFragment)
            )
            setNegativeButton(R.string.common_dialog_button_discard, DismissClickListener.DISMISS_OVERVIEW)
        }.create()
        dialog.setOnShowListener(OrderDialogShowListener(dialog, context))
        dialog.show()
    }

    override fun onRescheduleOrder() {
        // Returns when the view model has no order loaded.
        val order = orderDetailsViewModel.getOrder() ?: return
        // Uses the fragment's lifecycle scope rather than the view's, so the launch waits until
        // the fragment is started.
        lifecycleScope.launchWhenStarted {
            val address = orderDetailsViewModel.getAddressFromOrderOrJobSite(order.jobSiteId, order.address, order.location)
            // Bundles site, resolved address, purchase order, start date and reservation flag for
            // the edit screen; the date is null when the order has no local start time.
            val orderLogistics = OrderLogistics(
                orderDetailsViewModel.getOrderSite(),
                address,
                order.purchaseOrder,
                order.localStartTime?.toLocalDate(),
                order.isReservation
            )
            val intent = Intent(activity, CreateOrderActivity::class.java)
            intent.putExtra("EXTRA_KEY_EDIT_ORDER", order)
            intent.putExtra("EXTRA_KEY_ORDER_LOGISTICS", orderLogistics)
            // Code 51 is the value onActivityResult checks for.
            startActivityForResult(intent, 51)
            activity?.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out)
        }
    }

    /**
     * Only code 51 with RESULT_OK is handled, so cancelled edits show nothing. A SuccessResult
     * whose value is an OrderUpdateMessage picks the matching snackbar, and any other value maps
     * to the null branch with no snackbar. A missing extra, or one that is not a SuccessResult,
     * shows the cannot-be-updated message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 51) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val orderUpdateResult = data?.getSerializableExtra("EXTRA_KEY_ORDER_RESULT") as? ViewState<*>
                    if (orderUpdateResult is SuccessResult<*>) {
                        when (orderUpdateResult.value as? OrderUpdateMessage) {
                            OrderUpdateMessage.ORDER_UPDATED -> snackbarUtils.showSnackbarInFragment(
                                activity,
                                getString(R.string.common_snackbarText_orderUpdated),
                            )
                            OrderUpdateMessage.ORDER_UPDATED_BACK_TO_REQUESTED -> snackbarUtils.showSnackbarInFragment(
                                activity,
                                getString(R.string.common_snackbarText_orderUpdatedAndBackToRequested),
                            )
                            OrderUpdateMessage.ORDER_CHANGE_REQUEST_SENT -> {
                                showOrderRequestSentSnackbar()
                            }
                            null -> {}
                        }
                    } else {
                        snackbarUtils.showSnackbarInFragment(
                            activity,
                            getString(R.string.common_snackbarText_orderCantBeUpdated),
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderDetailsOverviewBinding.bind(inflater.inflate(R.layout.fragment_order_details_overview, container, false)).root

    /**
     * Cleanup runs before super.onDestroyView, and only for pages that were actually visited.
     */
    override fun onDestroyView() {
        if (messagesTabSelected) {
            orderMessagesViewModel.clearInput()
        }
        if (detailsTabSelected) {
            orderDetailsViewModel.removeUnreadPayloadIndicatorsFromOrderItem()
        }
        super.onDestroyView()
    }

    /**
     * If the chat page was not showing, the receiver is not registered and the call only logs a
     * warning.
     */
    override fun onPause() {
        unregisterBroadcastReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, so the receiver is registered only while the fragment is resumed and
        // the chat page is current.
        if (isMessagesTabSelected()) {
            // When returning to the Fragment, register the receiver
            registerBroadcastReceiver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagerAdapter = OrderPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        // The two listeners keep pager and tabs in sync in both directions. This fragment is added
        // after the tab listener, so the tab selection has already moved when onPageSelected runs.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))
        binding.pager.addOnPageChangeListener(this)

        // Tabs come from the layout; if fewer than two exist, the null-safe calls below skip the
        // missing ones.
        for (i in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(i)?.setCustomView(R.layout.tab_with_badge_counter)
        }

        binding.tabs.getTabAt(0)?.customView?.tabTitle?.text = getString(R.string.kMCapp_orderDetail_tab_details)
        binding.tabs.getTabAt(1)?.customView?.tabTitle?.text = getString(R.string.kMCapp_orderDetail_tab_messages)

        // The pager starts on page 0, and onPageSelected is not called for that first page, so the
        // colours are set here.
        updateTabColors(0)

        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed. Each gets this fragment and a distinct index.
        orderDetailsViewModel.orderNotificationCountLiveData.observe(viewLifecycleOwner, OrderOverviewObserver(this, 0))
        orderDetailsViewModel.orderDetailsState.observe(viewLifecycleOwner, OrderOverviewObserver(this, 1))
        orderDetailsViewModel.cancelOrderState.observe(viewLifecycleOwner, OrderOverviewObserver(this, 2))

        val intent = activity?.intent

        // Open the tab of notification type
        if (intent?.extras != null) {

            val notificationType = intent.extras?.getString("type")

            if (!notificationType.isNullOrEmpty()) {
                AppLogger.info("UI", "App got started via Push Notification, notificationType:", notificationType)

                when (notificationType) {
                    "new_chat_message" -> {
                        AppLogger.info("UI", "Switching to 'Messages' tab")
                        switchToChatTab()

                        val siteId = activity?.intent?.getStringExtra("site_id")
                        if (siteId != null) {
                            val filter = userRepository.userLiveData.value
                                ?.userPreferences?.let { it.toOrderFilter() }

                            if (filter != null) {
                                val orderedByUserId = activity?.intent?.getStringExtra("ordered_by_user_id")
                                // && binds tighter than ||, so the hidden-order snackbar shows
                                // when the site is outside the filter, or when not all users are
                                // selected, the orderer is not selected, and the exemption for
                                // unknown profiles with a null orderer does not apply. Example:
                                // site included, selected users {"a"}, orderer "b" gives the
                                // snackbar.
                                if (!filter.selectedSiteIds.contains(siteId) ||
                                    !filter.isAllUsersSelected() && !filter.selectedUserIds.contains(orderedByUserId) &&
                                    !(filter.includeUnknownProfiles && orderedByUserId == null)) {
                                    AppLogger.info("UI", "Showing order hidden snackbar")
                                    snackbarUtils.showSnackbarInFragment(activity, getString(R.string.kMCapp_snackbarText_hiddenOrder))
                                }
                            }
                        }
                    }
                }
            }

            // Without OPEN_CHAT, the details page counts as visited here, even when a chat
            // notification above has already switched to the chat tab.
            if (intent.getBooleanExtra("OPEN_CHAT", false)) {
                switchToChatTab()
            } else {
                detailsTabSelected = true
            }
        }
    }

    /**
     * Both scroll callbacks are required by OnPageChangeListener and are left empty on purpose.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}

/**
 * Looks up the title view inside a tab's custom view; this is null when the view has no tabTitle
 * child.
 */
private val View.tabTitle: TextView?
    get() = findViewById(R.id.tabTitle)

/**
 * Snackbar over the activity's content, with an optional action.
 */
private fun SnackbarHelper.showSnackbarInFragment(activity: FragmentActivity?, message: String, actionText: String? = null, onActionClicked: () -> Unit = {}) {
    // Returns silently when there is no activity. The snackbar is anchored to the activity's root
    // content view, and fixed extra arguments are passed to showSnackbarOnView.
    val content = activity?.findViewById<View>(android.R.id.content) ?: return
    showSnackbarOnView(content, message, actionText, false, -1, onActionClicked)
}
