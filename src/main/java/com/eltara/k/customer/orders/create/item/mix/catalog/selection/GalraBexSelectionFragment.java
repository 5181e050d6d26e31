package com.eltara.k.customer.orders.create.item.mix.catalog.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import java.util.Map;

import app.galrabex.GalraBexCategoryCollector;
import app.galrabex.GalraBexSelectionPresenter;
import app.galrabex.GalraBexSelectionView;
import app.productfilter.MixCatalogPreSearch;
import app.productfilter.ProductFilterCategory;
import app.search4.MixProperty;
import app.ui.binding.ListBinding;
import app.util2.DialogClickListener;
import app.util2.DialogFactory;
import app.utils.ConnectionDialogs;
import delegates.FieldNameResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The options of one mix filter category (filterSelectionFragment of mixChooserGraph, opened from a
 * category row of GalraBexOverviewFragment): chips or text rows, the stored option marked. Tapping
 * an option searches with it and goes back to the overview; tapping the marked one clears it.
 */
public final class GalraBexSelectionFragment extends BaseFragment implements GalraBexSelectionView {
    /**
     * The reflected "binding" property at index 0, which readers pass to the delegate.
     */
    public static final KProperty[] bindingProperties;

    // Injected
    public GalraBexSelectionPresenter presenter;

    // Injected
    public dagger.Lazy<DialogFactory> alertDialogBuilderWrapper;

    public final FragmentViewBindingDelegate binding = FieldNameResolver.viewBinding(this,
            view -> new ListBinding((ConstraintLayout) view, (RecyclerView) view.findViewById(R.id.list)));

    /**
     * Widths (in pixels) the chips are measured with: two chips side by side between the margins.
     */
    public final Lazy<Integer> screenWidth = LazyKt.lazy(() -> getResources().getDisplayMetrics().widthPixels);

    public final Lazy<Integer> margin = LazyKt.lazy(() -> getResources().getDimensionPixelSize(R.dimen.margin));

    public final Lazy<Integer> marginSmall = LazyKt.lazy(() -> getResources().getDimensionPixelSize(R.dimen.marginSmall));

    static {
        KProperty[] kProperties = new KProperty[1];
        kProperties[0] = Reflection.property1(new PropertyReference1Impl(GalraBexSelectionFragment.class, "binding",
                "getBinding()Lapp/ui/binding/ListBinding;", 0));
        bindingProperties = kProperties;
    }

    /**
     * Reading the presenter before it is injected throws instead of returning null.
     */
    public final GalraBexSelectionPresenter getPresenter() {
        GalraBexSelectionPresenter selectionPresenter = this.presenter;
        if (selectionPresenter != null) {
            return selectionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mix_filter_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onViewCreated();
    }

    /**
     * Builds the option rows through the presenter's category collector.
     */
    @Override
    public void showFilterItems(String selectedItem, ProductFilterCategory target, MixCatalogPreSearch preSearch) {
        new GalraBexCategoryCollector(getPresenter(), null).invoke(new Triple<>(selectedItem, target, preSearch), null);
    }

    /**
     * The search with these filters failed while online: retry offers the same filters again,
     * cancel marks the stored option again.
     */
    public final void showErrorDialog(Map<MixProperty, String> selectedFilters) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConnectionDialogs.showUnableToConnectDialog(alertDialogBuilderWrapper.get(), context, () -> {
            getPresenter().restoreSelection();
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().onFiltersApplied(selectedFilters);
            return Unit.INSTANCE;
        });
    }

    /**
     * The search with these filters failed while offline: as showErrorDialog, with the offline texts.
     */
    public final void showNoConnectionDialog(Map<MixProperty, String> selectedFilters) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = alertDialogBuilderWrapper.get().create(context);
        builder.setTitle(R.string.common_offlineScreenTitle);
        builder.setMessage(R.string.common_offlineScreenHelptext);
        builder.setPositiveButton(R.string.common_offlineScreenRetry, new DialogClickListener(() -> {
            getPresenter().onFiltersApplied(selectedFilters);
            return Unit.INSTANCE;
        }, 0));
        builder.setNegativeButton(R.string.common_dialog_button_cancel, new DialogClickListener(() -> {
            getPresenter().restoreSelection();
            return Unit.INSTANCE;
        }, 1));
        builder.show();
    }
}
