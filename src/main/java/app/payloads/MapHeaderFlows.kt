@file:JvmName("MapHeaderFlows")

package app.payloads

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * The map header's flows, started by MapSetupBlock once the map is ready. Both run while the
 * header's view is at least started.
 */

/** The pager position fades the header and the truck marker (HorizontalScrollAlphaBlock). */
fun observeHorizontalScrollPosition(presenter: MapHeaderPresenter) {
    val owner = (presenter.view as Fragment).viewLifecycleOwner
    @Suppress("UNCHECKED_CAST")
    val block = HorizontalScrollAlphaBlock(presenter, null) as suspend (Any?) -> Unit
    owner.lifecycleScope.launchWhenStarted {
        CollectWhenStartedCoroutine(presenter.scrollSource.getZoomLevel(), block).run()
    }
}

/** The selected ticket's truck, plant and site on the map, or the overlay text (ObservePayloadCoroutine). */
fun observePayload(presenter: MapHeaderPresenter) {
    val owner = (presenter.view as Fragment).viewLifecycleOwner
    owner.lifecycleScope.launchWhenStarted {
        ObservePayloadCoroutine(presenter).run(this)
    }
}
