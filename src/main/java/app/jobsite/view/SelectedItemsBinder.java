package app.jobsite.view;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.google.android.material.chip.Chip;
import filter.FilterView;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds the "selected" row at the top of a filter list: the sub-header, the select/deselect-all
 * link and one chip per selected entry. A tap on a chip goes to FilterView.showChip, a tap on the
 * link to FilterView.showFilterList. Up to MAX_COLLAPSED_CHIPS chips are shown; the rest are
 * counted on one more chip, which shows them all when tapped. When the chips change the row's
 * height, the chip area grows or shrinks in an animation and the list scrolls by the same amount.
 */
public final class SelectedItemsBinder<P extends FilterView> implements BindingDelegate {

    /** The animated parts of the row in the order they are laid out: only the chip area (0). */
    public static final List<Integer> layoutOrder = Collections.singletonList(0);

    public static final int MAX_COLLAPSED_CHIPS = 5;

    public static final String ADDITIONAL_ITEMS_ID = "ADDITIONAL_ITEMS_ID";

    public static final long ANIMATION_DURATION_MS = 200L;

    public SelectedItemsBinder() {
    }

    @Override // adapters.BindingDelegate
    public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
        SelectedItemsViewBinding binding = (SelectedItemsViewBinding) viewBinding;
        SelectedItems item = (SelectedItems) diffable;
        FilterView filterView = (FilterView) obj;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        binding.subHeader.setText(item.subHeader);
        binding.linkText.setText(item.linkText);
        binding.linkText.setOnClickListener(v -> {
            if (filterView != null) {
                filterView.showFilterList();
            }
        });
        // The expanded state lives on the view, so a rebind of the same row keeps it.
        boolean expanded = Boolean.TRUE.equals(binding.chipGroup.getTag());
        showChips(binding, item, filterView, expanded);
    }

    public void showChips(SelectedItemsViewBinding binding, SelectedItems item, FilterView filterView, boolean expanded) {
        View container = binding.chipsContainer;
        int oldHeight = container.getHeight();
        binding.chipGroup.removeAllViews();
        List<ChipItem> chips = new ArrayList<>(item.chips);
        int hidden = expanded ? 0 : Math.max(0, chips.size() - MAX_COLLAPSED_CHIPS);
        if (hidden > 0) {
            chips = new ArrayList<>(chips.subList(0, MAX_COLLAPSED_CHIPS));
            String text = binding.getRoot().getResources().getString(item.additionalItemsTextRes, hidden);
            chips.add(new ChipItem(ADDITIONAL_ITEMS_ID, "+" + hidden + " " + text, true));
        }
        for (ChipItem chipItem : chips) {
            Chip chip = new Chip(binding.getRoot().getContext());
            chip.setText(chipItem.text);
            chip.setCloseIconVisible(!chipItem.isAdditionalItems);
            View.OnClickListener listener = v -> {
                if (chipItem.isAdditionalItems) {
                    binding.chipGroup.setTag(Boolean.TRUE);
                    showChips(binding, item, filterView, true);
                } else if (filterView != null) {
                    filterView.showChip(chipItem);
                }
            };
            chip.setOnClickListener(listener);
            chip.setOnCloseIconClickListener(listener);
            binding.chipGroup.addView(chip);
        }
        animateHeight(container, oldHeight, filterView);
    }

    /**
     * Lets the chip area grow or shrink from its old height to the height its chips need now. A
     * view that was never laid out takes its new height at once.
     */
    public void animateHeight(View container, int oldHeight, FilterView filterView) {
        int width = container.getWidth();
        if (oldHeight <= 0 || width <= 0) {
            return;
        }
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int newHeight = container.getMeasuredHeight();
        if (newHeight == oldHeight) {
            return;
        }
        Object tag = container.getTag();
        ChipAnimatorProperties properties;
        if (tag instanceof ChipAnimatorProperties) {
            properties = (ChipAnimatorProperties) tag;
            Pair<Integer, ObjectAnimator> running = properties.currentTransitionAndAnimator;
            if (running != null) {
                running.getSecond().removeAllUpdateListeners();
                running.getSecond().cancel();
                properties.currentTransitionAndAnimator = null;
            }
        } else {
            properties = new ChipAnimatorProperties(container, null, false, 0, 0, 0, null, 62);
            container.setTag(properties);
        }
        properties.startValue = oldHeight;
        properties.endValue = newHeight;
        properties.lastHeight = oldHeight;
        container.getLayoutParams().height = oldHeight;
        container.requestLayout();
        // The animator only drives the frames; the update listener sets the height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, View.ALPHA, container.getAlpha(), 1f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addListener(new ChipAnimatorStartListener(properties, 0, filterView));
        animator.addPauseListener(new ChipAnimatorPauseListener(properties, 0, filterView));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.requestLayout();
            }
        });
        animator.start();
    }

    @Override // adapters.BindingDelegate
    public Function3<LayoutInflater, ViewGroup, Boolean, SelectedItemsViewBinding> getInflater() {
        return new Function3<LayoutInflater, ViewGroup, Boolean, SelectedItemsViewBinding>() {
            @Override
            public SelectedItemsViewBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
                return SelectedItemsViewBinding.inflate(inflater, parent, attachToParent);
            }
        };
    }

    @Override // adapters.BindingDelegate
    public Class<SelectedItems> getItemClass() {
        return SelectedItems.class;
    }
}
