/*
 * Hosts the order-creation screen and acts as the view for `CreateOrderPresenter`, which drives it
 * from `onCreate` onwards. `setOrderMode` picks a navigation graph, attaches a `NavHostFragment`
 * at once and asks the presenter to reload the calendar once that host is started. Later lookups
 * of the nav controller, back stack and nested fragments all go through the fragment in
 * `R.id.navHostFragment`, so they need `setOrderMode` to have run first. The search toolbar's
 * expanded and collapsible flags double as the calendar's visible and dirty state. Touches outside
 * input views hide the keyboard.
 */
package com.eltara.customer.orders.create

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.commitNow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.activity.CreateOrderBackStackListener
import app.annotation.IntValueAnnotation
import app.order.create.CreateOrderPresenter
import app.order.create.CreateOrderView
import app.order.create.Refreshable as SecondaryImmediateFragment
import app.orders.chat.BaseSocketEventListeningActivity
import app.util2.KeyboardUtils
import com.eltara.k.common.app.isInputView
import com.eltara.k.common.app.viewAt
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.create.api.SearchToolbar
import phoneinput.DestinationChangedListener
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject

@IntValueAnnotation(R.layout.activity_create_order)
class CreateOrderActivity : BaseSocketEventListeningActivity(), CreateOrderView {

    @Inject
    lateinit var presenter: CreateOrderPresenter

    override fun getRootLayout(): ConstraintLayout? = null

    override fun setOrderMode(mode: OrderCreateMode) {
        // The listener is registered before the commit so it sees the attach that `commitNow`
        // triggers, and it removes itself on the first `NavHostFragment` so later attaches do not
        // reload again. `launchWhenStarted` defers `reloadCalendar` until the host is at least
        // STARTED.
        supportFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
                if (fragment is NavHostFragment) {
                    supportFragmentManager.removeFragmentOnAttachListener(this)
                    fragment.lifecycleScope.launchWhenStarted { presenter.reloadCalendar() }
                }
            }
        })

        // The `when` has no `else` branch, so a new mode will not compile until it is given a
        // graph here.
        val id = when(mode) {
            OrderCreateMode.CREATE -> R.navigation.create_order_nav
            OrderCreateMode.DUPLICATE -> R.navigation.duplicate_order_nav
            OrderCreateMode.EDIT -> R.navigation.edit_order_nav
        }

        val fragment = NavHostFragment.create(id)

        // `commitNow` attaches the host synchronously, so `getNavController` works as soon as this
        // method returns.
        this.supportFragmentManager.commitNow {
            add(R.id.navHostFragment, fragment)
            setPrimaryNavigationFragment(fragment)
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarDetails))
        // The action bar is set before the presenter starts, so view calls that toggle the up
        // button during initialisation find one.
        presenter.onInitialize(state)
    }

    override fun getNavController(): NavController {
        val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // The cast throws if no fragment sits in the container yet, for example before
        // `setOrderMode` has committed one.
        return (fragment as NavHostFragment).navController
    }

    override fun onSupportNavigateUp(): Boolean {
        return getNavController().navigateUp()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down_complete)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, using raw screen coordinates. The event is always passed on
        // to `super`, so hiding the keyboard never swallows a touch.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            if (!isInputView(viewAt(this, x, y))) {
                fragmentContainerView?.requestFocus()
                KeyboardUtils.hideKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // The presenter gets the first chance to consume back; the default handling runs only when
        // it returns false.
        if (presenter.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun showEmptyState() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun showCalendarList() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Takes the last resumed fragment at this level and searches its children first. A deeper
     * match wins; otherwise the result is true only if this fragment is a
     * `SecondaryImmediateFragment` whose `isReady()` is true. For example, a resumed child with no
     * resumed children that is ready gives true; an empty manager gives false.
     */
    fun hasResumedNestedFragment(manager: FragmentManager): Boolean {
        val list = manager.fragments
        val fragment = list.lastOrNull { it.isResumed }
        if (fragment == null) {
            return false
        }

        val fragmentManager = fragment.childFragmentManager
        if (hasResumedNestedFragment(fragmentManager)) {
            return true
        }

        if (fragment !is SecondaryImmediateFragment) {
            return false
        }

        return fragment.isReady()
    }

    override fun isNavigationLocked(): Boolean {
        val fragmentManager = getNavHostChildFragmentManager()
        if (fragmentManager != null && hasResumedNestedFragment(fragmentManager)) {
            return true
        }

        return false
    }

    fun getNavHostChildFragmentManager(): FragmentManager? {
        return getSupportFragmentManager().findFragmentById(R.id.navHostFragment)?.childFragmentManager
    }

    /**
     * The flag goes into `actionViewCollapsible`, which `isCalendarDirty` reads back, and the
     * search is expanded whatever the value is.
     */
    override fun setProgressVisible(visible: Boolean) {
        val searchBarLayout = findViewById<SearchToolbar>(R.id.toolbarSearch)

        searchBarLayout?.let {
            it.actionViewCollapsible = visible
            it.expandSearch()
        }
    }

    override fun showSubText() {
        findViewById<View>(R.id.searchSubText)?.visibility = View.VISIBLE
    }

    override fun hideSubText() {
        findViewById<View>(R.id.searchSubText)?.visibility = View.GONE
    }

    override fun setSearchSubText(text: String) {
        findViewById<TextView>(R.id.searchSubText)?.text = text
    }

    override fun getDateCount(): Int {
        // Counts entries on the nav host's child back stack, falling back to 0 when there is no
        // host.
        return getNavHostChildFragmentManager()?.backStackEntryCount ?: 0
    }

    /**
     * Makes the presenter the toolbar's listener and hooks back-stack and destination listeners to
     * this activity. Each call adds another pair of listeners.
     */
    override fun resetSelection() {
        findViewById<SearchToolbar>(R.id.toolbarSearch)?.searchToolbarListener = presenter
        getNavHostChildFragmentManager()?.addOnBackStackChangedListener(CreateOrderBackStackListener(this))
        this.getNavController().addOnDestinationChangedListener(DestinationChangedListener(this))
    }

    override fun isCalendarVisible(): Boolean {
        val searchBarLayout = findViewById<SearchToolbar>(R.id.toolbarSearch)
        return searchBarLayout?.isSearchExpanded == true
    }

    override fun isCalendarDirty(): Boolean {
        val searchBarLayout = findViewById<SearchToolbar>(R.id.toolbarSearch)
        return searchBarLayout?.actionViewCollapsible == true
    }

    override fun setSearchText(headerText: String) {
        findViewById<SearchToolbar>(R.id.toolbarSearch)?.searchQuery = headerText
    }

    override fun showSubtitle(subtitle: String) {
        findViewById<SearchToolbar>(R.id.toolbarSearch)?.searchHint = subtitle
    }

    override fun hideCalendar() {
        val searchBarLayout = findViewById<SearchToolbar>(R.id.toolbarSearch)

        searchBarLayout?.collapseSearch()
    }

}
