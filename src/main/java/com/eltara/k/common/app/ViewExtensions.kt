package com.eltara.k.common.app

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.text.DecimalFormatSymbols

/**
 * Runs the action once, when the owner is destroyed.
 */
fun doOnDestroy(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            action()
        }
    })
}

fun isInputView(view: View?): Boolean = view is EditText

/**
 * The deepest visible view of the activity under the raw screen point, or null.
 */
fun viewAt(activity: Activity, x: Int, y: Int): View? =
    viewAt(activity.window.decorView, x, y)

private fun viewAt(view: View, x: Int, y: Int): View? {
    if (view.visibility != View.VISIBLE) {
        return null
    }
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    if (!bounds.contains(x, y)) {
        return null
    }
    if (view is ViewGroup) {
        for (i in view.childCount - 1 downTo 0) {
            val child = viewAt(view.getChildAt(i), x, y)
            if (child != null) {
                return child
            }
        }
    }
    return view
}

/**
 * True while the fragment is added and has its view.
 */
fun isViewAvailable(fragment: Fragment): Boolean = fragment.isAdded && fragment.view != null

/**
 * A list divider: the last row's divider spans the full width, the others start after the
 * margin.
 */
fun setDividerMargin(divider: View, isLast: Boolean, @DimenRes margin: Int) {
    val params = divider.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = if (isLast) 0 else divider.resources.getDimensionPixelSize(margin)
    divider.layoutParams = params
}

/**
 * A list divider that only shows between rows: hidden on the last row, else shown with the
 * margin at its start.
 */
fun setVisibleWithMargin(divider: View, isLast: Boolean, @DimenRes margin: Int) {
    divider.setVisible(!isLast)
    if (!isLast) {
        setDividerMargin(divider, false, margin)
    }
}

/**
 * The Done key of the keyboard takes the focus off this field.
 */
fun EditText.clearFocusOnDone() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
        }
        false
    }
}

fun View.onTap(action: () -> Unit) = setOnClick(action)

/**
 * Shows the text on one line when singleLine is set, else on as many lines as it needs.
 */
fun TextView.setLineText(text: CharSequence?, singleLine: Boolean) {
    this.text = text
    if (singleLine) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    } else {
        maxLines = Int.MAX_VALUE
        ellipsize = null
    }
}

/**
 * False while the fraction typed so far up to the cursor is only the decimal separator or zeros
 * after it (such as "12." or "12.0"), since reformatting then would drop what was typed.
 */
@JvmOverloads
fun CharSequence.isDecimalPositionValid(
    position: Int,
    decimalSeparator: Char = DecimalFormatSymbols.getInstance().decimalSeparator
): Boolean {
    val separatorIndex = lastIndexOf(decimalSeparator)
    if (separatorIndex < 0 || position <= separatorIndex) {
        return true
    }
    return subSequence(separatorIndex + 1, position.coerceAtMost(length)).any { it != '0' }
}
