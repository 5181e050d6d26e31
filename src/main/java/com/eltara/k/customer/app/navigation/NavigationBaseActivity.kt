/*
 * Wraps each subclass layout in a shared frame with a left drawer menu, and a toolbar whose
 * navigation icon animates between two states and carries a notification badge. setContentView
 * builds the frame, binds views, sets up the toolbar and attaches the menu click actions. onCreate
 * then sets which menu items are visible and selected from the user's permissions and role, and
 * observes the menu view model's indicator streams. Back presses and home taps close an open
 * drawer first, then pop the fragment back stack, and finish the activity only when navigation is
 * disabled. Views looked up by id are kept in a map for reuse.
 */
package com.eltara.k.customer.app.navigation

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import app.activity.DrawerArrowAnimatorListener
import app.orders.OrderCollectionHelper
import app.orders.chat.BaseSocketEventListeningActivity
import app.di3.ProviderViewModelFactory
import app.navigation.menu.BadgeView
import app.navigation.menu.ClearNotificationsAction
import app.navigation.menu.MenuNotificationIndicators
import app.navigation.menu.MenuViewModel
import app.navigation.menu.NavigationIndicatorObserver
import app.navigation.menu.NewOrderAction
import app.navigation.menu.OpenAccountAction
import app.navigation.menu.OpenAddUsersAction
import app.navigation.menu.OpenArchiveAction
import app.navigation.menu.OpenOrdersAction
import app.navigation.menu.OpenReportAction
import api.dto.CustomerAccessLevel
import api.dto.UserPermission
import analytics.AnalyticsTracker
import com.eltara.k.common.app.setOnClick
import com.eltara.k.customer.R
import com.eltara.k.customer.account.ui.AboutActivity
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.report.ReportActivity

abstract class NavigationBaseActivity : BaseSocketEventListeningActivity(), FragmentManager.OnBackStackChangedListener {
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @Inject lateinit var viewModelFactory: ProviderViewModelFactory<MenuViewModel>
    @Inject lateinit var orderCollectionHelper: OrderCollectionHelper
    /**
     * Created in setupActionBar. Its progress is 0 while the drawer can be opened and 1 while a
     * back action applies, and updateNavigationIndicator animates between the two.
     */
    lateinit var drawerArrowDrawable: BadgeView

    @Inject lateinit var customerAnalyticsService: AnalyticsTracker

    /**
     * Built on first access, so viewModelFactory must already be injected by then.
     */
    val viewModel: MenuViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MenuViewModel::class.java]
    }

    abstract fun isNavigationEnabled(): Boolean

    /**
     * The lookups below run after super.onCreate returns, so the layout must already be set by
     * then; the views read with !! throw if they are missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigationFragmentManager()?.addOnBackStackChangedListener(this)
        findCachedView(R.id.menuNewOrderButton)!!.isVisible = canWriteOrders()
        findCachedView(R.id.menuItemArchive)!!.isVisible = canReadArchive()
        findCachedView(R.id.menuItemArchiveContainer)?.isVisible = canReadArchive()
        findCachedView(R.id.menuItemReport)!!.isVisible = canReadReport()
        // The add-users entry depends on the admin role, not on a permission; a user that has not
        // loaded yet hides it.
        findCachedView(R.id.menuItemAddUser)!!.isVisible = userRepository.get().getUserLiveData().value?.roles?.contains(CustomerAccessLevel.CUST_ADMIN) == true
        // The read-only notice appears only when the user has none of the three permissions.
        findCachedView(R.id.menuItemReadOnly)?.isVisible = !canWriteOrders() && !canReadArchive() && !canReadReport()
        // The description copies the notice's visibility, and is GONE when the notice view is
        // absent.
        findCachedView(R.id.menuItemReadOnlyDescription)?.visibility = findCachedView(R.id.menuItemReadOnly)?.visibility ?: View.GONE

        viewModel.setCurrentOrdersHidden(this is CurrentOrdersActivity)
        viewModel.setArchivedOrdersHidden(this is ArchiveOrdersActivity)

        findCachedView(R.id.menuItemOrdersContainer)?.isSelected = this is CurrentOrdersActivity
        findCachedView(R.id.menuItemArchiveContainer)?.isSelected = this is ArchiveOrdersActivity
        findCachedView(R.id.menuItemReport)?.isSelected = this is ReportActivity
        findCachedView(R.id.menuItemSettings)?.isSelected = this is AboutActivity

        // Set by startActivityFromMenu; a launch from anywhere else reads false.
        val isStartedFromMenu = intent?.getBooleanExtra("IS_STARTED_FROM_MENU", false) ?: false

        // Opened from the menu: show the drawer open at once, without animation
        if (isStartedFromMenu && savedInstanceState == null) {
            val leftDrawer = findViewById<View>(R.id.left_drawer)
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(leftDrawer, false)
        }
        viewModel.menuIndicators.observe(this, NavigationIndicatorObserver(this, 0))
        viewModel.responseTime.observe(this, NavigationIndicatorObserver(this, 1))
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        closeLeftDrawer(true)
    }

    override fun onBackPressed() {
        // With navigation disabled the drawer is not queried and counts as closed.
        val isLeftDrawerOpen = if (isNavigationEnabled()) {
            val leftDrawer = findViewById<View>(R.id.left_drawer)
            findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(leftDrawer)
        } else {
            false
        }
        if (isLeftDrawerOpen) {
            closeLeftDrawer(enableAnimation = true)
        } else {
            navigateBack()
        }
    }

    override fun onBackStackChanged() {
        updateNavigationIndicator()
    }

    /**
     * Home acts as back when there is no drawer, navigation is off or a fragment is stacked.
     * Otherwise it opens the drawer and still falls through to super for the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findViewById<View>(R.id.baseContentViewStub)?.requestFocus()
            if (findViewById<View>(R.id.left_drawer) == null
                    || !isNavigationEnabled() || hasBackStackEntries()) {
                onBackPressed()
                return true
            }
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(findViewById<View>(R.id.left_drawer))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The subclass layout replaces the stub inside navigation_base and takes the id mainContent.
     * Binding runs on the decor view after super.setContentView, so the toolbar can be found.
     * setupActionBar must run before onBackStackChanged, because the latter reads the lateinit
     * drawerArrowDrawable.
     */
    override fun setContentView(layoutResID: Int) {
        val baseContentView = layoutInflater.inflate(R.layout.navigation_base, null, false)
        val stub = baseContentView.findViewById<ViewStub>(R.id.baseContentViewStub)
        stub.layoutResource = layoutResID
        stub.inflatedId = R.id.mainContent
        stub.inflate()
        super.setContentView(baseContentView)

        ButterKnife.bind(this, window.decorView)
        setupActionBar(isNavigationEnabled())
        onBackStackChanged()
        if (isNavigationEnabled()) {
            findCachedView(R.id.clearNotifications)?.let {
                it.setOnClick(ClearNotificationsAction(this))
            }
            findCachedView(R.id.menuItemOrdersContainer)?.setOnClick(OpenOrdersAction(this))
            findCachedView(R.id.menuItemArchiveContainer)?.setOnClick(OpenArchiveAction(this))
            findCachedView(R.id.menuItemReport)?.setOnClick(OpenReportAction(this))
            findCachedView(R.id.menuItemSettings)?.setOnClick(OpenAccountAction(this))
            findCachedView(R.id.menuItemAddUser)?.setOnClick(OpenAddUsersAction(this))
            findCachedView(R.id.menuNewOrderButton)?.setOnClick(NewOrderAction(this))
        }
    }

    /**
     * Both branches return an animator, but it runs only if an action bar exists. For example,
     * with navigation enabled and one fragment pushed, progress animates from 0 to 1 over 350 ms;
     * popping it animates back to 0.
     */
    private fun updateNavigationIndicator() {
        val backStackEntries = hasBackStackEntries()
        val hasViewForBackStack = backStackEntries || !isNavigationEnabled()
        val iconValueAnimator: ValueAnimator? = when {
            hasViewForBackStack -> {
                supportActionBar?.run {
                    setDisplayShowHomeEnabled(true)
                }
                ValueAnimator.ofFloat(drawerArrowDrawable.progress, 1f)
            }
            else -> {
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }
                ValueAnimator.ofFloat(drawerArrowDrawable.progress, 0f)
            }
        }

        supportActionBar?.let {
            iconValueAnimator?.run {
                interpolator = DecelerateInterpolator()
                addUpdateListener(DrawerArrowAnimatorListener(this@NavigationBaseActivity))
                duration = 350
                start()
            }
        }

        // The badge is re-applied because its text and dot depend on the same back-stack state.
        viewModel.menuIndicators.value?.let { applyBadgeState(it) }
    }

    fun setupActionBar(enableDrawerIndicator: Boolean) {
        setSupportActionBar(toolbar)
        drawerArrowDrawable = BadgeView(supportActionBar?.themedContext ?: this)
        // The starting value matches the target that updateNavigationIndicator computes, so the
        // first animation has no visible jump.
        drawerArrowDrawable.progress = if (enableDrawerIndicator) 0f else 1f
        drawerArrowDrawable.setColor(ResourcesCompat.getColor(resources, R.color.drawerArrowDrawableNavigation, null))
        toolbar.navigationIcon = drawerArrowDrawable
        val badgeViewRoot = LayoutInflater.from(this).inflate(R.layout.menu_badge, toolbar, false)
        // Index childCount - 1 places the badge before the toolbar's current last child. With no
        // children it is -1, which appends.
        toolbar.addView(badgeViewRoot, toolbar.childCount - 1)
    }

    /**
     * The toolbar badge's text and dot are suppressed whenever a back action applies. For example,
     * when the combined indicator has a value but a fragment is stacked, hasText is false, while
     * the in-menu counters still follow their own indicators.
     */
    fun applyBadgeState(indicators: MenuNotificationIndicators) {
        val hasViewForBackStack = !isNavigationEnabled() || hasBackStackEntries()
        with(drawerArrowDrawable) {
            hasText = indicators.combinedNotificationIndicator.value && !hasViewForBackStack
            hasDot = indicators.combinedNotificationIndicator.expired && !hasViewForBackStack
            badgeText = indicators.combinedNotificationIndicator.count
        }
        findCachedView(R.id.orderMessagesCounter)?.isVisible = indicators.currentOrdersNotificationIndicator.value
        (findCachedView(R.id.orderMessagesCounter) as TextView?)?.text = indicators.currentOrdersNotificationIndicator.count
        findCachedView(R.id.orderIndicator)?.isVisible = indicators.currentOrdersNotificationIndicator.expired

        findCachedView(R.id.archiveMessagesCounter)?.isVisible = indicators.archivedOrdersNotificationIndicator.value
        (findCachedView(R.id.archiveMessagesCounter) as TextView?)?.text = indicators.archivedOrdersNotificationIndicator.count
        findCachedView(R.id.archiveIndicator)?.isVisible = indicators.archivedOrdersNotificationIndicator.expired
    }

    /**
     * A user that has not loaded yet, or has null permissions, yields false here and in the two
     * checks below.
     */
    fun canWriteOrders(): Boolean {
        return userRepository.get().getUserLiveData().value.let {
            it?.permissions?.contains(UserPermission.ORDER_WRITE)
        } == true
    }

    fun canReadArchive(): Boolean {
        return userRepository.get().getUserLiveData().value.let {
            it?.permissions?.contains(UserPermission.ARCHIVE_READ)
        } == true
    }

    fun canReadReport(): Boolean {
        return userRepository.get().getUserLiveData().value.let {
            it?.permissions?.contains(UserPermission.REPORT_READ)
        } == true
    }

    /**
     * CLEAR_TOP brings an existing instance of the target to the front and clears the activities
     * above it. The extra makes the target open with the drawer shown, and the do_nothing
     * transitions avoid a visible switch.
     */
    fun startActivityFromMenu(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("IS_STARTED_FROM_MENU", true)
        startActivity(intent)
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing)
    }

    /**
     * When navigation is enabled and nothing is stacked, back does nothing, so a drawer screen is
     * not finished this way.
     */
    open fun navigateBack() {
        if (hasBackStackEntries()) {
            navigationFragmentManager()?.popBackStack()
        } else if (!isNavigationEnabled()) {
            finish()
        }
    }

    /**
     * A null fragment manager counts as zero entries.
     */
    fun hasBackStackEntries() = (navigationFragmentManager()?.backStackEntryCount ?: 0) > 0

    fun closeLeftDrawer(enableAnimation: Boolean) {
        if (isNavigationEnabled()) {
            val leftDrawer = findViewById<View>(R.id.left_drawer)
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (drawerLayout.isDrawerOpen(leftDrawer)) {
                drawerLayout.closeDrawer(leftDrawer, enableAnimation)
            }
        }
    }

    /**
     * Back-stack listening, counting and popping all go through this manager, so an override
     * changes all three together.
     */
    open fun navigationFragmentManager(): FragmentManager? = supportFragmentManager

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Entries are never removed, so a view replaced after its first lookup stays cached in its old
     * form.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Only found views are stored, so a lookup that returns null is retried on the next call.
     */
    open fun findCachedView(viewId: Int): View? {
        return viewCache.getOrElse(viewId) {
            val view = findViewById<View?>(viewId)
            if (view != null) viewCache[viewId] = view
            view
        }
    }
}
