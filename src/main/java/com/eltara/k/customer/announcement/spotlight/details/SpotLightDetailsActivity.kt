/*
 * Sets up the toolbar, finds the dots, loading indicator and pager, shows loading, and then starts
 * a SpotLightDetailsPresenter. The presenter gets this activity, a view model from the injected
 * factory, the string resolver and the lazy network monitor. The injected fields must be filled
 * before onCreate builds the presenter. dismissMessage forwards to that presenter; selectDot moves
 * the page marker, and openCurrentOrders leaves for the order list.
 */
package com.eltara.k.customer.announcement.spotlight.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.activity.BaseActivity
import app.annotation.IntValueAnnotation
import app.di3.ProviderViewModelFactory
import app.spotlight.LocalizedStringResolver
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import dagger.Lazy
import network.NetworkStateMonitor
import spotlight.details.SpotLightDetailsPresenter
import spotlight.details.SpotLightItemFactory
import spotlight.details.SpotlightDetailsModel
import javax.inject.Inject

/**
 * Full-screen pager of the spotlight messages, opened from a card in the order list with the
 * message to show first (extra KEY_SPOTLIGHT_MESSAGE_ID).
 */
@IntValueAnnotation(R.layout.activity_spotlight_details)
class SpotLightDetailsActivity : BaseActivity() {

    /**
     * The views the presenter's observer works with.
     */
    class Binding(
        @JvmField val dots: ConstraintLayout,
        @JvmField val loadingIndicator: BackgroundLoadingIndicator,
        @JvmField val viewPager: ViewPager2
    )

    @Inject lateinit var viewModelFactory: ProviderViewModelFactory<SpotlightDetailsModel>
    @Inject lateinit var stringResolver: LocalizedStringResolver
    /**
     * Passed on unresolved, so the monitor is created only when its get is first called.
     */
    @Inject lateinit var connectivity: Lazy<NetworkStateMonitor>

    lateinit var binding: Binding
    lateinit var presenter: SpotLightDetailsPresenter
    val itemFactory: SpotLightItemFactory by lazy { SpotLightItemFactory(this) }

    override fun getRootLayout(): ConstraintLayout? = findViewById(R.id.mainContent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is optional: without it no action bar is set and Up navigation isn't wired.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        // Looked up right after super.onCreate, so the layout has to be in place by then.
        binding = Binding(findViewById(R.id.dots), findViewById(R.id.loadingIndicator), findViewById(R.id.viewPager))
        binding.loadingIndicator.showLoading()
        // Obtained through ViewModelProvider, so the same model instance comes back across
        // configuration changes of this activity.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SpotlightDetailsModel::class.java)
        presenter = SpotLightDetailsPresenter(this, this, viewModel, stringResolver, connectivity)
        // Started only after binding is assigned and the loading indicator is showing.
        presenter.start()
    }

    /**
     * Moves the selected-dot marker onto the dot of the given page.
     */
    fun selectDot(position: Int) {
        val dotsLayout = binding.dots
        // The marker view is left out, so position counts only the page dots in child order: with
        // children dot0, selectedDot, dot1, dot2, position 2 picks dot2.
        val dots = dotsLayout.children.filter { it.id != R.id.selectedDot }.toList()
        // A position past the last dot leaves the marker where it is.
        val target: View = dots.getOrNull(position) ?: return
        val constraints = ConstraintSet()
        // Cloning keeps every other constraint of the layout, so only the marker's start and top
        // move onto the target dot.
        constraints.clone(dotsLayout)
        constraints.connect(R.id.selectedDot, ConstraintSet.START, target.id, ConstraintSet.START)
        constraints.connect(R.id.selectedDot, ConstraintSet.TOP, target.id, ConstraintSet.TOP)
        constraints.applyTo(dotsLayout)
    }

    fun dismissMessage(id: String) {
        presenter.dismiss(id)
    }

    /**
     * Back to the order list. Without a message id the list tells the user that the message has
     * expired.
     */
    fun openCurrentOrders(selectedSpotlightId: String?) {
        val intent = Intent(this, CurrentOrdersActivity::class.java)
        // With both flags, an order list already in the task is brought back and everything above
        // it is cleared, rather than a second list being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("KEY_COMING_FROM_SPOTLIGHT_ACTIVITY", true)
        if (selectedSpotlightId != null) {
            intent.putExtra("KEY_SELECTED_SPOTLIGHT_ID", selectedSpotlightId)
        }
        startActivity(intent)
        // Finishes, so the pager isn't left behind the list.
        finish()
    }
}
