package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Delegate interface to handle the binding of the correct item to the [V], based on the type of the
 * item, within the item type set of [T].
 * @param <T> The type of the item to bind a [V] for
 * @param <P> The type of the payload of each item
 * @param <V> The type of the ViewBinding used
 */
public interface BindingDelegate<T extends Diffable,P,V extends ViewBinding>
{
    /**
     * Function to bind the business entity [T] to the [V], using the lifecycle
     * owner and the payload.
     * @param binding The ViewBinding to bind with the current data of the business entity
     * @param item The item to bind to the given [V]
     * @param payload The optional payload to bind with the current data
     * @param lifecycleOwner The lifecycle owner of the bound view
     */
    public void bind(V binding, T item, P payload, LifecycleOwner lifecycleOwner, boolean isLastItem);

    /**
     * Returns a function taking the inflater, the parent and an attach-to-parent flag, in that
     * order, and producing a new binding of type V; the flag keeps LayoutInflater's meaning.
     */
    public Function3<LayoutInflater, ViewGroup, Boolean, V> getInflater();

    /**
     * @return the item class handled by this delegate
     */
    public Class<? extends Diffable> getItemClass();

}
