/*
 * Sizes and styles an item row's progress bar after a delay; the item Factory's bind posts it when
 * the bar has no height yet. It captures the bar view, the list item and the row binding at post
 * time. When run, it repeats the same steps bind takes for a measured bar, reading the root's
 * width once layout has happened.
 */
package app.talrolia.list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.customer.R;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import app.ui.binding.ViewHolderTalroLiaItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.orders.OrderProgressBarInfo;


public final class ProgressLayoutRunnable
implements Runnable {
    /**
     * The view is expected to be the binding's OrderProgress, and run casts it without a type
     * check.
     */
    public final View view;
    public final TalroLiaItemListItem item;
    public final ViewHolderTalroLiaItemBinding binding;

    public ProgressLayoutRunnable(View view, TalroLiaItemListItem talroLiaItemListItem, ViewHolderTalroLiaItemBinding viewHolderTalroLiaItemBinding) {
        this.view = view;
        this.item = talroLiaItemListItem;
        this.binding = viewHolderTalroLiaItemBinding;
    }

    @Override
    public final void run() {
        OrderProgress orderProgress = (OrderProgress)this.view;
        Intrinsics.checkNotNullExpressionValue(orderProgress, "");
        boolean bl = this.item.progressInfo == null;
        // With no progress info the bar is INVISIBLE rather than GONE, so it keeps its space in
        // the row.
        orderProgress.setVisibility(bl ? View.INVISIBLE : View.VISIBLE);
        Resources resources = this.binding.getRoot().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "root.resources");
        Drawable drawable = resources.getDrawable(R.drawable.inner_shadow, null);
        bl = this.item.progressInfo != null;
        orderProgress.setBackground(bl ? drawable : null);
        OrderProgressBarInfo progressInfo = this.item.progressInfo;
        if (progressInfo == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = orderProgress.getLayoutParams();
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        int width = root.getWidth();
        Resources viewResources = root.getResources();
        Intrinsics.checkNotNullExpressionValue(viewResources, "view.resources");
        // The width is the root width minus one margin on each side, scaled by maxWidthFraction
        // and truncated. For example, a 1080 px root, a 16 px margin and a fraction of 0.5 give
        // (1080 - 32) * 0.5 = 524.
        layoutParams.width = (int)((width - viewResources.getDimensionPixelSize(R.dimen.margin) * 2) * progressInfo.maxWidthFraction);
        orderProgress.setLayoutParams(layoutParams);
        orderProgress.setProgressBarInfo(progressInfo, false);
    }
}
