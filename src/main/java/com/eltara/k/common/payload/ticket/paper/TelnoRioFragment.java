/*
 * Lays out a paper-style ticket as one to three side-by-side RecyclerView columns and fills them
 * with ticket list items. The columns come from a TicketContentBinding in which only the first
 * column is required, so the column count follows which optional columns the layout holds. When
 * the view is created, every column gets the same width and the presenter is told data is loaded.
 * The ticket, header and footer are then stretched from the first to the last column, and the
 * ticket gets a notched, rounded background. Lists arrive through showItems, which reuses or
 * creates each column's adapter and records per-column visibility in columnStates.
 */
package com.eltara.k.common.payload.ticket.paper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingDelegate;
import binding.FieldNameResolver;
import databinding.TicketContentBinding;
import app.util2.DialogFactory;
import app.orderdetail.NotchEdgeTreatment;
import app.orderdetail.PaperLayoutChangeListener;
import app.orderdetail.TicketColumnView;
import app.orderdetail.TicketListView;
import app.ticket.TicketAddressItem;
import app.ticket.TicketBigButtonItem;
import app.ticket.TicketHeaderWithSubTitleAndImage;
import app.ticket.TicketInstructions;
import app.ticket.TicketListBigButtonInverted;
import app.ticket.TicketListCheckMark;
import app.ticket.TicketListClickable;
import app.ticket.TicketListDeliveryLocation;
import app.ticket.TicketListEditableText;
import app.ticket.TicketListHeader;
import app.ticket.TicketListHeaderWithSubTitle;
import app.ticket.TicketListOtherPageItem;
import app.ticket.TicketListPaperlessItem;
import app.ticket.TicketListRiskAssessmentItem;
import app.ticket.TicketListSingleLineWithInfo;
import app.ticket.TicketListTimeline;
import app.ticket.TicketListTruckBehindAhead;
import app.ticket.TicketMultiLine;
import app.ticket.TicketMultiLineWithDescription;
import app.ticket.TicketSignatureItem;
import app.ticket.TicketSingleLineItem;
import app.ticket.TicketWaterInputWithQuantity;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;
import app.ticket.TicketListItem;
import com.eltara.k.customer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TelnoRioFragment extends BaseFragment implements TicketColumnView {
    /**
     * Holds the property reference that listsBindingDelegate is read with; it is filled once in
     * the static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public dagger.Lazy<DialogFactory> alertDialogBuilderWrapper;
    /**
     * Per-fragment view cache; in this class it is only ever cleared, when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Produces the TicketContentBinding through TicketContentBinder and is read only through
     * getListsBinding.
     */
    public final FragmentViewBindingDelegate listsBindingDelegate = FieldNameResolver.viewBinding(this, TicketContentBinder.INSTANCE);
    /**
     * Maps column index to visibility; rebuilt on every showItems call and reset to empty in
     * onViewCreated.
     */
    public Map<Integer, Boolean> columnStates = MapsKt.emptyMap();
    /**
     * Reset to empty in onViewCreated together with columnStates.
     */
    public Map<Integer, Integer> columnHeights = MapsKt.emptyMap();

    static {
        // Describes the single delegated property, listsBinding; index 0 is the entry
        // getListsBinding passes to the delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl listsBindingProperty = new PropertyReference1Impl(TelnoRioFragment.class, "listsBinding",
                "getListsBinding()Lcom/eltara/k/common/databinding/TicketContentBinding;", 0);
        properties[0] = listsBindingProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public int getColumnCount() {
        // Checks the third column first, so a layout with payloadItems3 counts as three columns
        // even without payloadItems2; onViewCreated divides the available width by this count.
        return getPayloadItems3() != null ? 3 : getPayloadItems2() != null ? 2 : 1;
    }

    public abstract View getFooterView();

    public abstract View getHeaderView();

    public abstract TicketListView getPresenter();

    public abstract View getTicketView();

    /**
     * Returns the view's lifecycle owner, which a Fragment provides only while its view exists.
     */
    public LifecycleOwner lifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        return viewLifecycleOwner;
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }

    public final TicketContentBinding getListsBinding() {
        // Reads through the delegate with the listsBinding property, so the binding is built by
        // TicketContentBinder.
        return (TicketContentBinding) this.listsBindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Never null, because TicketContentBinder throws when payloadItems1 is missing.
     */
    public final RecyclerView getPayloadItems1() {
        RecyclerView recyclerView = getListsBinding().payloadItems1;
        return recyclerView;
    }

    /**
     * Null when the layout has no second column, since TicketContentBinder treats it as optional.
     */
    public final RecyclerView getPayloadItems2() {
        return getListsBinding().payloadItems2;
    }

    /**
     * Null when the layout has no third column.
     */
    public final RecyclerView getPayloadItems3() {
        return getListsBinding().payloadItems3;
    }

    @Override
    public void showItems(List<? extends TicketListItem>... columns) {
        // Collects one (index, visible) pair per list; the pairs become the new columnStates at
        // the end.
        ArrayList pairs = new ArrayList(columns.length);
        int column = 0;
        for (List<? extends TicketListItem> list : columns) {
            int nextColumn = column + 1;
            Integer columnIndex = Integer.valueOf(column);
            boolean visible = true;
            // Index 0, 1 and 2 map to payloadItems1, payloadItems2 and payloadItems3, and any
            // higher index falls back to payloadItems1.
            RecyclerView recyclerView = column != 0 ? column != 1 ? column != 2 ? getPayloadItems1() : getPayloadItems3() : getPayloadItems2() : getPayloadItems1();
            boolean hasItems = false;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // An existing adapter only receives the new items; otherwise a new one is set up for the column
                Boolean submitted = (adapter == null || !(adapter instanceof CommonBindingListAdapter)) ? null : ((CommonBindingListAdapter) adapter).submitItems(list, false);
                // A null result, meaning no suitable adapter or a null from submitItems, leads to
                // a fresh adapter holding the list; the delegate array decides which item kinds it
                // can render.
                if (submitted == null) {
                    TicketListView presenter = getPresenter();
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    recyclerView.setAdapter(new CommonBindingListAdapter(list, presenter, viewLifecycleOwner, new BindingDelegate[]{TicketListClickable.factory, TicketListHeader.factory, TicketListHeaderWithSubTitle.factory, TicketHeaderWithSubTitleAndImage.DELEGATE, TicketInstructions.DELEGATE, TicketMultiLine.DELEGATE, TicketAddressItem.FACTORY, TicketMultiLineWithDescription.DELEGATE, TicketSingleLineItem.FACTORY, TicketListEditableText.factory, TicketWaterInputWithQuantity.Companion, TicketSignatureItem.FACTORY, TicketBigButtonItem.FACTORY, TicketListBigButtonInverted.factory, TicketListTruckBehindAhead.factory, TicketListCheckMark.factory, TicketListOtherPageItem.Companion, TicketListPaperlessItem.instance, TicketListSingleLineWithInfo.factory, TicketListRiskAssessmentItem.Companion, TicketListTimeline.factory, TicketListDeliveryLocation.factory}));
                    Context context = recyclerView.getContext();
                    // The layout manager and the layout change listener are installed only
                    // together with a new adapter, so repeated calls do not stack listeners on the
                    // same RecyclerView.
                    recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(context));
                    recyclerView.addOnLayoutChangeListener(new PaperLayoutChangeListener(this, column, recyclerView));
                    // A fresh adapter counts as having received its items.
                    submitted = true;
                }
                hasItems = submitted.booleanValue();
            }
            // Visibility is sticky. A column with no items, or with no RecyclerView, stays visible
            // only if columnStates already marked it visible. For example, a first call where
            // column 1 has no RecyclerView records 1=false, while a column that was once true
            // stays true even when a later submission returns false.
            if (!hasItems) {
                Boolean previousState = this.columnStates.get(Integer.valueOf(column));
                Boolean bool2 = true;
                if (!Intrinsics.areEqual(previousState, bool2)) {
                    visible = false;
                }
            }
            pairs.add(new Pair(columnIndex, Boolean.valueOf(visible)));
            column = nextColumn;
        }
        // Replaces the whole map, so states for indexes not passed in this call are dropped.
        this.columnStates = MapsKt.toMap(pairs);
    }

    @Override
    public void onDestroyView() {
        // Tells the presenter before the Fragment tears down its view; the view cache is cleared
        // afterwards.
        getPresenter().onDestroyView();
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Resets per-view state so a recreated view starts without earlier column visibility or
        // heights.
        this.columnStates = MapsKt.emptyMap();
        this.columnHeights = MapsKt.emptyMap();
        int maxColumnWidth = getResources().getDimensionPixelSize(R.dimen.responsive_design_column_width);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int navBarWidth = getResources().getDimensionPixelSize(R.dimen.navBarWidth);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin);
        // Takes the width left after the nav bar and both margins, splits it evenly over
        // getColumnCount, rounds it, and caps it at responsive_design_column_width. Example: a
        // 1920 px screen, an 80 px nav bar, 16 px margins and two columns give round(1808 / 2) =
        // 904, and the cap applies if it is smaller.
        Number columnWidth = (Number) kotlin.ranges.RangesKt.coerceAtMost(Integer.valueOf(maxColumnWidth), Integer.valueOf(Integer.valueOf(kotlin.math.MathKt.roundToInt((((screenWidth - navBarWidth) - (margin * 2)) * 1.0f) / ((float) getColumnCount()))).intValue()));
        RecyclerView payloadItems1 = getPayloadItems1();
        ViewGroup.LayoutParams layoutParams = payloadItems1.getLayoutParams();
        // The first column always exists, so its width is set unconditionally; the optional
        // columns below are sized only when present.
        layoutParams.width = columnWidth.intValue();
        payloadItems1.setLayoutParams(layoutParams);
        RecyclerView payloadItems2 = getPayloadItems2();
        if (payloadItems2 != null) {
            ViewGroup.LayoutParams layoutParams2 = payloadItems2.getLayoutParams();
            layoutParams2.width = columnWidth.intValue();
            payloadItems2.setLayoutParams(layoutParams2);
        }
        RecyclerView payloadItems3 = getPayloadItems3();
        if (payloadItems3 != null) {
            ViewGroup.LayoutParams layoutParams3 = payloadItems3.getLayoutParams();
            layoutParams3.width = columnWidth.intValue();
            payloadItems3.setLayoutParams(layoutParams3);
        }
        // Runs only after all present columns have their widths.
        getPresenter().onDataLoaded();
        float cornerRadius = getResources().getDimension(R.dimen.ticketPreviewCornerRadius);
        float elevation = getResources().getDimension(R.dimen.ticketPreviewElevation);
        // Constraints are applied only when the root is a ConstraintLayout; any other root skips
        // the alignment.
        if (!(view instanceof ConstraintLayout)) {
            view = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        if (constraintLayout != null) {
            // Aligns the ticket, header and footer with the first and the last present column
            final class ColumnConstraints extends kotlin.jvm.internal.Lambda implements Function1 {
                ColumnConstraints() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    ConstraintSet constraintSet = (ConstraintSet) o;
                    // Side 6 is ConstraintSet.START, so the start edges of the ticket, header and
                    // footer follow the first column.
                    constraintSet.connect(TelnoRioFragment.this.getTicketView().getId(), 6, TelnoRioFragment.this.getPayloadItems1().getId(), 6);
                    constraintSet.connect(TelnoRioFragment.this.getHeaderView().getId(), 6, TelnoRioFragment.this.getPayloadItems1().getId(), 6);
                    constraintSet.connect(TelnoRioFragment.this.getFooterView().getId(), 6, TelnoRioFragment.this.getPayloadItems1().getId(), 6);
                    // The last column is the highest-numbered one present: the third, else the
                    // second, else the first.
                    RecyclerView lastColumn = TelnoRioFragment.this.getPayloadItems3();
                    if (lastColumn == null) {
                        RecyclerView secondColumn = TelnoRioFragment.this.getPayloadItems2();
                        lastColumn = secondColumn != null ? secondColumn : TelnoRioFragment.this.getPayloadItems1();
                    }
                    int id = lastColumn.getId();
                    // Side 7 is ConstraintSet.END, so the three views span from the first column
                    // to the last.
                    constraintSet.connect(TelnoRioFragment.this.getTicketView().getId(), 7, id, 7);
                    constraintSet.connect(TelnoRioFragment.this.getHeaderView().getId(), 7, id, 7);
                    constraintSet.connect(TelnoRioFragment.this.getFooterView().getId(), 7, id, 7);
                    return kotlin.Unit.INSTANCE;
                }
            }
            ExtensionKt.applyConstraints(constraintLayout, new ColumnConstraints());
        }
        View ticketView = getTicketView();
        com.google.android.material.shape.ShapeAppearanceModel.Builder builder = new com.google.android.material.shape.ShapeAppearanceModel.Builder();
        // Rounds only the top corners; the bottom corners keep the default.
        builder.setTopLeftCornerSize(cornerRadius);
        builder.setTopRightCornerSize(cornerRadius);
        TicketSide ticketSide = TicketSide.LEFT;
        // Both side edges get a notch with the same top-offset and radius dimensions; the two
        // calls differ only in the TicketSide they pass.
        builder.setLeftEdge(new NotchEdgeTreatment(ticketSide, ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleTopOffset), ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleRadius)));
        TicketSide ticketSide2 = TicketSide.RIGHT;
        builder.setRightEdge(new NotchEdgeTreatment(ticketSide2, ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleTopOffset), ticketView.getResources().getDimension(R.dimen.ticketPreviewHalfCircleRadius)));
        com.google.android.material.shape.ShapeAppearanceModel shape = builder.build();
        com.google.android.material.shape.MaterialShapeDrawable materialShapeDrawable = new com.google.android.material.shape.MaterialShapeDrawable(shape);
        // Sets the elevation on the drawable, which then replaces the ticket view's background.
        materialShapeDrawable.setElevation(elevation);
        ticketView.setBackground(materialShapeDrawable);
    }
}
