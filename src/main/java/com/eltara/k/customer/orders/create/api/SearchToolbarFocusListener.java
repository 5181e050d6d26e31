package com.eltara.k.customer.orders.create.api;

import android.view.View;

import app.search2.SearchToolbarListener;

/**
 * Focus changes of the search toolbar's query field (kind 1 of the merged
 * app.ordermessages.FocusListener, moved out as it was).
 */
public final class SearchToolbarFocusListener implements View.OnFocusChangeListener {
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
                {
                    SearchToolbar toolbar = (SearchToolbar) target;
                    SearchToolbarListener listener = toolbar.getSearchToolbarListener();
                    // The toolbar listener is optional. When set, it receives both focus gain and
                    // loss.
                    if (listener != null) {
                        listener.onSearchFocusChanged(hasFocus);
                    }
                    return;
                }
    }

    public SearchToolbarFocusListener(SearchToolbar toolbar) {
        this.target = toolbar;
    }
}
