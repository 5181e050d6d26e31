/*
 * Models a selectable site row in the company list and binds it to a `ConstraintLayout` row. Each
 * item wraps a `Site` plus display text, badge flags and two mutable states, `checked` and
 * `selected`, which decide the leading icon and the badges' selected look. The `Holder` rebinds
 * every view on both bind and update, repositions the divider through a `ConstraintSet` and
 * installs a `SelectableItemClickListener` that receives the binder, the item and the holder.
 */
package app.company.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import site.model.Site;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.company.items.SelectableItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableListItem implements CompanyItem {
    public final String badgeText;
    public final boolean badgeVisible;
    /**
     * `checked` and `selected` are the only non-final fields, so they can change after the item is
     * built.
     */
    public boolean checked;
    public final boolean digitalBadgeVisible;
    public final boolean dividerHidden;
    public final String secondaryText;
    public final Site source;
    public final String text;

    public boolean selected;

    public SelectableListItem(Site source, String text, String secondaryText, boolean checked, boolean selected, boolean badgeVisible, String badgeText, boolean digitalBadgeVisible, boolean dividerHidden) {
        this.source = source;
        this.text = text;
        this.secondaryText = secondaryText;
        this.checked = checked;
        this.selected = selected;
        this.badgeVisible = badgeVisible;
        this.badgeText = badgeText;
        this.digitalBadgeVisible = digitalBadgeVisible;
        this.dividerHidden = dividerHidden;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "other");
        // Rows match by the wrapped site's `siteId` alone; `source` must be non-null here or the
        // lookup throws.
        return (entry instanceof SelectableListItem) && Intrinsics.areEqual(this.source.siteId, ((SelectableListItem) entry).source.siteId);
    }

    public static final class Holder extends ListViewHolder {
        public static final int NO_VIEW_ID = 0;

        public Holder(View view) {
            super(view);
        }

        public void bindItem(SelectableListItem item, ViewBinder<SelectableListItem> viewBinder) {
            Integer num;
            Intrinsics.checkNotNullParameter(item, "item");
            // `checked` takes priority, so an item that is both checked and selected shows the
            // checkmark, not the eye.
            if (item.checked) {
                ((ImageView) this.itemView.findViewById(R.id.listItemIcon)).setImageResource(R.drawable.ic_checkmark_line);
                ImageView imageView = (ImageView) this.itemView.findViewById(R.id.listItemIcon);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            } else if (item.selected) {
                ((ImageView) this.itemView.findViewById(R.id.listItemIcon)).setImageResource(R.drawable.ic_eye);
                ImageView imageView2 = (ImageView) this.itemView.findViewById(R.id.listItemIcon);
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
            } else {
                // `INVISIBLE` rather than `GONE` keeps the icon's space, so the text does not
                // shift between states.
                ImageView imageView3 = (ImageView) this.itemView.findViewById(R.id.listItemIcon);
                if (imageView3 != null) {
                    imageView3.setVisibility(View.INVISIBLE);
                }
            }
            TextView textView = (TextView) this.itemView.findViewById(R.id.badge);
            if (textView != null) {
                // The badge's selected state mirrors the row's selection, so its selected styling
                // follows the row.
                textView.setSelected(item.selected);
                textView.setVisibility(item.badgeVisible ? View.VISIBLE : View.GONE);
                textView.setText(item.badgeText);
            }
            View findViewById = this.itemView.findViewById(R.id.digitalBadge);
            if (findViewById != null) {
                findViewById.setSelected(item.selected);
                findViewById.setVisibility(item.digitalBadgeVisible ? View.VISIBLE : View.GONE);
            }
            TextView textView3 = (TextView) this.itemView.findViewById(R.id.listItemText);
            if (textView3 != null) {
                textView3.setText(item.text);
            }
            // The secondary line is removed from layout only when its text is null; an empty
            // string still leaves it visible.
            textView = (TextView) this.itemView.findViewById(R.id.listItemTextSecondary);
            if (textView != null) {
                textView.setText(item.secondaryText);
                textView.setVisibility(item.secondaryText != null ? View.VISIBLE : View.GONE);
            }
            ConstraintSet constraintSet = new ConstraintSet();
            // The cast requires the holder's root view to be a `ConstraintLayout`; the set starts
            // as a copy of its current constraints.
            constraintSet.clone((ConstraintLayout) this.itemView);
            // The divider starts under the text unless it is hidden, then at the parent's start.
            if (!item.dividerHidden) {
                num = Integer.valueOf(R.id.listItemText);
            } else {
                num = null;
            }
            // 6 is `ConstraintSet.START` on both sides, and a null `num` becomes 0, which is
            // `ConstraintSet.PARENT_ID`.
            constraintSet.connect(R.id.divider, 6, num != null ? num.intValue() : 0, 6);
            // Applying the set writes the new start constraint back to the row, replacing the one
            // left by an earlier bind of this recycled view.
            constraintSet.applyTo((ConstraintLayout) this.itemView);
            // A new listener is installed on each bind so it holds the item currently shown rather
            // than one from an earlier bind.
            this.itemView.setOnClickListener(new SelectableItemClickListener(viewBinder, item, this));
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            Intrinsics.checkNotNullParameter(entry, "item");
            bindItem((SelectableListItem) entry, (ViewBinder) viewBinder);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            // Updates run the full bind, including a fresh click listener.
            bindItem((SelectableListItem) entry, (ViewBinder) viewBinder);
        }
    }
}
