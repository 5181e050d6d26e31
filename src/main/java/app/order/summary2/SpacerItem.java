/*
 * Models a stateless spacer row whose action is always AddMix, with a holder that only attaches a
 * click listener. Any two SpacerItems match as the same content. With no fields and no equals
 * override, object equality stays identity-based.
 */
package app.order.summary2;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.notifications2.ClickDispatcher;

public final class SpacerItem implements SummaryRow {
    @Override
    public SummaryAction getAction() {
        // Fixed AddMix action, the same for every instance.
        return SummaryAction.AddMix.INSTANCE;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SpacerItem;
    }

    public static final class SpacerHolder extends ListViewHolder {
        public static final int VIEW_TYPE = 0;

        public SpacerHolder(View view) {
            super(view);
        }

        @Override // adapters.ListViewHolder
        public void bindItem(Entry entry, ViewBinder binder) {
            SpacerItem item = (SpacerItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(item, "item");
            // The listener is built from the binder, row and holder, and is attached on first bind
            // only because updateItem sets nothing.
            this.itemView.setOnClickListener(new ClickDispatcher(binder, item, this));
        }

        @Override // adapters.ListViewHolder
        public void updateItem(Entry entry, ViewBinder binder) {
            // Nothing to refresh: the row has no fields, so the update only casts and null-checks.
            SpacerItem item = (SpacerItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }
}
