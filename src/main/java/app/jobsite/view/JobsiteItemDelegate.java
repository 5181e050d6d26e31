/*
 * Binds a SelectableFilter to a jobsite row and wires the row's click to the FilterView passed to
 * bind as its payload. The adapter obtains the binding through getInflater and matches items by
 * getItemClass. Each bind call then sets the icon, both badges, the text, the divider's start
 * constraint and a new click action from the current item.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import app.ui.binding.ViewHolderJobsiteItemBinding;
import filter.FilterView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class JobsiteItemDelegate<P extends FilterView> implements BindingDelegate {
    public JobsiteItemDelegate() {
    }

    @Override // adapters.BindingDelegate
    public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
        ViewHolderJobsiteItemBinding viewHolderJobsiteItemBinding = (ViewHolderJobsiteItemBinding) viewBinding;
        FilterView filterView = (FilterView) obj;
        SelectableFilter selectableFilter = (SelectableFilter) diffable;
        Intrinsics.checkNotNullParameter(viewHolderJobsiteItemBinding, "<this>");
        Intrinsics.checkNotNullParameter(selectableFilter, "item");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // An unselected row hides its icon with INVISIBLE, not GONE, so the icon still takes up
        // its space in the layout.
        if (selectableFilter.isSelected) {
            viewHolderJobsiteItemBinding.listItemIcon.setImageResource(selectableFilter.listItemIconRes);
            viewHolderJobsiteItemBinding.listItemIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolderJobsiteItemBinding.listItemIcon.setVisibility(View.INVISIBLE);
        }
        TextView textView = viewHolderJobsiteItemBinding.badge;
        // The badge's selected state follows the row's, so state-dependent resources on it can
        // react to selection.
        textView.setSelected(selectableFilter.isSelected);
        textView.setVisibility(selectableFilter.showBadge ? View.VISIBLE : View.GONE);
        textView.setText(selectableFilter.badgeCounter);
        View view = viewHolderJobsiteItemBinding.digitalBadge;
        view.setSelected(selectableFilter.isSelected);
        view.setVisibility(selectableFilter.showDigitalBadge ? View.VISIBLE : View.GONE);
        viewHolderJobsiteItemBinding.listItemText.setText(selectableFilter.name);
        // Cloning copies the root's current constraints, so the set applied below changes only the
        // divider's start connection.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(viewHolderJobsiteItemBinding.getRoot());
        // The last row's divider starts at the parent; other rows' dividers start at the text.
        int dividerId = R.id.divider;
        // 0 equals ConstraintSet.PARENT_ID, so a last row (isLast true) keeps this value and its
        // divider starts at the parent.
        int startTargetId = 0;
        if (!selectableFilter.isLast) {
            startTargetId = R.id.listItemText;
        }
        // 6 is ConstraintSet.START on both sides: the divider's start is tied to the start of the
        // chosen target.
        constraintSet.connect(dividerId, 6, startTargetId, 6);
        // Without applyTo the cloned set is never written back and the divider keeps whatever
        // constraint the recycled row had.
        constraintSet.applyTo(viewHolderJobsiteItemBinding.getRoot());
        ConstraintLayout constraintLayout = viewHolderJobsiteItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
        // filterView may be null here; JobsiteItemClickHandler checks for that and then does
        // nothing on click.
        ExtensionKt.setOnClick(constraintLayout, new JobsiteItemClickHandler(filterView, selectableFilter));
    }

    @Override // adapters.BindingDelegate
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderJobsiteItemBinding> getInflater() {
        return JobsiteItemInflater.INSTANCE;
    }

    @Override // adapters.BindingDelegate
    public Class<SelectableFilter> getItemClass() {
        return SelectableFilter.class;
    }
}
