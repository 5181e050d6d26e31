package adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Delegate interface to handle the binding of the correct item to the [V], based on the type of the
 * item, within the item type set of [T].
 * @param <T> The type of the item to bind a [V] for
 * @param <P> The type of the payload of each item
 * @param <V> The type of the ViewBinding used
 */
interface BindingDelegate<T : Diffable, P, V : ViewBinding>
{
    /**
     * Function to bind the business entity [T] to the [V], using the lifecycle
     * owner and the payload.
     * @param binding The ViewBinding to bind with the current data of the business entity
     * @param item The item to bind to the given [V]
     * @param payload The optional payload to bind with the current data
     * @param lifecycleOwner The lifecycle owner of the bound view
     */
    fun bind(binding: V, item: T, payload: P, lifecycleOwner: LifecycleOwner, isLastItem: Boolean)

    /**
     * Returns a function taking the inflater, the parent and an attach-to-parent flag, in that
     * order, and producing a new binding of type V; the flag keeps LayoutInflater's meaning.
     */
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> V

    /**
     * @return the item class handled by this delegate
     */
    val itemClass: Class<out Diffable>

}
