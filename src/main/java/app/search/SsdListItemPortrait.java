/*
 * Holds one data row of a four-column portrait table (number, material, batched, variation) and
 * binds it into a ConstraintLayout row. Besides the column pairs, the entry carries the row's
 * total width, the end padding of the variation column and an isLast flag for the number divider.
 * Rows match by id in isSameContent, while equals and hashCode include every field. The nested
 * holder keeps the latest horizontal offset in translationX and applies it to the number text and
 * the number divider, both when the offset changes and when the row is fully bound.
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

public final class SsdListItemPortrait implements Entry {
    /**
     * Non-null key, checked in the constructor, and the only field isSameContent compares.
     */
    public final String id;
    public final Pair<String, Integer> number;
    public final Pair<String, Integer> material;
    public final Pair<String, Integer> batched;
    public final Pair<String, Integer> variation;
    public final int totalWidth;
    /**
     * End padding for variation, the last column of this layout.
     */
    public final int lastItemPadding;
    /**
     * Shows the number divider when true and sets it GONE when false.
     */
    public final boolean isLast;

    public SsdListItemPortrait(String id, Pair<String, Integer> number, Pair<String, Integer> material, Pair<String, Integer> batched, Pair<String, Integer> variation, int totalWidth, int lastItemPadding, boolean isLast) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.number = number;
        this.material = material;
        this.batched = batched;
        this.variation = variation;
        this.totalWidth = totalWidth;
        this.lastItemPadding = lastItemPadding;
        this.isLast = isLast;
    }

    /**
     * Rows with the same id count as one item whatever their other fields hold. Only equals
     * notices changes in those other fields.
     */
    @Override
    public boolean isSameContent(Entry mixItem) {
        Intrinsics.checkNotNullParameter(mixItem, "other");
        return mixItem instanceof SsdListItemPortrait && Intrinsics.areEqual(((SsdListItemPortrait) mixItem).id, this.id);
    }

    /**
     * Compares field by field: id, then the four column pairs through the null-tolerant areEqual,
     * then totalWidth, lastItemPadding and isLast.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SsdListItemPortrait)) {
            return false;
        }
        SsdListItemPortrait ssdListItemPortrait = (SsdListItemPortrait) object;
        if (!Intrinsics.areEqual(this.id, ssdListItemPortrait.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, ssdListItemPortrait.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.material, ssdListItemPortrait.material)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batched, ssdListItemPortrait.batched)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variation, ssdListItemPortrait.variation)) {
            return false;
        }
        if (this.totalWidth != ssdListItemPortrait.totalWidth) {
            return false;
        }
        if (this.lastItemPadding != ssdListItemPortrait.lastItemPadding) {
            return false;
        }
        return this.isLast == ssdListItemPortrait.isLast;
    }

    /**
     * Seeds the hash with id times 31 and folds the four pairs through combineHash in declaration
     * order. It then mixes in totalWidth and lastItemPadding with factor 31, and isLast adds 1 or
     * 0 at the end. Every field that equals compares is included.
     */
    public int hashCode() {
        int n = this.id.hashCode() * 31;
        n = HashUtilsKt.combineHash(this.number, n, 31);
        n = HashUtilsKt.combineHash(this.material, n, 31);
        n = HashUtilsKt.combineHash(this.batched, n, 31);
        // Example: if combineHash returns 50, totalWidth is 600 and lastItemPadding is 12, then n
        // = ((50 + 600) * 31 + 12) * 31 = 20162 * 31 = 625022.
        n = ((HashUtilsKt.combineHash(this.variation, n, 31) + this.totalWidth) * 31 + this.lastItemPadding) * 31;
        int isLastHash = this.isLast ? 1 : 0;
        return n + isLastHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SSDListItemPortrait(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", number=");
        stringBuilder.append(this.number);
        stringBuilder.append(", material=");
        stringBuilder.append(this.material);
        stringBuilder.append(", batched=");
        stringBuilder.append(this.batched);
        stringBuilder.append(", variation=");
        stringBuilder.append(this.variation);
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
    public static final class SsdListItemPortraitViewHolder
            extends SearchItemViewHolder
            implements HeaderOffsetListener {
        public int translationX;

        public SsdListItemPortraitViewHolder(View view, int translationX) {
            super(view, 0);
            this.translationX = translationX;
        }

        /**
         * The stored offset lets the next full bind restore the shift on a reused holder. The text
         * and divider move together, and each is skipped if the row does not contain it.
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
         * Throws ClassCastException if the entry is not a SsdListItemPortrait.
         */
        @Override
        public void bindItem(Entry mixItem, ViewBinder viewBinder) {
            Intrinsics.checkNotNullParameter(mixItem, "item");
            SsdListItemPortrait ssdListItemPortrait = (SsdListItemPortrait) mixItem;
            // The number text and its divider both get the stored shift here. Rebind leaves
            // both untouched.
            TextView textView = (TextView) this.itemView.findViewById(R.id.number);
            if (textView != null) {
                textView.setTranslationX(this.translationX);
            }
            View divider = this.itemView.findViewById(R.id.numberDivider);
            if (divider != null) {
                divider.setTranslationX(this.translationX);
            }
            this.bindItem(ssdListItemPortrait);
        }

        /**
         * Only the columns are rebound here; translationX is not applied.
         */
        @Override
        public void updateItem(Entry mixItem, ViewBinder viewBinder) {
            this.bindItem((SsdListItemPortrait) mixItem);
        }

        /**
         * Shared by full bind and update. It sets the four texts, sizes the four columns in one
         * ConstraintSet pass, pads the variation column, sets the row width and updates the
         * divider's visibility.
         */
        public void bindItem(SsdListItemPortrait ssdListItemPortrait) {
            Intrinsics.checkNotNullParameter(ssdListItemPortrait, "item");
            this.bindText((TextView) this.itemView.findViewById(R.id.number), ssdListItemPortrait.number);
            this.bindText((TextView) this.itemView.findViewById(R.id.material), ssdListItemPortrait.material);
            this.bindText((TextView) this.itemView.findViewById(R.id.batched), ssdListItemPortrait.batched);
            this.bindText((TextView) this.itemView.findViewById(R.id.variation), ssdListItemPortrait.variation);
            // Copy the current constraints, adjust the column widths and apply them back.
            ConstraintSet constraintSet = new ConstraintSet();
            // The clone keeps all constraints already on the row. The root must be a
            // ConstraintLayout for this cast and for the applyTo call.
            constraintSet.clone((ConstraintLayout) this.itemView);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.number), ssdListItemPortrait.number, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.material), ssdListItemPortrait.material, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.batched), ssdListItemPortrait.batched, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.variation), ssdListItemPortrait.variation, constraintSet);
            constraintSet.applyTo((ConstraintLayout) this.itemView);
            // Only the right padding changes, to lastItemPadding. The left side takes the start
            // padding, and top and bottom are kept.
            TextView textView = (TextView) this.itemView.findViewById(R.id.variation);
            if (textView != null) {
                textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), ssdListItemPortrait.lastItemPadding, textView.getPaddingBottom());
            }
            // Skipped when the row has no layout params, so its width stays as before.
            ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) this.itemView).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ssdListItemPortrait.totalWidth;
            }
            // Set on every bind, so a reused row's divider always follows the current entry's
            // isLast.
            View divider = this.itemView.findViewById(R.id.numberDivider);
            if (divider != null) {
                divider.setVisibility(ssdListItemPortrait.isLast ? View.VISIBLE : View.GONE);
            }
        }
    }
}
