/*
 * Holds the data for one header row of a four-column portrait table and binds it onto a
 * ConstraintLayout row. The entry carries each column's text-and-width pair, plus the last
 * column's end padding and the row's total width. The nested view holder writes these into the row
 * through bindHeader. The holder also implements HeaderOffsetListener: the sideways offset it
 * receives is stored in translationX and applied to the number header, both at once and on every
 * later bindItem, so a reused holder keeps the current shift.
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

/**
 * Header row for the portrait table. Each column field is a Pair<String, Integer> that goes to
 * bindText and bindWidth for the view with the same id.
 */
public final class SsdHeaderPortraitItem implements Entry {
    /**
     * Row position; isSameContent compares only this field, so it acts as the header's identity.
     */
    public final int position;
    public final Pair<String, Integer> numberHeader;
    public final Pair<String, Integer> materialHeader;
    public final Pair<String, Integer> batchedHeader;
    public final Pair<String, Integer> variationHeader;
    /**
     * End padding given to the variation column, which is the last column in this header.
     */
    public final int lastItemPadding;
    /**
     * Width written into the row's own layout params on bind.
     */
    public final int totalWidth;

    public SsdHeaderPortraitItem(int position, Pair<String, Integer> numberHeader, Pair<String, Integer> materialHeader, Pair<String, Integer> batchedHeader, Pair<String, Integer> variationHeader, int lastItemPadding, int totalWidth) {
        this.position = position;
        this.numberHeader = numberHeader;
        this.materialHeader = materialHeader;
        this.batchedHeader = batchedHeader;
        this.variationHeader = variationHeader;
        this.lastItemPadding = lastItemPadding;
        this.totalWidth = totalWidth;
    }

    /**
     * Matches any other header at the same position even if its text or widths differ. equals
     * below compares every field, so two headers can be the same item yet unequal.
     */
    @Override
    public boolean isSameContent(Entry mixItem) {
        Intrinsics.checkNotNullParameter(mixItem, "other");
        return mixItem instanceof SsdHeaderPortraitItem && ((SsdHeaderPortraitItem) mixItem).position == this.position;
    }

    /**
     * Compares all seven fields one by one, and Intrinsics.areEqual handles a null Pair on either
     * side.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SsdHeaderPortraitItem)) {
            return false;
        }
        SsdHeaderPortraitItem ssdHeaderPortraitItem = (SsdHeaderPortraitItem) object;
        if (this.position != ssdHeaderPortraitItem.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberHeader, ssdHeaderPortraitItem.numberHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.materialHeader, ssdHeaderPortraitItem.materialHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchedHeader, ssdHeaderPortraitItem.batchedHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variationHeader, ssdHeaderPortraitItem.variationHeader)) {
            return false;
        }
        if (this.lastItemPadding != ssdHeaderPortraitItem.lastItemPadding) {
            return false;
        }
        return this.totalWidth == ssdHeaderPortraitItem.totalWidth;
    }

    /**
     * Folds the fields in a fixed order. Position times 31 seeds the chain, then numberHeader,
     * materialHeader, batchedHeader and variationHeader go through combineHash with 31. Then
     * lastItemPadding is added, the sum is multiplied by 31 and totalWidth is added. Every field
     * that equals compares feeds in.
     */
    public int hashCode() {
        return ((HashUtilsKt.combineHash(this.variationHeader, HashUtilsKt.combineHash(this.batchedHeader, HashUtilsKt.combineHash(this.materialHeader, HashUtilsKt.combineHash(this.numberHeader, this.position * 31, 31), 31), 31), 31) + this.lastItemPadding) * 31) + this.totalWidth;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SSDHeaderPortrait(position=");
        stringBuilder.append(this.position);
        stringBuilder.append(", numberHeader=");
        stringBuilder.append(this.numberHeader);
        stringBuilder.append(", materialHeader=");
        stringBuilder.append(this.materialHeader);
        stringBuilder.append(", batchedHeader=");
        stringBuilder.append(this.batchedHeader);
        stringBuilder.append(", variationHeader=");
        stringBuilder.append(this.variationHeader);
        stringBuilder.append(", lastItemPadding=");
        stringBuilder.append(this.lastItemPadding);
        stringBuilder.append(", totalWidth=");
        stringBuilder.append(this.totalWidth);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * translationX is the sideways shift the number header gets on bind. onOffsetChanged moves it
     * afterwards and stores the new shift here.
     */
    public static final class SsdHeaderPortraitViewHolder
            extends SearchItemViewHolder
            implements HeaderOffsetListener {
        public int translationX;

        public SsdHeaderPortraitViewHolder(View view, int translationX) {
            super(view, 0);
            this.translationX = translationX;
        }

        /**
         * Storing the offset first means the next bindItem on this holder reapplies the same
         * shift. Only the number header moves and the other columns stay put. If the row has no
         * numberHeader view, only the field is updated.
         */
        @Override
        public void onOffsetChanged(int offset) {
            this.translationX = offset;
            TextView textView = (TextView) this.itemView.findViewById(R.id.numberHeader);
            if (textView != null) {
                textView.setTranslationX(offset);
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
         * A full bind reapplies the stored shift to the number header, then runs the shared column
         * binding. The cast throws a ClassCastException if the entry is not a
         * SsdHeaderPortraitItem.
         */
        @Override
        public void bindItem(Entry mixItem, ViewBinder viewBinder) {
            Intrinsics.checkNotNullParameter(mixItem, "item");
            SsdHeaderPortraitItem ssdHeaderPortraitItem = (SsdHeaderPortraitItem) mixItem;
            TextView textView = (TextView) this.itemView.findViewById(R.id.numberHeader);
            if (textView != null) {
                textView.setTranslationX(this.translationX);
            }
            this.bindHeader(ssdHeaderPortraitItem);
        }

        /**
         * A partial update skips the translation step and only rebinds text and widths, so the
         * shift already on the view is left as it is.
         */
        @Override
        public void updateItem(Entry mixItem, ViewBinder viewBinder) {
            this.bindHeader((SsdHeaderPortraitItem) mixItem);
        }

        /**
         * Texts are set first, then widths. The widths go into one ConstraintSet and are applied
         * together. The row root must be a ConstraintLayout, since it is cast for clone, applyTo
         * and the layout params.
         */
        public void bindHeader(SsdHeaderPortraitItem ssdHeaderPortraitItem) {
            Intrinsics.checkNotNullParameter(ssdHeaderPortraitItem, "item");
            this.bindText((TextView) this.itemView.findViewById(R.id.numberHeader), ssdHeaderPortraitItem.numberHeader);
            this.bindText((TextView) this.itemView.findViewById(R.id.materialHeader), ssdHeaderPortraitItem.materialHeader);
            this.bindText((TextView) this.itemView.findViewById(R.id.batchedHeader), ssdHeaderPortraitItem.batchedHeader);
            this.bindText((TextView) this.itemView.findViewById(R.id.variationHeader), ssdHeaderPortraitItem.variationHeader);
            // Copy the current constraints, adjust the column widths and apply them back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) this.itemView);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.numberHeader), ssdHeaderPortraitItem.numberHeader, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.materialHeader), ssdHeaderPortraitItem.materialHeader, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.batchedHeader), ssdHeaderPortraitItem.batchedHeader, constraintSet);
            this.bindWidth((TextView) this.itemView.findViewById(R.id.variationHeader), ssdHeaderPortraitItem.variationHeader, constraintSet);
            constraintSet.applyTo((ConstraintLayout) this.itemView);
            // After the constraints are applied, the variation column's right padding becomes
            // lastItemPadding. Its top and bottom padding are kept, and its start padding is
            // reused on the left.
            TextView textView = (TextView) this.itemView.findViewById(R.id.variationHeader);
            if (textView != null) {
                textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), ssdHeaderPortraitItem.lastItemPadding, textView.getPaddingBottom());
            }
            // The width is set on the row's existing layout params object. If the row has none,
            // its width is left unchanged.
            ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) this.itemView).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ssdHeaderPortraitItem.totalWidth;
            }
        }
    }
}
