/*
 * Footer row of the SSD table: the entry carries a text and a width, and its holder sets the text,
 * forces the text view's constraint width, and shifts the whole row sideways by the current
 * offset. Binding and updating both go through bindFooter, and onOffsetChanged moves the row
 * without rebinding it.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import java.util.Objects;

public final class SsdFooterItem implements Entry {
    public final String text;
    public final int width;

    public SsdFooterItem(String text, int width) {
        super();
        this.text = text;
        this.width = width;
    }

    @Override
    public boolean isSameContent(Entry other) {
        // Any two footers count as the same content, whatever their text or width.
        if (!(other instanceof SsdFooterItem)) return false;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SsdFooterItem)) return false;
        SsdFooterItem that = (SsdFooterItem) other;
        if (!Objects.equals(text, that.text)) return false;
        if (width != that.width) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // text must be non-null here or this throws NullPointerException, though equals accepts
        // null. Example: text "A" (hash 65) and width 100 give 31 * 65 + 100 = 2115.
        result = text.hashCode();
        result = 31 * result + width;
        return result;
    }

    @Override
    public String toString() {
        return "SSDFooterItem(text=" + text + ", width=" + width + ')';
    }

    public static final class SsdFooterViewHolder extends ListViewHolder<SsdFooterItem> implements HeaderOffsetListener {
        /**
         * Kept so that bindFooter can reapply the latest offset after a rebind.
         */
        public int offset;
        public SsdFooterViewHolder(View v, int offset) {
            super(v);
            this.offset = offset;
        }

        @Override
        public void onOffsetChanged(int offset) {
            this.offset = offset;
            itemView.setTranslationX(offset);
        }

        @Override
        public void bindItem(SsdFooterItem item, ViewBinder<SsdFooterItem> args) {
            bindFooter(item);
        }

        @Override
        public void updateItem(SsdFooterItem item, ViewBinder<SsdFooterItem> viewBinder) {
            bindFooter(item);
        }

        public void bindFooter(SsdFooterItem item) {
            final ConstraintSet constraintSet = new ConstraintSet();
            // The width goes through a cloned ConstraintSet and takes effect only at applyTo
            // below; itemView must be a ConstraintLayout.
            constraintSet.clone((ConstraintLayout) itemView);
            final TextView textView = itemView.findViewById(R.id.footerText);
            if (textView != null) {
                constraintSet.getConstraint(textView.getId()).layout.mWidth = item.width;
            }
            if (textView != null) textView.setText(item.text);
            constraintSet.applyTo((ConstraintLayout) itemView);
            ((ConstraintLayout) itemView).setTranslationX(offset);
        }
    }
}
