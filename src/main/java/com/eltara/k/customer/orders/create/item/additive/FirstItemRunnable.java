package com.eltara.k.customer.orders.create.item.additive;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

/**
 * Posted by AdditiveChooserFragment.showItems when the list starts with the selected-additives
 * row: scrolls the list by that row's height, so the search results below it come into view.
 */
public final class FirstItemRunnable implements Runnable {
    public final AdditiveChooserFragment fragment;
    public final int height;

    public FirstItemRunnable(AdditiveChooserFragment fragment, int height) {
        this.fragment = fragment;
        this.height = height;
    }

    @Override
    public void run() {
        RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.searchList);
        if (list != null) {
            list.smoothScrollBy(0, height);
        }
    }
}
