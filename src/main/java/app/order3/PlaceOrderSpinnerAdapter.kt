/*
 * Shows SpinnerOption values in a spinner, labelling each row by its label field.
 */
package app.order3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.eltara.k.customer.R
import spinner.SpinnerOption

class PlaceOrderSpinnerAdapter(val items: Array<SpinnerOption>, context: Context) : ArrayAdapter<SpinnerOption>(context, R.layout.place_order_spinner_item, items) {
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        // This cast needs place_order_spinner_item's root to be a CheckedTextView, and setting the
        // label replaces ArrayAdapter's default toString text.
        val v = super.getDropDownView(position, view, parent) as CheckedTextView
        v.text = items[position].label
        return v
    }
    /**
     * The closed spinner shows the same label as its drop-down row.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val v = super.getView(position, view, parent) as CheckedTextView
        v.text = items[position].label
        return v
    }
}
