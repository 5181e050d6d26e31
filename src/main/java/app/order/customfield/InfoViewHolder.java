/*
 * Holder for an info row. Binding only checks that the item is non-null (the cast also requires an
 * OrderCustomFieldInfo) and sets no view content.
 */
package app.order.customfield;

import android.view.View;

import adapters.BaseViewHolder;
import adapters.Diffable;

import kotlin.jvm.internal.Intrinsics;

public final class InfoViewHolder extends BaseViewHolder {
    public InfoViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Diffable diffable, Object obj, boolean z) {
        Intrinsics.checkNotNullParameter((OrderCustomFieldInfo) diffable, "item");
    }
}
