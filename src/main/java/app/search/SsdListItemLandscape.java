/*
 * Holds one data row of a seven-column landscape table and binds it into a ConstraintLayout row.
 * Each column is a text-and-width pair. The entry also carries the row's total width, end padding
 * for the moisture column, and an isLast flag that controls the number divider. isSameContent
 * matches rows by id, while equals and hashCode cover every field. The nested holder receives
 * horizontal offsets through HeaderOffsetListener, stores the latest one in translationX, and
 * shifts both the number text and the number divider by it, on each offset change and again on
 * every full bind.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ViewBinder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SsdListItemLandscape implements Entry {
    /**
     * Non-null row key, checked in the constructor; isSameContent compares only this field.
     */
    public final String id;
    public final Pair<String, Integer> number;
    public final Pair<String, Integer> material;
    public final Pair<String, Integer> designQuantity;
    public final Pair<String, Integer> required;
    public final Pair<String, Integer> batched;
    public final Pair<String, Integer> variation;
    public final Pair<String, Integer> moisture;
    /**
     * Width assigned to the row's layout params on bind.
     */
    public final int totalWidth;
    /**
     * End padding given to the moisture column, the last column bound.
     */
    public final int lastItemPadding;
    /**
     * Controls the number divider: it is visible when true and GONE when false.
     */
    public final boolean isLast;

    public SsdListItemLandscape(String id, Pair<String, Integer> number, Pair<String, Integer> material, Pair<String, Integer> designQuantity, Pair<String, Integer> required, Pair<String, Integer> batched, Pair<String, Integer> variation, Pair<String, Integer> moisture, int totalWidth, int lastItemPadding, boolean isLast) {
        // id is the only constructor argument that is null-checked; the column pairs may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.number = number;
        this.material = material;
        this.designQuantity = designQuantity;
        this.required = required;
        this.batched = batched;
        this.variation = variation;
        this.moisture = moisture;
        this.totalWidth = totalWidth;
        this.lastItemPadding = lastItemPadding;
        this.isLast = isLast;
    }

    /**
     * Rows count as the same item when their ids match, even if any column text, width or flag
     * differs.
     */
    @Override
    public boolean isSameContent(Entry mixItem) {
        Intrinsics.checkNotNullParameter(mixItem, "other");
        return mixItem instanceof SsdListItemLandscape && Intrinsics.areEqual(((SsdListItemLandscape) mixItem).id, this.id);
    }

    /**
     * Compares id first, then the seven column pairs with the null-tolerant areEqual, then the
     * three primitive fields. Any difference returns false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SsdListItemLandscape)) {
            return false;
        }
        SsdListItemLandscape ssdListItemLandscape = (SsdListItemLandscape) object;
        if (!Intrinsics.areEqual(this.id, ssdListItemLandscape.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, ssdListItemLandscape.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.material, ssdListItemLandscape.material)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designQuantity, ssdListItemLandscape.designQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.required, ssdListItemLandscape.required)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batched, ssdListItemLandscape.batched)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variation, ssdListItemLandscape.variation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moisture, ssdListItemLandscape.moisture)) {
            return false;
        }
        if (this.totalWidth != ssdListItemLandscape.totalWidth) {
            return false;
        }
        if (this.lastItemPadding != ssdListItemLandscape.lastItemPadding) {
            return false;
        }
        return this.isLast == ssdListItemLandscape.isLast;
    }

    /**
     * The hash mirrors equals. The id seeds it, each column pair is folded in through combineHash
     * in declaration order, then totalWidth and lastItemPadding are mixed in with factor 31, and
     * isLast adds 1 or 0. Calling id.hashCode() directly works because the constructor rejects a
     * null id.
     */
    public int hashCode() {
        int n = this.id.hashCode() * 31;
        n = HashUtilsKt.combineHash(this.number, n, 31);
        n = HashUtilsKt.combineHash(this.material, n, 31);
        n = HashUtilsKt.combineHash(this.designQuantity, n, 31);
        n = HashUtilsKt.combineHash(this.required, n, 31);
        n = HashUtilsKt.combineHash(this.batched, n, 31);
        n = HashUtilsKt.combineHash(this.variation, n, 31);
        n = HashUtilsKt.combineHash(this.moisture, n, 31);
        // For example, with n = 100, totalWidth = 900 and lastItemPadding = 16, this gives ((100 +
        // 900) * 31 + 16) * 31 = 31016 * 31 = 961496.
        n = ((n + this.totalWidth) * 31 + this.lastItemPadding) * 31;
        // true adds 1 and false adds 0, so two rows that differ only in isLast hash one apart.
        int isLastHash = this.isLast ? 1 : 0;
        return n + isLastHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SSDListItemLandscape(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", number=");
        stringBuilder.append(this.number);
        stringBuilder.append(", material=");
        stringBuilder.append(this.material);
        stringBuilder.append(", designQuantity=");
        stringBuilder.append(this.designQuantity);
        stringBuilder.append(", required=");
        stringBuilder.append(this.required);
        stringBuilder.append(", batched=");
        stringBuilder.append(this.batched);
        stringBuilder.append(", variation=");
        stringBuilder.append(this.variation);
        stringBuilder.append(", moisture=");
        stringBuilder.append(this.moisture);
        stringBuilder.append(", totalWidth=");
        stringBuilder.append(this.totalWidth);
        stringBuilder.append(", lastItemPadding=");
        stringBuilder.append(this.lastItemPadding);
        stringBuilder.append(", isLast=");
        stringBuilder.append(this.isLast);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * translationX is the shift the number column gets on bind. Later shifts arrive through
     * onOffsetChanged, which updates this field.
     */
    public static final class SsdListItemLandscapeViewHolder
            extends SearchItemViewHolder
            implements HeaderOffsetListener {
        public int translationX;

        public SsdListItemLandscapeViewHolder(View view, int translationX) {
            super(view, 0);
            this.translationX = translationX;
        }

        /**
         * Stores the offset so a later full bind of this holder reuses it. It then moves the
         * number text and the divider by the same amount so they stay aligned. Either view may be
         * missing, in which case it is skipped.
         */
        @Override
        public void onOffsetChanged(int offset) {
            this.translationX = offset;
            TextView textView = (TextView) this.itemView.findViewById(R.id.number);
            if (textView != null) {
                textView.setTranslationX(offset);
            }
            View divider = this.itemView.findViewById(R.id.numberDivider);
            if (divider != null) {
                divider.setTranslationX(offset);
            }
        }

        // The overridden bindItem and updateItem do not use the search item content below.
        @Override
        public String getTitle(Entry item) {
            return "";
        }

        @Override
        public String getSubtitle(Entry item) {
            return "";
        }

        @Override
        public int getIconResId(Entry item) {
            return 0;
        }

        @Override
        public boolean isDividerVisible(Entry item) {
            return false;
        }

        /**
         * Casts the entry to SsdListItemLandscape, which throws if another entry type is bound to
         * this holder.
         */
        @Override
        public void bindItem(Entry mixItem, ViewBinder viewBinder) {
            Intrinsics.checkNotNullParameter(mixItem, "item");
            SsdListItemLandscape ssdListItemLandscape = (SsdListItemLandscape) mixItem;
            // The number text and its divider both get the stored shift here, so they stay
            // aligned.
            TextView textView = (TextView) this.itemView.findViewById(R.id.number);
            if (textView != null) {
                textView.setTranslationX(this.translationX);
            }
            View divider = this.itemView.findViewById(R.id.numberDivider);
            if (divider != null) {
                divider.setTranslationX(this.translationX);
            }
            this.bindItem(ssdListItemLandscape);
        }

        /**
         * Rebinds the columns only. The translation already on the number text and divider is not
         * reapplied here.
         */
        @Override
        public void updateItem(Entry mixItem, ViewBinder viewBinder) {
            this.bindItem((SsdListItemLandscape) mixItem);
        }

        /**
         * Overloads the two-argument bindItem with the concrete entry type and holds the column
         * work shared by full bind and update. Texts are set first, then widths on a cloned
         * ConstraintSet that is applied once.
         */
        public void bindItem(SsdListItemLandscape ssdListItemLandscape) {
            Intrinsics.checkNotNullParameter(ssdListItemLandscape, "item");
            this.bindText((TextView) this.itemView.findViewById(R.id.number), ssdListItemLandscape.number);
            this.bindText((TextView) this.itemView.findViewById(R.id.material), ssdListItemLandscape.material);
            this.bindText((TextView) this.itemView.findViewById(R.id.designQuantity), ssdListItemLandscape.designQuantity);
            this.bindText((TextView) this.itemView.findViewById(R.id.required), ssdListItemLandscape.required);
            this.bindText((TextView) this.itemView.findViewById(R.id.batched), ssdListItemLandscape.batched);
            this.bindText((TextView) this.itemView.findViewById(R.id.variation), ssdListItemLandscape.variation);
            this.bindText((TextView) this.itemView.findViewById(R.id.moisture), ssdListItemLandscape.moisture);
            // Copy the current constraints, adjust the column widths and apply them back.
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning from the live layout keeps every existing constraint, so bindWidth only
            // changes widths. The cast requires the row root to be a ConstraintLayout.
            constraintSet.clone((ConstraintLayout) this.itemView);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.number), ssdListItemLandscape.number, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.material), ssdListItemLandscape.material, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.designQuantity), ssdListItemLandscape.designQuantity, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.required), ssdListItemLandscape.required, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.batched), ssdListItemLandscape.batched, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.variation), ssdListItemLandscape.variation, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.moisture), ssdListItemLandscape.moisture, constraintSet);
            constraintSet.applyTo((ConstraintLayout) this.itemView);
            // The moisture column's right padding becomes lastItemPadding. Top and bottom are
            // kept, and the start padding is reused for the left side.
            TextView textView = (TextView) this.itemView.findViewById(R.id.moisture);
            if (textView != null) {
                textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), ssdListItemLandscape.lastItemPadding, textView.getPaddingBottom());
            }
            // The width goes onto the existing layout params. If the row has no params, it keeps
            // its width.
            ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) this.itemView).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ssdListItemLandscape.totalWidth;
            }
            // Visibility is recomputed on every bind and update, so a reused view that showed the
            // divider for a last row hides it again for any other row.
            View divider = this.itemView.findViewById(R.id.numberDivider);
            if (divider != null) {
                divider.setVisibility(ssdListItemLandscape.isLast ? View.VISIBLE : View.GONE);
            }
        }
    }
}
