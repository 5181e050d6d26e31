/*
 * Describes one spotlight page and how the adapter turns it into a view. The Factory accepts items
 * of this type and supplies the layout and holder. The ViewHolder fills the page's views from the
 * item and sends dismiss clicks to the SpotLightItemFactory that arrives as the payload.
 */
package spotlight.details

import adapters.BaseViewHolder
import adapters.Diffable
import adapters.ViewHolderFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eltara.k.customer.R

/**
 * One page of the spotlight details pager: a message with its icon, category and time.
 */
data class SpotLightItem(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val drawableRes: Int,
    @JvmField val categoryName: String?,
    @JvmField val time: String?
) : Diffable {

    /**
     * This uses data-class equality, so a page counts as unchanged only when all six fields match.
     */
    override fun isContentSame(diffable: Diffable): Boolean = diffable == this

    class Factory : ViewHolderFactory<SpotLightItem, SpotLightItemFactory> {
        /**
         * The match is on type alone: any SpotLightItem counts, whatever its id.
         */
        override fun isSameItem(item: Diffable): Boolean = item is SpotLightItem

        override fun getLayoutId(): Int = R.layout.view_holder_spotlight_details_item

        override fun createViewHolder(root: View): BaseViewHolder<SpotLightItem, SpotLightItemFactory> = ViewHolder(root)
    }

    class ViewHolder(itemView: View) : BaseViewHolder<SpotLightItem, SpotLightItemFactory>(itemView) {
        override fun bind(data: SpotLightItem, payload: SpotLightItemFactory?, isLastItem: Boolean) {
            // Each lookup uses ?., so a layout that lacks one of these ids is skipped instead of
            // failing.
            itemView.findViewById<ImageView>(R.id.icon)?.setImageResource(data.drawableRes)
            itemView.findViewById<TextView>(R.id.category)?.text = data.categoryName
            itemView.findViewById<TextView>(R.id.date)?.text = data.time
            itemView.findViewById<TextView>(R.id.title)?.text = data.title
            itemView.findViewById<TextView>(R.id.body)?.text = data.message
            // With a null payload the listener is still set, but a click does nothing; otherwise
            // the click asks the factory to dismiss this page's id.
            itemView.findViewById<View>(R.id.dismiss)?.setOnClickListener { payload?.onDismiss(data) }
        }
    }

    companion object {
        /**
         * One shared Factory, exposed as a static field for Java callers.
         */
        @JvmField
        val FACTORY = Factory()
    }
}
