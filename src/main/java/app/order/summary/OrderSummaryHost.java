package app.order.summary;

import android.content.res.Resources;

/**
 * Minimal view type the presenter holds; callers cast it to the fragment.
 */
public interface OrderSummaryHost {
    Resources getResources();
}
