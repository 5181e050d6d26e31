/*
 * Row model and view holder for the pour-element list. An item pairs a PourElement with its
 * display text and three flags; equals, hashCode and toString cover all five fields, while
 * isSameContent compares only the element and isRecent. The holder's bind wires the row click to
 * the ViewBinder and picks the leading icon from isSelected first, then isRecent. It also sets the
 * title and moves the divider's start edge depending on isLast.
 */
package app.ralbefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;

import kotlin.Unit;

import app.orders.request.PourElement;

import kotlin.jvm.internal.Intrinsics;

public final class ElementsToRalbeFenItem implements Entry {
    /**
     * isLast and isSelected are mutable and take part in equals and hashCode, so changing them on
     * an item held in a hash-based collection changes its hash.
     */
    public boolean isLast;
    public final boolean isRecent;
    public boolean isSelected;
    public final PourElement pourElement;
    public final String text;

    public ElementsToRalbeFenItem(PourElement pourElement, String text, boolean isRecent, boolean isSelected, boolean isLast) {
        Intrinsics.checkNotNullParameter(pourElement, "pourElement");
        Intrinsics.checkNotNullParameter(text, "text");
        this.pourElement = pourElement;
        this.text = text;
        this.isRecent = isRecent;
        this.isSelected = isSelected;
        this.isLast = isLast;
    }

    /**
     * Each set mask bit keeps the source item's value instead of the argument: 4 for isRecent, 8
     * for isSelected and 16 for isLast. For example, mask 8 takes the element, text, isRecent and
     * isLast from the arguments but isSelected from the source.
     */
    public static ElementsToRalbeFenItem copy$default(ElementsToRalbeFenItem elementsToRalbeFenItem, PourElement pourElement, String text, boolean isRecent, boolean isSelected, boolean isLast, int mask) {
        // Bits 1 and 2 take the element and text from the source item in the same way
        if ((mask & 1) != 0) {
            pourElement = elementsToRalbeFenItem.pourElement;
        }
        if ((mask & 2) != 0) {
            text = elementsToRalbeFenItem.text;
        }
        if ((mask & 4) != 0) {
            isRecent = elementsToRalbeFenItem.isRecent;
        }
        if ((mask & 8) != 0) {
            isSelected = elementsToRalbeFenItem.isSelected;
        }
        if ((mask & 16) != 0) {
            isLast = elementsToRalbeFenItem.isLast;
        }
        Intrinsics.checkNotNullParameter(pourElement, "pourElement");
        Intrinsics.checkNotNullParameter(text, "text");
        return new ElementsToRalbeFenItem(pourElement, text, isRecent, isSelected, isLast);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementsToRalbeFenItem)) {
            return false;
        }
        ElementsToRalbeFenItem elementsToRalbeFenItem = (ElementsToRalbeFenItem) obj;
        if (!Intrinsics.areEqual(this.pourElement, elementsToRalbeFenItem.pourElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, elementsToRalbeFenItem.text)) {
            return false;
        }
        if (this.isRecent != elementsToRalbeFenItem.isRecent) {
            return false;
        }
        if (this.isSelected != elementsToRalbeFenItem.isSelected) {
            return false;
        }
        return this.isLast == elementsToRalbeFenItem.isLast;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from pourElement, then text, then each
        // flag as 1 or 0, covering the same fields equals compares.
        return (((((this.text.hashCode() + this.pourElement.hashCode() * 31) * 31 + (this.isRecent ? 1 : 0)) * 31) + (this.isSelected ? 1 : 0)) * 31) + (this.isLast ? 1 : 0);
    }

    @Override
    public final boolean isSameContent(Entry mixItem) {
        Intrinsics.checkNotNullParameter(mixItem, "other");
        // Text, isSelected and isLast are ignored, so two items that differ only in selection,
        // title or last-row flag count as the same content.
        return ((mixItem instanceof ElementsToRalbeFenItem) && Intrinsics.areEqual(this.pourElement, ((ElementsToRalbeFenItem) mixItem).pourElement) && this.isRecent == ((ElementsToRalbeFenItem) mixItem).isRecent) ? true : false;
    }

    @Override
    public final String toString() {
        return "ElementsToRalbeFenItem(pourElement=" + this.pourElement + ", text=" + this.text + ", isRecent=" + this.isRecent + ", isSelected=" + this.isSelected + ", isLast=" + this.isLast + ')';
    }

    public static final class ViewHolder extends ListViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bindItem(Entry mixItem, ViewBinder viewBinder) {
            ElementsToRalbeFenItem elementsToRalbeFenItem = (ElementsToRalbeFenItem) mixItem;
            Intrinsics.checkNotNullParameter(elementsToRalbeFenItem, "item");
            bind(elementsToRalbeFenItem, viewBinder);
        }

        @Override
        public final void updateItem(Entry mixItem, ViewBinder viewBinder) {
            // Same as bindItem, minus the null check on the item.
            bind((ElementsToRalbeFenItem) mixItem, viewBinder);
        }

        public void bind(ElementsToRalbeFenItem elementsToRalbeFenItem, ViewBinder<ElementsToRalbeFenItem> viewBinder) {
            Intrinsics.checkNotNullParameter(elementsToRalbeFenItem, "item");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The click handler is replaced on every bind, so it always calls bindViews with the
            // item now shown; with a null binder a click does nothing.
            ExtensionKt.setOnClick(view, new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    ViewBinder<ElementsToRalbeFenItem> viewBinder2 = viewBinder;
                    if (viewBinder2 != null) {
                        viewBinder2.bindViews(elementsToRalbeFenItem);
                    }
                    return Unit.INSTANCE;
                }
            });
            // isSelected takes priority over isRecent; the else branch clears the image so a
            // recycled row does not keep an earlier icon.
            if (elementsToRalbeFenItem.isSelected) {
                Glide.with((ImageView) this.itemView.findViewById(R.id.searchImage)).load(Integer.valueOf(R.drawable.ic_checkmark_line)).into((ImageView) this.itemView.findViewById(R.id.searchImage));
            } else if (elementsToRalbeFenItem.isRecent) {
                Glide.with((ImageView) this.itemView.findViewById(R.id.searchImage)).load(Integer.valueOf(R.drawable.ic_back_clock_light_grey)).into((ImageView) this.itemView.findViewById(R.id.searchImage));
            } else {
                ((ImageView) this.itemView.findViewById(R.id.searchImage)).setImageDrawable(null);
            }
            TextView textView = (TextView) this.itemView.findViewById(R.id.searchTitle);
            // The title is set only when the row has a searchTitle view.
            if (textView != null) {
                textView.setText(elementsToRalbeFenItem.text);
            }
            ConstraintSet constraintSet = new ConstraintSet();
            // The row's root view must be a ConstraintLayout, or this cast fails.
            constraintSet.clone((ConstraintLayout) this.itemView);
            // 6 is the START side and 0 the parent id, so the last row's divider starts at the
            // parent's edge while other rows' dividers start at searchImageGuideLine.
            constraintSet.connect(R.id.searchDivider, 6, elementsToRalbeFenItem.isLast ? 0 : R.id.searchImageGuideLine, 6);
            constraintSet.applyTo((ConstraintLayout) this.itemView);
        }
    }
}
