/*
 * Header row of the landscape SSD table: the entry holds seven column headers, each a pair of
 * label and column width, plus the row's total width and the end padding of the last column. The
 * holder's bindHeader writes every label, collects every column width in one cloned ConstraintSet
 * that is applied once, pads the moisture column and sets the row width. Of the seven columns,
 * only the number column is translated by the offset, both in onOffsetChanged and when bindItem
 * runs.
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

import java.util.Objects;

import kotlin.Pair;

public final class SsdHeaderLandscapeItem implements Entry {
    /**
     * This is the only field isSameContent uses to decide whether two headers are the same row.
     */
    public final int position;
    /**
     * Each header pair holds the label text first and the column width second; bindText reads the
     * first and bindWidth the second.
     */
    public final Pair<String, Integer> numberHeader;
    public final Pair<String, Integer> materialHeader;
    public final Pair<String, Integer> designQuantityHeader;
    public final Pair<String, Integer> requiredHeader;
    public final Pair<String, Integer> batchedHeader;
    public final Pair<String, Integer> variationHeader;
    public final Pair<String, Integer> moistureHeader;
    /**
     * Written into the width of the row's layout params.
     */
    public final int totalWidth;
    /**
     * Becomes the right padding of the moisture column; its start, top and bottom paddings are
     * kept.
     */
    public final int lastItemPadding;

    public SsdHeaderLandscapeItem(int position, Pair<String, Integer> numberHeader,
                                  Pair<String, Integer> materialHeader,
                                  Pair<String, Integer> designQuantityHeader,
                                  Pair<String, Integer> requiredHeader,
                                  Pair<String, Integer> batchedHeader,
                                  Pair<String, Integer> variationHeader,
                                  Pair<String, Integer> moistureHeader,
                                  int totalWidth,
                                  int lastItemPadding) {
        super();
        this.position = position;
        this.numberHeader = numberHeader;
        this.materialHeader = materialHeader;
        this.designQuantityHeader = designQuantityHeader;
        this.requiredHeader = requiredHeader;
        this.batchedHeader = batchedHeader;
        this.variationHeader = variationHeader;
        this.moistureHeader = moistureHeader;
        this.totalWidth = totalWidth;
        this.lastItemPadding = lastItemPadding;
    }

    @Override
    public boolean isSameContent(Entry other) {
        if (!(other instanceof SsdHeaderLandscapeItem)) return false;
        // Only position is compared, so headers at the same position with different labels or
        // widths still count as the same content, while equals compares every field.
        if (((SsdHeaderLandscapeItem) other).position != position) return false;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SsdHeaderLandscapeItem)) return false;
        SsdHeaderLandscapeItem that = (SsdHeaderLandscapeItem) other;
        if (position != that.position) return false;
        if (!Objects.equals(numberHeader, that.numberHeader)) return false;
        if (!Objects.equals(materialHeader, that.materialHeader)) return false;
        if (!Objects.equals(designQuantityHeader, that.designQuantityHeader)) return false;
        if (!Objects.equals(requiredHeader, that.requiredHeader)) return false;
        if (!Objects.equals(batchedHeader, that.batchedHeader)) return false;
        if (!Objects.equals(variationHeader, that.variationHeader)) return false;
        if (!Objects.equals(moistureHeader, that.moistureHeader)) return false;
        if (totalWidth != that.totalWidth) return false;
        if (lastItemPadding != that.lastItemPadding) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Each step adds a part's hash and multiplies by 31, except the last padding, which is
        // only added. Example: position 2 starts at 62, and a number header with hash 5 turns that
        // into (62 + 5) * 31 = 2077.
        result = position * 31;
        // Every header pair must be non-null here, since combineHash calls its hashCode, though
        // equals accepts null.
        result = HashUtilsKt.combineHash(numberHeader, result, 31);
        result = HashUtilsKt.combineHash(materialHeader, result, 31);
        result = HashUtilsKt.combineHash(designQuantityHeader, result, 31);
        result = HashUtilsKt.combineHash(requiredHeader, result, 31);
        result = HashUtilsKt.combineHash(batchedHeader, result, 31);
        result = HashUtilsKt.combineHash(variationHeader, result, 31);
        result = HashUtilsKt.combineHash(moistureHeader, result, 31);
        result = (result + totalWidth) * 31;
        result = result + lastItemPadding;
        return result;
    }

    @Override
    public String toString() {
        return "SSDHeaderLandscape(position=" + position +
                ", numberHeader=" + numberHeader +
                ", materialHeader=" + materialHeader +
                ", designQuantityHeader=" + designQuantityHeader +
                ", requiredHeader=" + requiredHeader +
                ", batchedHeader=" + batchedHeader +
                ", variationHeader=" + variationHeader +
                ", moistureHeader=" + moistureHeader +
                ", totalWidth=" + totalWidth +
                ", lastItemPadding=" + lastItemPadding + ')';
    }

    public static final class SsdHeaderLandscapeViewHolder extends SearchItemViewHolder<SsdHeaderLandscapeItem> implements HeaderOffsetListener {
        public int offset;
        public SsdHeaderLandscapeViewHolder(View v, int offset) {
            // The base constructor ignores the variant 0.
            super(v, 0);
            this.offset = offset;
        }

        @Override
        public void onOffsetChanged(int offset) {
            // Stores the offset for later binds and moves only the number column at once; the
            // other columns stay where they are.
            this.offset = offset;
            final TextView item = itemView.findViewById(R.id.numberHeader);
            if (item != null) {
                item.setTranslationX(offset);
            }
        }

        // The overridden bindItem and updateItem do not use the search item content below.
        @Override
        public String getTitle(SsdHeaderLandscapeItem item) {
            return "";
        }

        @Override
        public String getSubtitle(SsdHeaderLandscapeItem item) {
            return "";
        }

        @Override
        public int getIconResId(SsdHeaderLandscapeItem item) {
            return 0;
        }

        @Override
        public boolean isDividerVisible(SsdHeaderLandscapeItem item) {
            return false;
        }

        @Override
        public void bindItem(SsdHeaderLandscapeItem item, ViewBinder<SsdHeaderLandscapeItem> args) {
            final TextView item2 = itemView.findViewById(R.id.numberHeader);
            // bindItem reapplies the stored offset to the number column, while updateItem leaves
            // the current translation as it is.
            if (item2 != null) item2.setTranslationX(offset);
            bindHeader(item);
        }

        @Override
        public void updateItem(SsdHeaderLandscapeItem item, ViewBinder<SsdHeaderLandscapeItem> viewBinder) {
            bindHeader(item);
        }

        public void bindHeader(SsdHeaderLandscapeItem item) {
            // findViewById can return null when the layout lacks a column, and bindText then skips
            // that column.
            bindText(itemView.findViewById(R.id.numberHeader), item.numberHeader);
            bindText(itemView.findViewById(R.id.materialHeader), item.materialHeader);
            bindText(itemView.findViewById(R.id.designQuantityHeader), item.designQuantityHeader);
            bindText(itemView.findViewById(R.id.requiredHeader), item.requiredHeader);
            bindText(itemView.findViewById(R.id.batchedHeader), item.batchedHeader);
            bindText(itemView.findViewById(R.id.variationHeader), item.variationHeader);
            bindText(itemView.findViewById(R.id.moistureHeader), item.moistureHeader);
            // One set is cloned, every column width is written into it, and applyTo at the end
            // commits them together.
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) itemView);
            // These calls must come after the clone above, so that the set already holds each
            // column's constraint to edit.
            bindWidth(itemView.findViewById(R.id.numberHeader), item.numberHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.materialHeader), item.materialHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.designQuantityHeader), item.designQuantityHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.requiredHeader), item.requiredHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.batchedHeader), item.batchedHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.variationHeader), item.variationHeader, constraintSet);
            bindWidth(itemView.findViewById(R.id.moistureHeader), item.moistureHeader, constraintSet);
            final TextView item3 = itemView.findViewById(R.id.moistureHeader);
            // The padding goes straight to the view rather than through the set, so applyTo below
            // does not change it.
            if (item3 != null) item3.setPadding(item3.getPaddingStart(), item3.getPaddingTop(), item.lastItemPadding, item3.getPaddingBottom());
            constraintSet.applyTo((ConstraintLayout) itemView);
            final ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) itemView).getLayoutParams();
            // When the row has no layout params yet, the total width is not applied.
            if (layoutParams != null) layoutParams.width = item.totalWidth;
        }
    }
}
