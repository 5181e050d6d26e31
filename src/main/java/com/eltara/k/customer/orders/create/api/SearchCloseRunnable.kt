package com.eltara.k.customer.orders.create.api

import androidx.navigation.fragment.NavHostFragment

/**
 * Closes a search screen after a choice (kind 7 of the merged PaperActionRunnable, moved out as
 * it was).
 */
class SearchCloseRunnable(private val target: SearchFragment<*, *>) : Runnable {

  override fun run() {
        val targ = target as SearchFragment<*, *>
        targ.toolbarAnimationHelper.dismissCalendar()
        NavHostFragment.findNavController(targ).popBackStack()
  }
}
