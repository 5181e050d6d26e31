package adapters;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The viewHolder used to bind a viewBinding to the RecyclerView items, with the data for this item
 * @param <T> The type of the item
 * @param <P> The type of the payload
 * @param <V> The ViewBinding to use
 */
public final class BindingViewHolder<T extends Diffable,P,V extends ViewBinding> extends RecyclerView.ViewHolder
  implements LifecycleOwner
{
    public final V binding;
    public LifecycleRegistry lifecycleRegistry;

    public BindingViewHolder(final V binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Each holder gets its own registry, so every item view has a separate lifecycle.
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    /**
     * A null event throws before this holder's registry is touched.
     */
    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LifecycleRegistry registry = this.lifecycleRegistry;
        registry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Equality and hash depend only on the binding, so two holders wrapping equal bindings compare
     * equal whatever their lifecycle state.
     */
    @Override
    public boolean equals(final Object other) {
        if(this == other) return true;
        else if(!(other instanceof BindingViewHolder)) return false;
        else {
            BindingViewHolder<?,?, ?> otherHolder = (BindingViewHolder<?, ?,?>)other;
            if(!Intrinsics.areEqual(this.binding, otherHolder.binding)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.binding.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("BindingViewHolder(binding=").append(this.binding).append(')').toString();
    }
}
