/*
 * Displays the filter overview screen and owns its options menu, where the clear-all item asks the
 * presenter to clear filters. Each time the view is created, the presenter is told to save the
 * current selection. The layout is inflated in onCreateView, and getBinding obtains
 * GalraBexOverviewBinding from bindingDelegate, which is keyed by the property reference built
 * once in the static initializer. The presenter must be set before the view is created or a menu
 * item is chosen, because getPresenter throws while it is null.
 */
package com.eltara.k.customer.orders.create.item.mix.catalog.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import delegates.FieldNameResolver;

import app.ui.binding.GalraBexOverviewBinding;

import app.galrabex.presenter.GalraBexOverviewView;
import app.galrabex.presenter.GalraBexPresenter;

import app.util2.DialogFactory;
import dagger.Lazy;

/**
 * Overview of selected filters.
 */
public final class GalraBexOverviewFragment extends BaseFragment implements GalraBexOverviewView {
  /**
   * One-element array; index 0 holds the binding property reference that getBinding passes to the
   * delegate.
   */
  public static final KProperty[] properties;

  public GalraBexPresenter presenter;

  public Lazy<DialogFactory> alertDialogBuilderWrapper;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * The delegate builds GalraBexOverviewBinding from the fragment's view through ViewBinder.
   */
  public final FragmentViewBindingDelegate bindingDelegate = FieldNameResolver.viewBinding(this, ViewBinder.INSTANCE /* = (android.view.View) -> FragmentGalraBexOverviewBinding */);

  static {
    KProperty[] kProperties = new KProperty[1];
    // The name and getter signature identify the binding property that the delegate is asked to
    // resolve.
    PropertyReference1Impl bindingReference = new PropertyReference1Impl(GalraBexOverviewFragment.class, "binding",
            "getBinding()Lcom/eltara/k/customer/databinding/FragmentGalraBexOverviewBinding;", 0);
    kProperties[0] = Reflection.property1(bindingReference);
    properties = kProperties;
  }

  public LifecycleOwner getLifecycleOwner() {
    // getViewLifecycleOwner throws when the fragment has no view, so this is only valid between
    // onCreateView and onDestroyView.
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
    return viewLifecycleOwner;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call onCreateOptionsMenu is not invoked for this fragment, and the clear-all
    // item would never appear.
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    inflater.inflate(R.menu.menu_mix_filter_overview, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    // Only the clear-all item is handled; any other item returns false so other handlers can
    // process it.
    if (item.getItemId() == R.id.actionClearAll) {
      getPresenter().clearFilters();
      return true;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Runs on every view creation, including when the view is recreated after returning from the
    // back stack.
    getPresenter().saveSelection();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the view to the container.
    View inflate = inflater.inflate(R.layout.fragment_mix_filter_overview, container, false);
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }

  public void clearFindViewByIdCache() {
    viewCache.clear();
  }

  public final GalraBexOverviewBinding getBinding() {
    // The delegate builds or reuses the binding for the current view, so this must be called while
    // the view exists.
    return (GalraBexOverviewBinding) bindingDelegate.getValue(this, properties[0]);
  }

  public final GalraBexPresenter getPresenter() {
    GalraBexPresenter galraBexPresenter = this.presenter;
    if (galraBexPresenter != null) {
      return galraBexPresenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }
}
