/*
 * Represents one editable custom order field as a list row, bound to a label and a text input. The
 * companion factory gives the list its layout and creates the view holder. Any two items of this
 * type count as the same item, and as unchanged content when their labels match. On each bind, the
 * holder rebuilds the label, detaches the watchers from the previous bind, and loads this item's
 * text, hint and filters. It then attaches a new CustomFieldTextWatcher tied to the presenter and
 * the item.
 */
package app.order.customfield

import adapters.BaseViewHolder
import adapters.Diffable
import adapters.ViewHolderFactory
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import app.review2.ValidationUtils.setTextIfChanged
import app.orders.fields.CreateOrderFieldsPresenter
import app.ui.text.TextFormatter.buildTwoToneSpan
import com.eltara.k.common.app.setOnDoneAction
import com.eltara.k.common.app.ui.layouts.RSMAppCompatEditText
import com.eltara.k.customer.R

data class OrderCustomFieldListItem(
    val label: String,
    val optionalText: String?,
    var input: String?,
    val filters: List<InputFilter>,
    val fieldHint: String?
) :
    Diffable {
    /**
     * Only the label is compared, so a row whose input, hint or filters differ but whose label is
     * equal counts as unchanged.
     */
    override fun isContentSame(other: Diffable): Boolean {
        return other is OrderCustomFieldListItem && other.label == label
    }

    companion object Factory :
        ViewHolderFactory<OrderCustomFieldListItem, CreateOrderFieldsPresenter> {
        // The factory itself, as a static field for the Java screens that list these rows.
        @JvmField
        val FACTORY: ViewHolderFactory<OrderCustomFieldListItem, CreateOrderFieldsPresenter> = this

        override fun getLayoutId(): Int =
            R.layout.view_holder_custom_order_field

        override fun createViewHolder(itemView: View): BaseViewHolder<OrderCustomFieldListItem, CreateOrderFieldsPresenter> {
            return OrderCustomFieldViewHolder(itemView)
        }

        /**
         * Any item of this type matches, so telling rows apart rests on the label check in
         * isContentSame.
         */
        override fun isSameItem(item: Diffable): Boolean {
            return item is OrderCustomFieldListItem
        }

        class OrderCustomFieldViewHolder(itemView: View) :
            BaseViewHolder<OrderCustomFieldListItem, CreateOrderFieldsPresenter>(itemView) {
            @Suppress("ResourceType")
            override fun bind(
                item: OrderCustomFieldListItem,
                presenter: CreateOrderFieldsPresenter,
                isSelected: Boolean
            ) {
                // When optional text is present, the label becomes a two-tone span: the label,
                // three spaces, then the optional text in the disabled colour. When optionalText
                // is null, the plain label is used.
                val labelAndOptional =
                    item.optionalText?.let {
                        buildTwoToneSpan(
                            item.label,
                            "   ",
                            it,
                            R.color.fontPrimaryLight,
                            R.color.disabledText,
                            R.font.muli_extrabold,
                            R.font.muli_extrabold,
                            1F,
                            itemView.context
                        )
                    } ?: item.label
                itemView.findViewById<TextView>(R.id.orderCustomFieldLabelAndOptional)?.text = labelAndOptional
                itemView.findViewById<RSMAppCompatEditText>(R.id.orderCustomFieldInput)?.let {
                    // Drop the watchers attached by a previous bind of this view
                    val oldWatchers = it.watchers
                    // Removing them before the new text is set keeps a watcher bound to an earlier
                    // item from reacting to this item's text.
                    oldWatchers.forEach { watcher ->
                        it.removeTextChangedListener(watcher)
                    }
                    it.watchers = emptyList()
                    it.setTextIfChanged(item.input)
                    it.hint = item.fieldHint
                    // Filters are replaced, not merged, so a recycled view does not keep the
                    // limits of another field.
                    it.filters = item.filters.toTypedArray()
                    val lengthWatcher = CustomFieldTextWatcher(presenter, item)
                    it.addTextChangedListener(lengthWatcher)
                    it.setOnDoneAction()
                }
            }
        }
    }
}
