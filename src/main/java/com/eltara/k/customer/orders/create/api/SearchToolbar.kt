/*
 * Turns a Toolbar into a search bar that stays hidden until expandSearch inflates a menu whose
 * search item holds a SearchView, and that hides again on collapseSearch, which clears the menu.
 * The expanded or collapsed state is kept in the view's tag. actionViewCollapsible picks the
 * animation: a circular reveal near the right edge when true, and a lazily built PropertyAnimator
 * otherwise. Text changes reach the outside through queryTextListener, which is detached while a
 * query is set from code.
 */
package com.eltara.k.customer.orders.create.api

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.eltara.k.customer.R
import app.activity.PropertyAnimator
import kotlin.math.hypot
import app.search2.SearchToolbarAnimationSupplier
import app.search2.SearchToolbarCollapseListener
import app.search2.SearchToolbarListener
import app.search2.SearchToolbarQueryListener

class SearchToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {

    private var listener: SearchToolbarListener? = null

    /**
     * Looked up on every access, so it is null while the menu holds no search item, that is,
     * before expandSearch and after a collapse clears the menu.
     */
    private val searchView: SearchView?
        get() = menu.findItem(R.id.action_search)?.actionView as SearchView?

    var searchHint: String? = null
        set(hint) {
            // The hint is also stored, so expandSearch can apply it to a SearchView created later.
            field = hint
            searchView?.queryHint = hint
        }

    /**
     * The tag starts null, so a new toolbar counts as collapsed.
     */
    val isSearchExpanded: Boolean
        get() = tag == STATE_SEARCH_EXPANDED

    var actionViewCollapsible = true

    private val hasFocus: Boolean
        get() {
            val searchView = searchView
            return searchView != null && searchView.hasFocus()
        }

    /**
     * Built on first use; the cast fails if the supplier returns anything other than a
     * PropertyAnimator.
     */
    private val toolbarAnimator by lazy { SearchToolbarAnimationSupplier(this).invoke() as PropertyAnimator }

    private val queryTextListener = SearchToolbarQueryListener(this)

    var searchToolbarListener: SearchToolbarListener?
        get() = listener
        set(listener) {
            this.listener = listener
        }

    var searchQuery: String?
        get() = searchView?.query?.toString()
        set(query) {
            // Ignored for null and while the field has focus, so text being typed is not
            // overwritten. The listener is removed around setQuery so a change made from code is
            // not reported as input, and the cursor is then moved to the start.
            if (query == null || hasFocus) {
                return
            }
            searchView?.run {
                setOnQueryTextListener(null)
                setQuery(query, false)
                setOnQueryTextListener(queryTextListener)
            }
            val editText = searchView?.findViewById<EditText>(R.id.search_src_text)
            editText?.setSelection(0)
        }

    override fun collapseActionView() {
        // When collapsing is disabled, the action view stays open and the listener is told the
        // search is expanded; otherwise an empty query is reported before the collapse.
        if (actionViewCollapsible) {
            listener?.onSearchTextChanged("")
            super.collapseActionView()
        } else {
            listener?.onSearchExpanded()
        }
    }

    fun expandSearch() {
        if (isSearchExpanded) {
            return
        }

        // The tag is set before inflating, so repeated calls return early instead of inflating the
        // menu again.
        tag = STATE_SEARCH_EXPANDED

        inflateMenu(R.menu.menu_search_expanded)

        val menuItem = menu.findItem(R.id.action_search)

        menuItem.expandActionView()

        val searchView = menuItem.actionView as SearchView

        // Removes SearchView's width cap so the field can span the toolbar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = searchHint
        searchView.setQuery(searchQuery, false)
        searchView.setOnQueryTextFocusChangeListener(SearchToolbarFocusListener(this))
        searchView.setOnQueryTextListener(queryTextListener)
        menuItem.setOnActionExpandListener(SearchToolbarCollapseListener(this, searchView, menuItem))

        if (!actionViewCollapsible) {
            toolbarAnimator.animateTo(0f)
            clearFocus()
            visibility = View.VISIBLE
            toolbarAnimator.animateValue(1f)
            return
        }

        toolbarAnimator.animateTo(1f)

        // The center is x = right - bottom/2 and y = bottom/2, and the radius is the diagonal cut
        // to an integer. With right and width 1080 and bottom and height 168, the center is (996,
        // 84) and the radius is 1092.
        val circularReveal: Animator = ViewAnimationUtils.createCircularReveal(
            this,
            right - bottom / 2,
            bottom / 2,
            0f,
            hypot(width.toDouble(), height.toDouble()).toInt().toFloat()
        )

        visibility = View.VISIBLE
        circularReveal.start()
    }

    fun collapseSearch() {
        if (!isSearchExpanded) {
            return
        }

        tag = STATE_SEARCH_COLLAPSED

        // Without collapsing, hiding and clearing the menu are handed to the animator as a pending
        // action after it animates to 0.
        if (!actionViewCollapsible) {
            toolbarAnimator.animateValue(0f)
            toolbarAnimator.setPendingAction {
                visibility = View.INVISIBLE
                menu.clear()
            }
            return
        }

        val circularReveal: Animator = ViewAnimationUtils.createCircularReveal(
            this,
            right - bottom / 2,
            bottom / 2,
            hypot(width.toDouble(), height.toDouble()).toInt().toFloat(),
            0f
        )
        // The menu must be cleared at the end, because inflateMenu adds items and the next
        // expandSearch would otherwise add a second set.
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.INVISIBLE
                menu.clear()
            }
        })
        circularReveal.start()
    }

    private companion object {
        private const val STATE_SEARCH_EXPANDED = 0
        private const val STATE_SEARCH_COLLAPSED = 4
    }

}
