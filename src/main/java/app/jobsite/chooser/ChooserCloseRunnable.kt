package app.jobsite.chooser

import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment

/**
 * Closes the job-site chooser after a choice (kind 8 of the merged PaperActionRunnable, moved out
 * as it was).
 */
class ChooserCloseRunnable(private val target: JobSiteChooserFragment) : Runnable {

  override fun run() {
        val targ = target as JobSiteChooserFragment
        // The call is skipped if, by the time this runs, the fragment is detached or hidden or its
        // state is saved.
        if (targ.isAdded && targ.isVisible && !targ.isStateSaved) {
          NavHostFragment.findNavController(targ).popBackStack()
        }
  }
}
