/*
 * Placeholder screen whose layout id is carried by IntValueAnnotation. Once its view exists it
 * finds the loading indicator and uses it to show a fixed status string without any loading text.
 */
package com.eltara.k.customer.filter.foreman;

import android.os.Bundle;
import android.view.View;

import app.annotation.IntValueAnnotation;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

@IntValueAnnotation(R.layout.fragment_no_foreman)
public final class NoForemanFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<Integer, View> viewCache = this.viewCache;
        // Checks the cache first and falls back to a lookup under the root view. Only non-null
        // results are stored.
        View cached = viewCache.get(R.id.loadingIndicator);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(R.id.loadingIndicator);
                if (cached != null) {
                    viewCache.put(R.id.loadingIndicator, cached);
                }
            }
        }
        // No null check, so the layout must contain loadingIndicator; otherwise the next call
        // throws NullPointerException.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) cached;
        indicator.showStatusText(R.string.kMCapp_visibleJalbevel_text_orderedByGetsIgnored);
        indicator.hideLoadingText();
    }

    @Override
    public void clearCachedViews() {
        // Called from onDestroyView so a later view never gets the indicator of the destroyed one.
        this.viewCache.clear();
    }
}
