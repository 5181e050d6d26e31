/*
 * Base holder for search result rows: subclasses supply the title, subtitle, icon resource and
 * divider choice, and updateItem writes them into the row. bindItem only forwards to updateItem,
 * which reattaches the divider, fills the image and text views, shows the chevron only when asked,
 * and installs a click listener that holds this holder, the binder and the item. bindText and
 * bindWidth split a text-and-width pair for subclasses that lay out their own columns.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;


import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import kotlin.Pair;

public abstract class SearchItemViewHolder<T extends Entry> extends ListViewHolder<T> {
    // both variants construct the holder the same way
    public SearchItemViewHolder(View itemView, int variant) {
        // The variant argument is neither stored nor used.
        super(itemView);
    }

    public abstract String getTitle(T item);

    public abstract String getSubtitle(T item);

    public abstract int getIconResId(T item);

    public int getTitleColor(T item) {
        return R.color.search_result_title;
    }

    public int getTitleFont(T item) {
        return R.font.muli_semibold;
    }

    // true: the divider starts at the parent, false: at the image guideline
    public abstract boolean isDividerVisible(T item);

    public boolean isChevronVisible(T item) {
        return false;
    }

    @Override
    public void bindItem(T item, ViewBinder<T> args) {
        updateItem(item, args);
    }

    @Override
    public void updateItem(T item, ViewBinder<T> viewBinder) {
        final ConstraintSet constraintSet = new ConstraintSet();
        // itemView must be a ConstraintLayout, or this cast throws ClassCastException; cloning
        // keeps every other constraint as it is.
        constraintSet.clone((ConstraintLayout) itemView);
        // 6 is ConstraintSet.START and 0 is ConstraintSet.PARENT_ID.
        constraintSet.connect(R.id.searchDivider, 6,
                isDividerVisible(item) ? 0 : R.id.searchImageGuideLine, 6);
        constraintSet.applyTo((ConstraintLayout) itemView);
        final ImageView searchImage = itemView.findViewById(R.id.searchImage);
        final TextView searchTitle = itemView.findViewById(R.id.searchTitle);
        final TextView searchSubText = itemView.findViewById(R.id.searchSubText);
        final ImageView chevron = itemView.findViewById(R.id.chevron);
        searchImage.setImageResource(getIconResId(item));
        searchTitle.setText(getTitle(item));
        // getTitleColor and getTitleFont return resource ids, which are resolved here against the
        // row's context.
        searchTitle.setTextColor(ContextCompat.getColor(((ConstraintLayout) itemView).getContext(), getTitleColor(item)));
        searchTitle.setTypeface(ResourcesCompat.getFont(((ConstraintLayout) itemView).getContext(), getTitleFont(item)));
        searchSubText.setText(getSubtitle(item));
        chevron.setVisibility(isChevronVisible(item) ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new SearchItemClickListener(this, viewBinder, item));
    }

    public void notifyItemClick(ViewBinder<T> viewBinder, T item) {
        // With a null binder, a click does nothing.
        if (viewBinder != null) viewBinder.bindViews(item, new View[] {itemView});
    }

    /**
     * Only the text half of the pair is used here; bindWidth applies the width.
     */
    public void bindText(TextView textView, Pair<String, Integer> textAndWidth) {
        final String text = textAndWidth.getFirst();
        if (textView != null) textView.setText(text);
    }

    public void bindWidth(TextView textView, Pair<String, Integer> textAndWidth,
                          ConstraintSet constraintSet) {
        final int width = textAndWidth.getSecond();
        // This only edits the set that is passed in; the width shows once the caller applies that
        // set to the layout.
        if (textView != null) constraintSet.getConstraint(textView.getId()).layout.mWidth = width;
    }

    public static final int DEFAULT_VIEW_TYPE = 0;
}
