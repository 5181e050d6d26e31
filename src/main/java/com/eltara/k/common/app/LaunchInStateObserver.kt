/*
 * The observer registers itself with the owner's lifecycle on construction. It launches the flow
 * in lifecycleScope on the event that enters targetState and cancels the job on the event that
 * leaves it.
 */
package com.eltara.k.common.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

// Collects the flow when the owner reaches the target state and cancels it when leaving that state
class LaunchInStateObserver(
    private val owner: LifecycleOwner,
    private val targetState: Lifecycle.State,
    private val flow: Flow<Any?>
) : LifecycleEventObserver {
    private var job: Job? = null

    init {
        // Adding the observer can replay past events at once, and job is already initialized
        // because it is declared above init.
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // For STARTED, upTo gives ON_START and downFrom gives ON_STOP.
        if (Lifecycle.Event.upTo(targetState) == event) {
            job = flow.launchIn(owner.lifecycleScope)
        } else if(Lifecycle.Event.downFrom(targetState) == event) {
            job?.cancel()
            job = null
        }
    }
}
