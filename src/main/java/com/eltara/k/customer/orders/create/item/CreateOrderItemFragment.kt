/*
 * Runs the screen for creating or editing one order item. It inflates the form and wires each
 * input, tab and button to a small handler object built around the fragment. It then shows values
 * that the injected presenter's model pushes back through LiveData. Most steps cast the injected
 * presenter to its implementation and cast that presenter's view back to this fragment, so
 * handlers and observers act on whatever fragment the presenter holds. onViewCreated attaches
 * listeners, picks the buttons by edit state and subscribes twelve observers to the view
 * lifecycle. It then fills the pour-method spinner and collapses the delivery-rate tabs when the
 * pricing lacks hourly quantity writing.
 */
package com.eltara.k.customer.orders.create.item

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import binding.viewBinding
import com.eltara.k.common.app.clearFocusOnDone
import com.eltara.k.common.app.onTap
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.R
import com.eltara.k.customer.databinding.FragmentCreateOrderItemBinding
import androidx.appcompat.app.AppCompatActivity
import app.activity.BaseActivity
import app.activity.StringProvider
import app.order.create.OrderUiUtils
import app.util2.DialogFactory
import app.review2.ValidationUtils.setTextIfChanged
import app.additives.TapGestureTouchListener
import dagger.Lazy
import javax.inject.Inject
import app.order3.ConfirmOrderItemAction
import app.order3.CreateOrderItemObserver
import app.order3.CreateOrderItemModel as CreateOrderItemPresenter
import app.order3.CreateOrderItemPresenter as CreateOrderItemPresenterImpl
import app.order3.TicketAction as CreateOrderItemView
import app.order3.DecimalTextWatcher
import app.order3.DeliveryRateTouchListener
import app.order3.EntryComparator
import app.order3.NavigateToAdditiveChooser
import app.order3.NavigateToElementsToPour
import app.order3.NavigateToMixChooser
import app.order3.OnBackPressedHandler
import app.order3.OnCheckedChangeHandler
import app.order3.PlaceOrderSpinnerAdapter
import app.order3.PourMethodSelectedListener
import app.order3.QuantityFocusListener
import app.order3.QuantityTextWatcher
import app.order3.RateTypeSelectionHandler
import app.order3.ShowTimePickerAction
import app.order3.SubmitOrderItemAction
import app.order3.VolumeTextWatcher
import app.orders.request.PourSpacing
import pourmethods.toDropdownDisplayName
import app.ui.text.TextFormatter.buildTwoToneSpan
import spinner.SpinnerOption
import app.core4.TabSelectionListener
import ui.feedback.SnackbarHelper
import ui.feedback.ToastHelper
import keys.KeyListeners
import androidx.activity.addCallback

class CreateOrderItemFragment : BaseFragment(), CreateOrderItemView {

    /**
     * Built from the inflated root with FragmentCreateOrderItemBinding::bind, so it matches the
     * fragment_create_order_item layout that onCreateView inflates.
     */
    val binding: FragmentCreateOrderItemBinding by viewBinding(FragmentCreateOrderItemBinding::bind)

    /**
     * Declared as the model interface but cast to the presenter implementation at every use, so
     * injection must supply that implementation or each cast throws ClassCastException.
     */
    @Inject
    lateinit var presenter: CreateOrderItemPresenter

    /**
     * Dagger Lazy defers building the factory until the first get() call.
     */
    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var toastUtils: ToastHelper

    @Inject
    lateinit var snackbarUtils: SnackbarHelper

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Observers registered with the view lifecycle are removed when the view is destroyed, so they
     * never write into a binding that no longer exists; reading it before onCreateView throws
     * IllegalStateException.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    /**
     * Looked up on every access and throws if the fragment is not hosted inside a NavHostFragment.
     */
    val navController: NavController get() = findNavController()

    /**
     * Rebuilt from the binding on every read, so it is only usable while the view exists;
     * showAllViews makes every entry visible.
     */
    val formViews: List<View>
        get() = listOf(
                binding.additiveTitle, binding.additives, binding.additiveArrow,
                binding.deliveryRateTitle, binding.deliveryRateTabs, binding.deliveryRateInput,
                binding.infoBoxDeliveryRateText, binding.pouringModeTitle, binding.pouringModeSelector,
                binding.elementsTitle, binding.elementsPouringSelector
        )

    override val slumpViews: List<View>
        get() = listOf(binding.slumpTitle, binding.slumpInput)

    /**
     * The two slump views followed by the additive title and list, in that order.
     */
    val slumpAndAdditiveViews: List<View>
        get() = listOf(
                binding.slumpTitle, binding.slumpInput, binding.additiveTitle, binding.additives
        )

    // Appends the "optional" label to the given title
    fun String.formatOptionalLabel(): SpannableString? {
        // Returns null when the fragment is not attached, so the title it is assigned to ends up
        // empty.
        val context = context ?: return null
        val siteTagText = resources.getString(R.string.kMCapp_label_optional)
        // Passes the title, a two-space separator and the label, each with its own colour and
        // font, plus a scale of 1.0.
        return buildTwoToneSpan(
                this, "  ", siteTagText,
                R.color.fontPrimaryLight, R.color.disabledText,
                R.font.muli_extrabold, R.font.muli_extrabold,
                1.0f, context
        )
    }

    override fun setDeliveryRate(rate: String?) {
        binding.deliveryRateInput.setTextIfChanged(rate)
    }

    override fun selectDeliveryRateTab(index: Int) {
        // getTabAt returns null for an index outside the tab count, so an invalid index is
        // silently ignored.
        binding.deliveryRateTabs.getTabAt(index)?.let {
            binding.deliveryRateTabs.selectTab(it, true)
        }
    }

    override fun setInputCY(text: String?) {
        binding.inputCY.setTextIfChanged(text)
    }

    override fun showAllViews() {
        this.formViews.forEach { it.visibility = View.VISIBLE }
    }

    override fun showSnackbar(text: String) {
        snackbarUtils.showSnackbarOnView(view, text, null, false, -1) {}
    }

    override fun showToast(test: String) {
        toastUtils.showToast(activity, test)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)

        val itemView = (presenter as CreateOrderItemPresenterImpl).view as CreateOrderItemFragment
        // Using the fragment as lifecycle owner keeps the back callback active only while the
        // fragment is started and removes it on destroy; the lambda's receiver is the callback
        // itself, which is handed to the handler.
        itemView.activity?.onBackPressedDispatcher?.addCallback(
                itemView,
                onBackPressed = { OnBackPressedHandler(itemView).invoke(this) }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_order, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_order_item, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (presenter as CreateOrderItemPresenterImpl).showDiscardDialog()
            }
            // Logs the cancel event before finishing, and only finishes the host if it is a
            // BaseActivity.
            R.id.actionCancel -> {
                val itemPresenter = presenter as CreateOrderItemPresenterImpl
                itemPresenter.appSettings.logEvent("mix_cancel")
                ((itemPresenter.view as CreateOrderItemFragment).activity as? BaseActivity)?.finish()
            }
            R.id.actionDelete -> {
                val itemPresenter = presenter as CreateOrderItemPresenterImpl
                // Removes the item from the cart only when the model holds one, but still
                // navigates up and shows the deleted snackbar either way.
                itemPresenter.getModel().orderItem?.let {
                    itemPresenter.createOrderModel.removeCartItem(it)
                }
                (itemPresenter.view as CreateOrderItemFragment).navController.navigateUp()
                val deletedText = itemPresenter.strings.getString(R.string.kMCapp_snackbar_mixDeletedText)
                (itemPresenter.view as CreateOrderItemFragment).showSnackbar(deletedText)
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Every item is reported as handled
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itemPresenter = presenter as CreateOrderItemPresenterImpl
        // Delete needs all three conditions; a null pricing makes userId null, which counts as
        // empty, so for example isEdit true, isEditOrder false and no pricing hides it.
        menu.findItem(R.id.actionDelete).isVisible =
                itemPresenter.isEdit && !itemPresenter.createOrderModel.isEditOrder &&
                        !itemPresenter.createOrderModel.pricing?.userId.isNullOrEmpty()
        // Delete requires isEdit and cancel requires its absence, so the two entries are never
        // visible together.
        menu.findItem(R.id.actionCancel).isVisible =
                !(itemPresenter.isEdit || itemPresenter.createOrderModel.isEditOrder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemPresenter = presenter as CreateOrderItemPresenterImpl
        val itemView = itemPresenter.view as CreateOrderItemFragment

        itemView.binding.timeButton.onTap(ShowTimePickerAction(itemView)::invoke)
        itemView.binding.inputCY.apply {
            addTextChangedListener(DecimalTextWatcher(itemView))
            // The same focus listener class serves both inputs, with 0 passed here and 1 for the
            // delivery rate input.
            onFocusChangeListener = QuantityFocusListener(itemView, this as androidx.appcompat.widget.AppCompatEditText, 0)
            clearFocusOnDone()
        }
        itemView.binding.switchComplement.setOnCheckedChangeListener(OnCheckedChangeHandler(itemView))
        itemView.binding.slumpInput.addTextChangedListener(QuantityTextWatcher(itemView))
        itemView.binding.slumpInput.clearFocusOnDone()
        itemView.binding.chooseMixContainer.onTap(NavigateToMixChooser(itemView)::invoke)

        // The additives list gets both a tap-gesture touch listener and an onTap handler.
        itemView.binding.additives.addOnItemTouchListener(TapGestureTouchListener(itemView.context))
        itemView.binding.additives.onTap(NavigateToAdditiveChooser(itemView)::invoke)

        itemView.binding.deliveryRateTabs.addOnTabSelectedListener(
                TabSelectionListener { RateTypeSelectionHandler(itemView).invoke(it) }
        )

        itemView.binding.deliveryRateInput.apply {
            addTextChangedListener(VolumeTextWatcher(itemView))
            onFocusChangeListener = QuantityFocusListener(itemView, this, 1)
            clearFocusOnDone()
        }
        // Binds one touch listener per tab that exists at this moment, each knowing its index; the
        // list produced by map is not used.
        itemView.binding.deliveryRateTabs.let { tabs ->
            (0 until tabs.tabCount).map { index ->
                tabs.getTabAt(index)?.view?.let { tabView ->
                    tabView.setOnTouchListener(DeliveryRateTouchListener(itemView, index))
                }
            }
        }
        itemView.binding.elementsPouringSelector.onTap(NavigateToElementsToPour(itemView)::invoke)
        itemView.binding.nextOrAddButton.onTap(ConfirmOrderItemAction(itemView)::invoke)
        itemView.binding.saveOrderItemButton.onTap(SubmitOrderItemAction(itemView)::invoke)
        itemView.binding.pouringModeSelector.onItemSelectedListener = PourMethodSelectedListener(itemView)

        val slumpTitle = itemPresenter.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_header_slump)
        // formatOptionalLabel is a member extension, so it needs a fragment as dispatch receiver,
        // supplied here by with(itemView).
        itemView.binding.slumpTitle.text = with(itemView) { slumpTitle.formatOptionalLabel() }

        val solbeza = itemPresenter.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_header_solbeza)
        itemView.binding.additiveTitle.text = with(itemView) { solbeza.formatOptionalLabel() }

        when {
            // Order-edit mode is tested first, so editing an order shows the add button even when
            // isEdit is also true.
            itemPresenter.createOrderModel.isEditOrder -> {
                itemView.binding.nextOrAddButton.setText(R.string.common_button_add)
                itemView.binding.nextOrAddButton.visibility = View.VISIBLE
                itemView.binding.saveOrderItemLayout.visibility = View.GONE
            }
            // A brand-new item in a new order gets the summary label on the same button.
            !itemPresenter.isEdit -> {
                itemView.binding.nextOrAddButton.setText(R.string.common_button_summary)
                itemView.binding.nextOrAddButton.visibility = View.VISIBLE
                itemView.binding.saveOrderItemLayout.visibility = View.GONE
            }
            else -> {
                // Editing an existing item shows the save layout instead
                itemView.binding.nextOrAddButton.visibility = View.GONE
                itemView.binding.saveOrderItemLayout.visibility = View.VISIBLE
            }
        }

        // The value computeSpacing derives from the two edit flags is passed to strings.getString,
        // and the result becomes the screen title.
        itemPresenter.createOrderModel.setTitle(
                itemPresenter.strings.getString(
                        itemPresenter.getModel().computeSpacing(itemPresenter.isEdit, itemPresenter.createOrderModel.isEditOrder)
                )
        )
        // Each LiveData gets its own observer built with the presenter and a distinct integer; the
        // twelve integers run from 0 to 11.
        itemPresenter.getModel().timeLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 7))
        itemPresenter.getModel().totalLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 1))
        itemPresenter.getModel().loading.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 2))
        itemPresenter.updateVolumeSuffix()

        itemView.binding.inputCY.keyListener = KeyListeners.create(true, false, false)

        itemPresenter.getModel().orderItemLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 10))
        itemPresenter.getModel().nameLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 3))
        itemPresenter.getModel().saveEnabled.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 5))
        itemPresenter.getModel().itemsLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 9))
        itemPresenter.getModel().unitLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 6))
        itemPresenter.getModel().totalPrice.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 4))
        itemPresenter.getModel().selectedItemLive.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 8))
        itemPresenter.getModel().selectedItem.observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 0))
        (itemPresenter.jobSite.value as app.order.create.JobSiteSource).jobSite
                .observe(itemView.lifecycleOwner, CreateOrderItemObserver(itemPresenter, 11))

        // Each pour method becomes a spinner option that pairs the method with its display name.
        val pourMethodOptions = itemPresenter.getModel().items
                .map { method -> SpinnerOption(method, method.toDropdownDisplayName(itemPresenter.strings)) }
        // Options other than the selected pour method come first, sorted; the selected one goes last
        val (otherOptions, selectedOptions) = pourMethodOptions.partition { option ->
            option.value.key != itemPresenter.getModel().selected?.key
        }
        val pourMethodList = (otherOptions.sortedWith(EntryComparator<SpinnerOption>()) + selectedOptions)
                .toTypedArray()

        val pourModeSelector = itemView.binding.pouringModeSelector
        val adapter: ArrayAdapter<SpinnerOption> = PlaceOrderSpinnerAdapter(pourMethodList, pourModeSelector.context)
        adapter.setDropDownViewResource(R.layout.place_order_spinner_item_active)
        pourModeSelector.adapter = adapter

        // Assigning filters replaces any input filters the field already had with the formatter's
        // decimal filters.
        itemView.binding.inputCY.filters = itemPresenter.measureFormatter.decimalFilters

        // Without hourly quantity writing, the section is retitled as spacing, both tabs are
        // hidden and the tab strip gets zero height and zero bottom margin.
        if (!OrderUiUtils.hasQtyPerHourWrite(itemPresenter.createOrderModel.pricing)) {
            val spacingTitle = itemPresenter.strings.getString(R.string.kMCapp_createNewOrderSecondScreen_header_spacing)
            itemView.binding.deliveryRateTitle.text = spacingTitle
            (itemView.binding.deliveryRateTabs.getTabAt(0)?.view as? LinearLayout)?.visibility = View.GONE
            (itemView.binding.deliveryRateTabs.getTabAt(1)?.view as? LinearLayout)?.visibility = View.GONE
            itemView.binding.deliveryRateTabs.layoutParams?.height = 0
            (itemView.binding.deliveryRateTabs.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(this.leftMargin, this.topMargin, this.rightMargin, 0)
            }
            // Forces the quantity unit to minutes of spacing, matching the retitled section.
            itemPresenter.getModel().setQuantityUnit(PourSpacing.SPACING_IN_MINUTES)
        }

        // In edit mode the menu is rebuilt so onPrepareOptionsMenu re-evaluates delete and cancel.
        // This cast throws if the host (CreateOrderActivity) is no AppCompatActivity or the fragment is detached.
        if ((presenter as CreateOrderItemPresenterImpl).isEdit) activity?.invalidateOptionsMenu()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
