package com.eltara.k.customer.orders.details.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.activity.OrderDetailsBackStackListener
import app.activity.OrderDetailsActivityObserver
import app.annotation.IntValueAnnotation
import app.orderdetail2.OrderDetailsUiObject
import app.orders.chat.BaseSocketEventListeningActivity
import app.orders2.OrderDetailsViewModel
import app.orders2.ShowOrderOptionsSheet
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment
import javax.inject.Inject

/**
 * Order details screen: hosts the Details/Messages tabs (OrderOverviewFragment) and, on top of it,
 * the live map of an order item. The order comes from the extra EXTRA_ORDER_ID.
 */
@IntValueAnnotation(R.layout.activity_order_details)
class OrderDetailsActivity : BaseSocketEventListeningActivity() {

    @Inject lateinit var viewModelFactory: OrderDetailsViewModel.Factory

    val viewModel: OrderDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderDetailsViewModel::class.java)
    }

    override fun getRootLayout(): ConstraintLayout? = findViewById(R.id.mainContent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // The overview is added only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            showBaseFragment(OrderOverviewFragment())
        }
        supportFragmentManager.addOnBackStackChangedListener(OrderDetailsBackStackListener(this))
        showLoading()
        viewModel.orderDetailsState.observe(this, OrderDetailsActivityObserver(this))
        // Loads the order and its loads from the back end (GET v1/orders/{id}); a cached order is
        // shown at once and then updated.
        viewModel.refreshOrder()
    }

    /**
     * Shows the order number and address in the toolbar once the details are known.
     */
    fun showOrderDetails(orderDetails: OrderDetailsUiObject) {
        hideLoading()
        // The map fragment on top keeps its own title.
        if (supportFragmentManager.backStackEntryCount > 0) {
            return
        }
        findViewById<TextView>(R.id.toolbarTitle)?.text = getString(R.string.kMCapp_appBarTitle_orderNumber, orderDetails.orderNumber)
        findViewById<TextView>(R.id.toolbarSubTitle)?.text = orderDetails.orderAddress
    }

    /**
     * "Duplicate" of the options sheet: handled by the overview, which knows the shown item.
     */
    fun onDetailsSelected() {
        supportFragmentManager.fragments.filterIsInstance<OrderOverviewFragment>().firstOrNull()?.onDetailsSelected()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_details, menu)
        // Options are offered on the details page only, not on the map above it.
        menu?.findItem(R.id.actionOrderOptions)?.isVisible = supportFragmentManager.backStackEntryCount == 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionOrderOptions -> {
                ShowOrderOptionsSheet(this).invoke()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, orderId: String, orderItemId: String? = null): Intent {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("EXTRA_ORDER_ID", orderId)
            intent.putExtra("EXTRA_ORDER_ITEM_ID", orderItemId)
            return intent
        }

        /**
         * Opens the details with the Messages tab selected.
         */
        @JvmStatic
        fun createMessagesIntent(context: Context, orderId: String): Intent {
            val intent = createIntent(context, orderId, null)
            intent.putExtra("OPEN_CHAT", true)
            return intent
        }
    }
}
