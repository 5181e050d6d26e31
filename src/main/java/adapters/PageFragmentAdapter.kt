/*
 * A ViewPager2 adapter whose pages come from a list of FragmentEntry, each supplying its fragment
 * through fragmentProvider. A page's id is the hash code of its value, so FragmentStateAdapter can
 * keep a page's fragment across list changes while containsItem still finds that id. New page
 * lists are written to pagesFlow, and PagesCollector, collecting on mainScope from init, swaps
 * pages and dispatches the diff.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.AppDispatchers

class PageFragmentAdapter<T>(
    pageItems: List<FragmentEntry<T>>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    @JvmField var pendingUpdate = false
    @JvmField var pages: List<FragmentEntry<T>> = pageItems
    val scope = AppDispatchers()
    @JvmField val pagesFlow: MutableStateFlow<List<FragmentEntry<T>>> = MutableStateFlow(pages)
    // Called once after the next page update has been dispatched
    @JvmField var onUpdated: () -> (Unit) = {}

    init {
        scope.mainScope.launch { pagesFlow.collect(PagesCollector(this@PageFragmentAdapter)) }
    }

    /**
     * This must agree with getItemId. For example, while a page whose value hashes to 42 remains,
     * containsItem(42) is true and its fragment is kept.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pages.map { it.value.hashCode().toLong() }.contains(itemId)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        return pages[position].value.hashCode().toLong()
    }

    override fun createFragment(position: Int): Fragment {
        return pages[position].fragmentProvider()
    }
}
