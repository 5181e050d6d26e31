/*
 * Lets the user pick an address by swapping child fragments inside this container, and hands
 * lifecycle, permission and activity results to an injected presenter. The presenter is always
 * cast to AddressChooserPresenterImpl, and it calls back into this fragment through its view, so
 * most calls go from fragment to presenter and back to view. When an enter Transition is set,
 * showing the map waits until that transition ends or is cancelled; otherwise onViewStateRestored
 * shows it directly. onViewCreated binds the presenter's observers to the view lifecycle, and
 * isReady holds back leaving while the selected address differs from the provider's.
 */
package com.eltara.k.customer.orders.create.address

import app.orders.address.AddressChooserObserver
import app.orders.address.AddressChooserPresenter
import app.orders.address.AddressChooserPresenterImpl
import app.orders.address.AddressChooserRunnable
import app.orders.address.AddressChooserView
import app.orders.address.AddressDialogClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.R
import com.eltara.app.customer.orders.create.address.list.AddressListFragment
import com.eltara.customer.orders.create.address.map.AddressMapFragment
import app.order.create.CreateOrderPresenter
import app.util2.DialogFactory as AlertDialogBuilderWrapper
import dagger.Lazy
import javax.inject.Inject
import app.annotation.IntValueAnnotation

@IntValueAnnotation(R.layout.fragment_address_chooser)
class AddressChooserFragment : BaseFragment(), AddressChooserView {

    // region Injections

    @Inject
    lateinit var presenterDependency: CreateOrderPresenter

    // endregion

    @Inject
    lateinit var alertDialogBuilderWrapper: Lazy<AlertDialogBuilderWrapper>

    /**
     * Every use below casts this to AddressChooserPresenterImpl, so binding any other
     * implementation fails with ClassCastException on first use.
     */
    @Inject
    lateinit var presenter: AddressChooserPresenter

    /**
     * Set from onAttach until onEnterTransitionFinished runs. While it is true,
     * onViewStateRestored leaves showing the map to EnterTransitionListener, and the listener only
     * acts while it is still true, so each path shows the map once.
     */
    private var transitionPending = false
    private val transitionListener: Transition.TransitionListener = EnterTransitionListener(this)

    /**
     * Returns true when leaving is held back by the discard dialog, false otherwise. With an empty
     * child back stack it compares the provider's selected address with the view model's, and a
     * loading value of true also counts as changed. For example, if the provider holds A and the
     * view model holds B, the dialog is shown and true is returned. With child back stack entries
     * it pops one through showMapFragment and returns false.
     */
    override fun isReady(): Boolean {
        val chooserPresenter = presenter as AddressChooserPresenterImpl
        val chooserView = chooserPresenter.view as AddressChooserFragment
        if (chooserView.childFragmentManager.backStackEntryCount == 0) {
            val edited = chooserPresenter.viewModel.observeLoading().value
            val unchanged = edited != true &&
                chooserPresenter.getAddressProvider().selectedAddress.value == chooserPresenter.viewModel.selectedAddress.value
            if (!unchanged) {
                // unsaved changes: ask before leaving
                val context = chooserView.context ?: return true
                val builder = chooserView.alertDialogBuilderWrapper.get().create(context)
                builder.setMessage(R.string.kMapp_dialog_discardChanges)
                builder.setPositiveButton(R.string.common_dialog_button_discard, AddressDialogClickListener(chooserView, 2))
                builder.setNegativeButton(R.string.common_dialogButton_keepEntering) { dialog, _ -> dialog.dismiss() }
                builder.create()
                builder.show()
                return true
            }
        } else {
            chooserPresenter.view.showMapFragment()
        }
        return false
    }

    override fun getViewLifecycleOwnerOrNull(): LifecycleOwner =
        viewLifecycleOwner

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a Transition instance gets the listener; null or any other object clears the flag,
        // so onViewStateRestored shows the map without waiting.
        val enterTransition = enterTransition
        if (enterTransition is Transition) {
            transitionPending = true
            enterTransition.addListener(transitionListener)
        } else {
            transitionPending = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()

        // The search model's map flag is set only when no list fragment is among the children;
        // onStop clears it unconditionally, before the superclass call.
        if (childFragmentManager.fragments.none { it is AddressListFragment }) {
            (presenter as AddressChooserPresenterImpl).getSearchModel().setMapActive(true)
        }
    }

    override fun onStop() {
        (presenter as AddressChooserPresenterImpl).getSearchModel().setMapActive(false)

        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 101 is handled, and only when fine location was among the requested
        // permissions; its result is read from grantResults at the same index it has in
        // permissions.
        if (requestCode == 101) {
            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val locationIndex = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (grantResults[locationIndex] == PackageManager.PERMISSION_GRANTED) {
                    val chooserPresenter = presenter as AddressChooserPresenterImpl
                    chooserPresenter.viewModel.setLocationPermissionRequired(true)
                    chooserPresenter.requestCurrentLocation()
                } else {
                    // On denial, the settings dialog path is taken only when there is no activity
                    // or the system would show no rationale, and the view model also reports no
                    // permission. Otherwise the map is shown and the location error flag is reset.
                    val chooserPresenter = presenter as AddressChooserPresenterImpl
                    val activity = (chooserPresenter.view as AddressChooserFragment).activity
                    if ((activity == null ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) &&
                        !chooserPresenter.viewModel.hasLocationPermission()
                    ) {
                        // permission can no longer be requested: offer the app settings instead
                        val chooserView = chooserPresenter.view as AddressChooserFragment
                        val context = chooserView.context
                        // Without a context the dialog is skipped, but the view-model flag below
                        // is still set.
                        if (context != null) {
                            val builder = chooserView.alertDialogBuilderWrapper.get().create(context)
                            builder.setTitle(R.string.kMapp_appLocationPermissionDialog_android3rdLevelTitle)
                            builder.setMessage(R.string.kMapp_appLocationPermissionDialog_android3rdLevelText)
                            builder.setPositiveButton(R.string.common_dialog_button_settings, AddressDialogClickListener(chooserView, 0))
                            builder.setNegativeButton(R.string.common_dialog_button_cancel, AddressDialogClickListener(chooserView, 1))
                            builder.create()
                            builder.show()
                        }
                        chooserPresenter.viewModel.setLocationPermissionRequired(true)
                    } else {
                        chooserPresenter.viewModel.setLocationPermissionRequired(true)
                        chooserPresenter.view.showMapFragment()
                        chooserPresenter.viewModel.setLocationErrorShown(false)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Codes 101 and 102 both request the current location again; any other code is ignored
        // here.
        when (requestCode) {
            101 -> (presenter as AddressChooserPresenterImpl).requestCurrentLocation()
            102 -> (presenter as AddressChooserPresenterImpl).requestCurrentLocation()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val chooserPresenter = presenter as AddressChooserPresenterImpl
        chooserPresenter.getSearchModel().setTitle(
            chooserPresenter.strings.getString(R.string.kMCapp_orderAddress_title_orderAddress)
        )
        // A selection stored in the provider is pushed into the view model; with none, the error
        // flag is raised and a fresh location is requested instead.
        val address = chooserPresenter.getAddressProvider().selectedAddress.value
        if (address != null) {
            chooserPresenter.viewModel.selectAddress(address)
        } else {
            chooserPresenter.viewModel.setLocationErrorShown(true)
            chooserPresenter.requestCurrentLocation()
        }
        // when animating, let's call this after entering transition has finished
        if (!transitionPending) {
            // Passing false marks the direct, non-transition path, as opposed to the listener's
            // true.
            onEnterTransitionFinished(false)
        }
    }

    /**
     * Clears the pending flag first, so a later listener callback does nothing. Then, only if the
     * view exists and the fragment is added, it drops the enter transition, so a later onAttach
     * finds no Transition, and shows the map through the presenter's view.
     */
    fun onEnterTransitionFinished(animate: Boolean) {
        transitionPending = false
        view ?: return

        if (isAdded) {
            enterTransition = null
            (presenter as AddressChooserPresenterImpl).view.showMapFragment()
        }
    }

    override fun showMapFragment() {
        // There are three outcomes. Nothing happens if the map is already the primary navigation
        // fragment. If there is a child back stack entry, the top one is popped and no new map is
        // added. Otherwise a new map replaces the container's content and becomes primary, which
        // this first check then detects on later calls.
        if (childFragmentManager.primaryNavigationFragment is AddressMapFragment) {
            return
        }

        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return
        }

        val fragment: Fragment = AddressMapFragment()

        childFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
            setPrimaryNavigationFragment(fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adjust-nothing keeps the window from resizing or panning when the keyboard opens over
        // the map.
        activity?.run {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        view.post(AddressChooserRunnable(this, 0))
        val chooserPresenter = presenter as AddressChooserPresenterImpl
        // All four observers are bound to the view's lifecycle owner rather than the fragment's,
        // so each recreated view registers its own set.
        chooserPresenter.getSearchModel().editable.observe(
            chooserPresenter.view.viewLifecycleOwnerOrNull,
            AddressChooserObserver(chooserPresenter, 2)
        )
        chooserPresenter.viewModel.selectedAddress.observe(
            chooserPresenter.view.viewLifecycleOwnerOrNull,
            AddressChooserObserver(chooserPresenter, 3)
        )
        chooserPresenter.viewModel.currentLocation.observe(
            chooserPresenter.view.viewLifecycleOwnerOrNull,
            AddressChooserObserver(chooserPresenter, 1)
        )
        chooserPresenter.networkStateHelper.networkState.observe(
            chooserPresenter.view.viewLifecycleOwnerOrNull,
            AddressChooserObserver(chooserPresenter, 0)
        )
    }

    /**
     * Removes itself from the transition on the first end or cancel, so it reacts at most once per
     * attach.
     */
    private class EnterTransitionListener(
        private val fragment: AddressChooserFragment
    ) : TransitionListenerAdapter() {

        override fun onTransitionEnd(transition: Transition) {
            transition.removeListener(this)
            if (fragment.transitionPending) {
                val view = fragment.view ?: return
                // On end, the call is posted to the view's message queue rather than run inline,
                // and it is skipped if the view is already gone; on cancel it runs at once.
                view.post { fragment.onEnterTransitionFinished(true) }
            }
        }

        override fun onTransitionCancel(transition: Transition) {
            transition.removeListener(this)
            if (fragment.transitionPending) {
                fragment.onEnterTransitionFinished(true)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
