package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Basic view holder to use when implementing the custom adapter
 */
public abstract class BaseViewHolder<T extends Diffable, P> extends RecyclerView.ViewHolder {
    /**
     * super runs first, so a null view is rejected there before this check.
     */
    public BaseViewHolder(final View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public abstract void bind(final T data, final P payload, final boolean isLastItem);
}
