/*
 * Keeps a ConstraintLayout of chips in step with a SelectedAdditives entry and wraps those chips
 * into rows. renderChips runs on both bind and update and makes three passes over the chipsHolder:
 * it removes chips whose additive is gone, inflates chips for newly selected additives, then
 * rebuilds every child's start, end and top constraints. Chips are matched to additives only
 * through view ids from getChipId. The holder's last child is never removed, new chips go in
 * before it, and it is always laid out on a row of its own.
 */
package app.additives;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.customer.R;

import java.util.List;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.solbeza.SelectedAdditives;

import app.orders.request.ProductListItem;

import additive.ListItem;
import kotlin.collections.EmptyList;

public final class SelectedAdditivesViewHolder extends ListViewHolder
{
    /**
     * Id given to a chip whose additive has no product; all such chips share it.
     */
    public static final int NO_ID;
    static {
        NO_ID = 0;
    }

    public SelectedAdditivesViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindItem(Entry entry, ViewBinder viewBinderHelper) {
        this.renderChips((ListItem)entry, viewBinderHelper);
    }

    @Override
    public void updateItem(Entry entry, ViewBinder viewBinderHelper)
    {
        this.renderChips((ListItem)entry, viewBinderHelper);
    }

    /**
     * Holder width minus one margin on each side, used both to cap chip measurement and to decide
     * when a row is full.
     */
    public final int getAvailableWidth() {
        int margin = this.itemView.getResources().getDimensionPixelSize(R.dimen.margin);
        return this.getHolderWidth() - margin * 2;
    }

    /**
     * The product's hashCode becomes the chip's view id, so additives whose products hash equally
     * share one chip: the second finds the first's id and gets none of its own.
     */
    public final int getChipId(ProductListItem additive) {
        return additive.product == null ? NO_ID : additive.product.hashCode();
    }

    /**
     * Before the holder has been laid out its width is 0, so the screen width is used instead; if
     * there is no holder the result is 0.
     */
    public final int getHolderWidth() {
        ViewGroup chipsHolder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder);
        int width = 0;
        if (chipsHolder != null && chipsHolder.getWidth() == 0) {
            width = this.itemView.getResources().getDisplayMetrics().widthPixels;
        } else {
            ViewGroup holder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder);
            if (holder != null) {
                width = holder.getWidth();
            }
        }
        return width;
    }

    public void renderChips(final ListItem item, final ViewBinder<ListItem> viewBinderHelper) {
        itemView.setTag("qp.e");

        SelectedAdditives selectedAdditives = item instanceof SelectedAdditives ? (SelectedAdditives) item : null;
        // A non-SelectedAdditives item or a null list counts as zero, which shows nothingSelected
        // and, below, leaves an empty list, so every chip before the last child is removed.
        int numSelectedAdditives = selectedAdditives != null && selectedAdditives.list != null ? selectedAdditives.list.size() : 0;
        TextView selectedAdditivesTitle = (TextView)itemView.findViewById(R.id.selectedAdditivesTitle);
        if (selectedAdditivesTitle != null) {
            // The header is formatted with the selected count and a fixed second argument.
            selectedAdditivesTitle.setText(itemView.getContext().getString(R.string.kMCapp_orderSolbeza_subHeader_chipsSection, new Object[] {String.valueOf(numSelectedAdditives), "4"}));
        }
        TextView nothingSelected = (TextView)itemView.findViewById(R.id.nothingSelected);
        if (nothingSelected != null) {
            nothingSelected.setVisibility(numSelectedAdditives > 0 ? View.GONE : View.VISIBLE);
        }
        List additives = selectedAdditives == null ? null : selectedAdditives.list;
        if (additives == null) {
            additives = EmptyList.INSTANCE;
        }

        // Remove chips whose additive is no longer selected; the last child is left in place.
        int i = ((ConstraintLayout)itemView.findViewById(R.id.chipsHolder)).getChildCount() - 2;
        // Walks down from the second-to-last child to index 0, so a removal never shifts an index
        // still to be visited; with fewer than two children the pass is skipped.
        if (i >= 0) {
            while (true) {
                int next = i - 1;
                boolean any = false;
                for (Object element : additives) {
                    ProductListItem chip = (ProductListItem) element;
                    ViewGroup chipsHolder = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                    View child;
                    Integer childId;
                    if (chipsHolder != null && (child = chipsHolder.getChildAt(i)) != null) {
                        childId = child.getId();
                    } else {
                        childId = null;
                    }
                    int chipId = getChipId(chip);
                    // A child is kept as soon as one selected additive's chip id equals its view
                    // id.
                    if (childId != null && childId == chipId) {
                        any = true;
                        break;
                    }
                }
                if (!any) {
                    ViewGroup chipsHolder = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                    if (chipsHolder != null) {
                        // Any other child before the last is removed, whether or not it was
                        // created as a chip.
                        chipsHolder.removeViewAt(i);
                    }
                }
                if (next < 0) {
                    break;
                }
                i = next;
            }
        }

        // Add a chip for every selected additive that has none yet.
        for (ProductListItem chip : (List<ProductListItem>) additives) {
            int chipId = getChipId(chip);
            ViewGroup chipsHolder = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
            // Scans every child, the last one included, for a view that already carries this
            // additive's id.
            int index = (chipsHolder == null ? 0 : chipsHolder.getChildCount()) - 1;
            boolean any = false;
            while (index >= 0) {
                ViewGroup holder = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                View child;
                Integer childId;
                if (holder != null && (child = holder.getChildAt(index)) != null) {
                    childId = child.getId();
                } else {
                    childId = null;
                }
                if (childId != null && childId == chipId) {
                    any = true;
                    break;
                }
                index--;
            }
            if (!any) {
                ViewGroup innerContainer = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                View chipView = LayoutInflater.from(innerContainer == null ? null : innerContainer.getContext())
                        .inflate(R.layout.view_chip_multiline, (ConstraintLayout) itemView.findViewById(R.id.chipsHolder), false);
                // The removal and lookup passes match on this view id, so it must come from
                // getChipId.
                chipView.setId(getChipId(chip));
                ((TextView)chipView.findViewById(R.id.title)).setText(chip.title);
                ((TextView)chipView.findViewById(R.id.subText)).setText(chip.description);
                ViewGroup.LayoutParams layoutParams = chipView.getLayoutParams();
                ConstraintLayout.LayoutParams chipParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (chipParams != null) {
                    chipParams.horizontalBias = 0.0f;
                    chipParams.constrainedWidth = true;
                    // Value 2 is ConstraintLayout's packed chain style; with horizontalBias 0 a
                    // packed row sits at the start, and constrainedWidth keeps a wrapping chip
                    // inside its constraints.
                    chipParams.horizontalChainStyle = 2;
                }
                chipView.setLayoutParams(chipParams);

                ImageView actionButton = (ImageView) chipView.findViewById(R.id.actionButton);
                actionButton.setOnClickListener(new AdditiveChipClickListener(viewBinderHelper, chip, chipView));

                ViewGroup container = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                if (container == null) {
                    continue;
                }
                ViewGroup countedHolder = (ConstraintLayout) itemView.findViewById(R.id.chipsHolder);
                Integer childCount = countedHolder == null ? null : countedHolder.getChildCount();
                // Inserting at childCount - 1 keeps the existing last child at the end, and the
                // removal and layout passes rely on that.
                container.addView(chipView, childCount.intValue() - 1);
            }
        }

        // Lay the chips out in lines, wrapping when a line is full; the last child gets its own line.
        final int chipsSpacing = this.itemView.getResources().getDimensionPixelSize(R.dimen.chipsMargin);
        final int extraBottomMargin = this.itemView.getResources().getDimensionPixelSize(R.dimen.margin);
        final int leftRightMargin = this.itemView.getResources().getDimensionPixelSize(R.dimen.margin);
        ViewGroup chipsHolder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder);
        // This is -1 when the holder is missing, so the layout loop does not run.
        int childCount = chipsHolder == null ? -1 : chipsHolder.getChildCount();
        int index = 0;
        int lineLength = 0;
        while (index < childCount) {
            int next = index + 1;
            ViewGroup holder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder);
            View curView = holder == null ? null : holder.getChildAt(index);
            if (curView == null) {
                index = next;
                continue;
            }
            ViewGroup previousHolder;
            View previousView;
            if (index > 0 && (previousHolder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder)) != null) {
                previousView = previousHolder.getChildAt(index - 1);
            } else {
                previousView = null;
            }
            ConstraintSet set = new ConstraintSet();
            // Each child starts from a clone of the holder's current constraints, and applyTo
            // commits them at the end of the iteration, so later children see the earlier ones
            // already placed.
            set.clone((ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder));
            ViewGroup countedHolder = (ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder);
            Integer count = countedHolder == null ? null : countedHolder.getChildCount();
            // True only for the holder's final child, not for the last chip of a row.
            boolean lastInLine = index == count.intValue() - 1;
            int curWidth;
            if (lastInLine) {
                curWidth = this.getHolderWidth();
            } else if (curView.getWidth() == 0) {
                TextView title = (TextView) curView.findViewById(R.id.title);
                TextView subText = (TextView) curView.findViewById(R.id.subText);
                int buttonWidth = curView.getResources().getDimensionPixelSize(R.dimen.chipsActionButtonWidth);
                int actionButtonWidth = curView.getResources().getDimensionPixelSize(R.dimen.margin) + buttonWidth;
                // A chip that is not yet laid out is measured here. Both texts are measured with
                // an at-most spec of the available width minus the button area, and unbounded
                // height. The wider text plus the button width and one margin gives the chip's
                // width.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(this.getAvailableWidth() - actionButtonWidth, Integer.MIN_VALUE);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                title.measure(widthSpec, heightSpec);
                subText.measure(widthSpec, heightSpec);
                int textWidth = title.getMeasuredWidth();
                int subTextWidth = subText.getMeasuredWidth();
                if (textWidth < subTextWidth) {
                    textWidth = subTextWidth;
                }
                curWidth = textWidth + actionButtonWidth;
            } else {
                curWidth = curView.getWidth();
            }
            // Constants 7, 6 and 3 are ConstraintSet END, START and TOP, 4 below is BOTTOM, and a
            // target of 0 is the parent; clearing first drops constraints set by an earlier
            // render.
            set.clear(curView.getId(), 7);
            set.clear(curView.getId(), 6);
            set.clear(curView.getId(), 3);
            // Example with available width 1000 and spacing 16, for chips 300, 400 and 400 wide.
            // The first has no previous view and starts a row, with lineLength 316. The second
            // fits because 316 + 400 = 716 ≤ 1000, and lineLength becomes 732. The third fails at
            // 732 + 400 = 1132 and starts a new row, with lineLength 416.
            if (!lastInLine && previousView != null && lineLength + curWidth <= this.getAvailableWidth()) {
                // Linking the previous chip's end to this chip's start, and back, joins them in
                // one horizontal chain whose far end is tied to the parent end.
                set.connect(previousView.getId(), 7, curView.getId(), 6, 0);
                set.connect(curView.getId(), 6, previousView.getId(), 7, chipsSpacing);
                set.connect(curView.getId(), 7, 0, 7, leftRightMargin);
                set.connect(curView.getId(), 3, previousView.getId(), 3, 0);
                lineLength = curWidth + chipsSpacing + lineLength;
            } else {
                // A new row goes below the previous child with chip spacing, or at the parent top
                // with no margin for the first child; the final child instead gets the full margin
                // on top and none at its sides.
                int topMargin = previousView == null ? 0 : chipsSpacing;
                final int sideMargin = lastInLine ? 0 : leftRightMargin;
                if (lastInLine) {
                    topMargin = extraBottomMargin;
                }
                set.connect(curView.getId(), 7, 0, 7, sideMargin);
                set.connect(curView.getId(), 6, 0, 6, sideMargin);
                if (previousView == null) {
                    set.connect(curView.getId(), 3, 0, 3, topMargin);
                } else {
                    set.connect(curView.getId(), 3, previousView.getId(), 4, topMargin);
                }
                lineLength = curWidth + chipsSpacing;
            }
            set.applyTo((ConstraintLayout) this.itemView.findViewById(R.id.chipsHolder));
            index = next;
        }
    }
}
