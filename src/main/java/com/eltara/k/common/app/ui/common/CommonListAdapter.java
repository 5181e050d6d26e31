/*
 * Shows a fixed array of OptionItem entries as RecyclerView rows, each with a text, an optional
 * chevron and a divider. Each holder records its divider's start constraint once, when it is
 * created. onBindViewHolder then fills the row from the item at that position. It pins the last
 * row's divider to the parent start and gives every other row back its recorded constraint.
 */
package com.eltara.k.common.app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltara.k.customer.R;

import options.OptionItem;

/**
 * Adapter to show a list of options (text views)
 */
public class CommonListAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because its length is the item count and it is indexed directly by
     * position.
     */
    public OptionItem[] items;

    public CommonListAdapter(OptionItem[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_item, parent, false);
        return new CommonListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonListViewHolder viewHolder = (CommonListViewHolder) holder;
        OptionItem item = items[position];

        // Set text
        viewHolder.optionItem.setText(item.text);

        // If the view should have a chevron or not
        viewHolder.chevron.setVisibility(item.showChevron ? View.VISIBLE : View.GONE);

        // Add click listener
        viewHolder.itemView.setOnClickListener(item.onClickListener);


        // Adjust the divider of the last item
        if (position == items.length - 1) {
            // Constraint id 0 is ConstraintLayout's parent id, so the last divider starts at the
            // parent's start edge. With three items, position 2 takes this branch and positions 0
            // and 1 take the else branch.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.itemDivider.getLayoutParams();
            layoutParams.startToStart = 0;
            viewHolder.itemDivider.setLayoutParams(layoutParams);
            viewHolder.itemDivider.requestLayout();
        } else {
            // Restores the value read when the holder was created. A recycled holder that was last
            // before would otherwise keep the parent start at another position.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.itemDivider.getLayoutParams();
            layoutParams.startToStart = viewHolder.dividerStartToStart;
            viewHolder.itemDivider.setLayoutParams(layoutParams);
        }
    }

    public static class CommonListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionItem)
        public TextView optionItem;
        @BindView(R.id.chevron)
        public ImageView chevron;
        @BindView(R.id.itemDivider)
        public View itemDivider;

        // Divider start constraint as inflated from the layout.
        private final int dividerStartToStart;

        public CommonListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after ButterKnife.bind so itemDivider is set, and before onBindViewHolder can
            // change the params.
            dividerStartToStart = ((ConstraintLayout.LayoutParams) itemDivider.getLayoutParams()).startToStart;
        }
    }
}
