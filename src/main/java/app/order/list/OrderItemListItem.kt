/*
 * Holds the display values for one order row and binds them to a ViewHolderOrderItemBinding
 * through the companion's bind. Equality covers every constructor value, while isContentSame
 * matches rows only by order item id, so a row can be paired across updates even when its text or
 * flags change. bind first collapses or restores the row using a keyed view tag. It then fills the
 * progress bar and text fields. Finally it sets the bottom margin and background according to
 * whether the row is last.
 */
package app.order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import bindingadapters.setViewHeight
import app.orderdetails.OrderDetailsAction
import app.orderdetails.OrderDetailsItem
import app.orders.OrderProgressBarInfo
import app.orders.request.OrderItem
import kotlin.jvm.internal.Ref.BooleanRef as KeyboardWasOpenHolder
import app.extensions.setTextOrHide
import adapters.BindingDelegate
import adapters.Diffable
import adapters.ViewBinder
import com.eltara.k.common.app.setLineText
import com.eltara.k.customer.R
import com.eltara.k.customer.databinding.ViewHolderOrderItemBinding
import org.threeten.bp.LocalDate
import viewutils.measureTargetHeight

/**
 * isSelected and isLast are mutable, and bind can set isSelected, which changes this item's equals
 * and hashCode after it has been bound.
 */
class OrderItemListItem(
    @JvmField val orderId: String,
    @JvmField val orderItem: OrderItem,
    val startTime: String,
    val line1: String,
    val line2: String,
    val totalVolume: String?,
    @JvmField val progressBarInfo: OrderProgressBarInfo,
    val onHoldDescription: String?,
    @JvmField val isCancelled: Boolean,
    @JvmField var isSelected: Boolean,
    val animationDelay: Long,
    val showNewOrderAnimation: Boolean,
    override val localDate: LocalDate? = null,
    val isLine1And2SingleLined: Boolean,
    var isLast: Boolean,
) : ExpandableOrderItem, DatedOrderItem, OrderListTitledItem, OrderDetailsItem {
    /**
     * No action is attached to this row as an order-details item, so the shared EmptyAction
     * instance is returned on each call.
     */
    override fun getAction(): OrderDetailsAction
        = OrderDetailsAction.EmptyAction.instance

    /**
     * Two rows count as the same content when their order items share an id, even if times, lines
     * or progress differ; full equality is left to equals.
     */
    override fun isContentSame(other: Diffable): Boolean {
        return other is OrderItemListItem && orderItem.id == other.orderItem.id
    }

    /**
     * Reported as expanded exactly while the new-order animation flag is set.
     */
    override val isExpanded: Boolean
        get() {
            return showNewOrderAnimation
        }

    override val title: String
        get() = orderId

    /**
     * Compares all fifteen constructor values in turn, so any difference, including isSelected or
     * isLast, makes two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItemListItem) return false

        if (orderId != other.orderId) return false
        if (orderItem != other.orderItem) return false
        if (startTime != other.startTime) return false
        if (line1 != other.line1) return false
        if (line2 != other.line2) return false
        if (totalVolume != other.totalVolume) return false
        if (progressBarInfo != other.progressBarInfo) return false
        if (onHoldDescription != other.onHoldDescription) return false
        if (isCancelled != other.isCancelled) return false
        if (isSelected != other.isSelected) return false
        if (animationDelay != other.animationDelay) return false
        if (showNewOrderAnimation != other.showNewOrderAnimation) return false
        if (localDate != other.localDate) return false
        if (isLine1And2SingleLined != other.isLine1And2SingleLined) return false
        if (isLast != other.isLast) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31, using 0 for nulls and 1 or 0 for
     * booleans, so equal items produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + orderItem.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + line1.hashCode()
        result = 31 * result + line2.hashCode()
        result = 31 * result + (totalVolume?.hashCode() ?: 0)
        result = 31 * result + progressBarInfo.hashCode()
        result = 31 * result + (onHoldDescription?.hashCode() ?: 0)
        result = 31 * result + (if (isCancelled) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + animationDelay.hashCode()
        result = 31 * result + (if (showNewOrderAnimation) 1 else 0)
        result = 31 * result + (localDate?.hashCode() ?: 0)
        result = 31 * result + (if (isLine1And2SingleLined) 1 else 0)
        result = 31 * result + (if (isLast) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "OrderItemListItem(orderId=$orderId, orderItem=$orderItem, startTime=$startTime, " +
                "line1=$line1, line2=$line2, totalVolume=$totalVolume, progressBarInfo=$progressBarInfo, " +
                "onHoldDescription=$onHoldDescription, isCancelled=$isCancelled, isSelected=$isSelected, " +
                "animationDelay=$animationDelay, showNewOrderAnimation=$showNewOrderAnimation, " +
                "localDate=$localDate, isLine1And2SingleLined=$isLine1And2SingleLined, isLast=$isLast)"
    }

    /**
     * Exposes the binding's generated inflate function and the item class, and fills a recycled
     * row view from an item.
     */
    companion object :
        BindingDelegate<OrderItemListItem, ViewBinder<OrderListRow>, ViewHolderOrderItemBinding> {
        override val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewHolderOrderItemBinding
            get() = ViewHolderOrderItemBinding::inflate
        override val itemClass: Class<OrderItemListItem>
            get() = OrderItemListItem::class.java

        override fun bind(
            binding: ViewHolderOrderItemBinding,
            item: OrderItemListItem,
            holder: ViewBinder<OrderListRow>,
            lifecycleOwner: LifecycleOwner,
            firstBind: Boolean
        ) {
            // On the first bind the collapsed state is set directly with no delay. For example, a
            // cancelled, unselected item on an untagged view gets tag true, height 0 and GONE. An
            // item that should show, on a view tagged true, is made visible and sized to its
            // measured height.
            if (firstBind) {
                // The keyed tag is compared with == true, so a missing tag counts as not
                // collapsed.
                val shrunkShownByDefault = binding.root.getTag(R.id.shrunkOrderListItem) == true
                if (item.isCancelled && !item.isSelected) {
                    if (!shrunkShownByDefault) {
                        binding.root.setTag(R.id.shrunkOrderListItem, true)
                        setViewHeight(binding.root, 0)
                        binding.root.visibility = View.GONE
                    }
                } else if (shrunkShownByDefault) {
                    binding.root.setTag(R.id.shrunkOrderListItem, false)
                    binding.root.visibility = View.VISIBLE
                    setViewHeight(binding.root, measureTargetHeight(binding.root, 0, 1))
                }
            }

            // A new listener is set on every bind so it refers to the current holder and item.
            binding.root.setOnClickListener(OrderRowClickListener(holder, item))

            // Cancelled items that are not selected get collapsed; a collapsed item
            // that should be shown again is restored after animationDelay
            val shrunkShownByDefault = binding.root.getTag(R.id.shrunkOrderListItem) == true
            // After a first bind the tag already matches the item, so neither branch matches then;
            // the branches act only on rebinds.
            when {
                item.isCancelled && !item.isSelected && !shrunkShownByDefault -> {
                    binding.root.setTag(R.id.shrunkOrderListItem, true)
                    setViewHeight(binding.root, 0)
                    binding.root.visibility = View.GONE
                }
                // A collapsed row is reopened when it is cancelled but selected, or when it is
                // neither cancelled nor selected.
                item.isCancelled && item.isSelected && shrunkShownByDefault
                        || !item.isCancelled && !item.isSelected && shrunkShownByDefault -> {

                    binding.root.setTag(R.id.shrunkOrderListItem, false)

                    // With the item marked selected and the tag now false, a later bind of this
                    // same instance takes neither branch.
                    item.isSelected = true
                    // One holder is passed to both the delayed runnable and the detach listener,
                    // so both read and write the same flag.
                    val keyboardWasOpen = KeyboardWasOpenHolder()
                    val delayed = DelayedRunnable(
                        keyboardWasOpen,
                        binding
                    )
                    // The detach listener gets the same runnable and holder, tying the delayed
                    // work to the view's attachment state.
                    binding.root.addOnAttachStateChangeListener(
                        RunOnDetachListener(
                            binding,
                            delayed,
                            keyboardWasOpen
                        )
                    )
                    // Runs the restoring runnable after animationDelay milliseconds on the view's
                    // message queue.
                    binding.root.postDelayed(
                        delayed,
                        item.animationDelay
                    )

                }
            }

            // The unkeyed view tag is separate from the keyed shrunk tag; writing null clears a
            // marker left by an earlier bind of this view.
            binding.root.tag = if (item.showNewOrderAnimation) "IS_NEW_ORDER" else null

            val progressBar = binding.orderProgress

            // A height of 0 or less means the bar has not been laid out yet.
            if (progressBar.height <= 0) {

                // Layout skips GONE views; INVISIBLE keeps the bar in layout so it has a height
                // when the posted call runs.
                if (progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.INVISIBLE
                }
                // Deferred until after the pending layout pass; both paths pass !firstBind as the
                // second argument.
                progressBar.post {
                    progressBar.setProgressBarInfo(item.progressBarInfo, !firstBind)
                }
            } else {
                progressBar.setProgressBarInfo(
                    item.progressBarInfo,
                    !firstBind
                )

            }

            binding.onHoldDescription.setTextOrHide(
                item.onHoldDescription
            )

            binding.startTime.text = item.startTime

            binding.totalVolume.text = item.totalVolume

            binding.line1.setLineText(
                item.line1,
                item.isLine1And2SingleLined
            )
            binding.line2.setLineText(
                item.line2,
                item.isLine1And2SingleLined
            )



            // Recycled views keep old margins and backgrounds, so both branches set the bottom
            // margin and the background. The cast needs the parent to supply MarginLayoutParams,
            // or it throws.
            if (item.isLast) {
                with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        binding.root.resources.getDimensionPixelSize(R.dimen.marginSmall)
                    )
                }
                binding.root.setBackgroundResource(R.drawable.order_item_list_item_last)
            } else {
                with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                    setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        0
                    )
                }
                binding.root.setBackgroundResource(R.drawable.order_item_list_item)
            }
        }
    }

}
