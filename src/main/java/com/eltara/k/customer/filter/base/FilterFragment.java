/*
 * Base screen for filter lists. It inflates fragment_foreman and reads it lazily through a
 * view-binding delegate built with FilterBindingFactory. Once the view exists it calls onFinished
 * on the presenter the subclass supplies. updateList builds the list's adapter, decoration and
 * layout manager only on its first call for a given list, and later calls pass new items to that
 * same adapter. Subclasses decide which presenter is used and which item delegates the adapter
 * gets.
 */
package com.eltara.k.customer.filter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.Diffable;
import adapters.StickyHeaderDecoration;
import app.ui.binding.LoadingListBinding;
import app.callback2.FinishListener;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import binding.FieldNameResolver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class FilterFragment<P extends FinishListener> extends BaseFragment {
    /**
     * Per-view lookup cache, emptied in onDestroyView through clearCachedViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * The delegate is keyed to this fragment, and getBinding reads from it with the property
     * reference built in the static block.
     */
    public final FragmentViewBindingDelegate bindingDelegate = FieldNameResolver.viewBinding(this, FilterBindingFactory.INSTANCE);

    /* Property reference handed to the binding delegate. */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // Describes a "binding" property whose getter returns the binding. The delegate receives
        // it as the KProperty argument of getValue.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(FilterFragment.class, "binding", "getBinding()Lcom/eltara/k/customer/databinding/FragmentForemanBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    /**
     * Called only from updateList, and only when the list has no CommonBindingListAdapter yet.
     */
    public abstract CommonBindingListAdapter<P> createAdapter(List<? extends Diffable> list);

    /**
     * Must return non-null by the time onViewCreated runs, since onFinished is called on the
     * result.
     */
    public abstract P getPresenter();

    public LifecycleOwner lifecycleOwner() {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        return lifecycleOwner;
    }

    /**
     * Submits the items to the current adapter, or installs a new adapter if there is none yet.
     */
    public void updateList(List<? extends Diffable> data) {
        RecyclerView list = getBinding().list;
        RecyclerView.Adapter adapter = list.getAdapter();
        // Any other kind of adapter, or none, counts as absent and leads to a fresh adapter below.
        CommonBindingListAdapter current = (CommonBindingListAdapter) (!(adapter instanceof CommonBindingListAdapter) ? null : adapter);
        // Boxing the submitItems result makes valueOf non-null whenever an adapter existed. A
        // false result therefore still skips the setup below.
        Boolean valueOf = current == null ? null : Boolean.valueOf(current.submitItems(data, false));
        if (valueOf == null) {
            CommonBindingListAdapter<P> newAdapter = createAdapter(data);
            // Added only when a new adapter is installed, so repeated updateList calls on the same
            // list do not stack header decorations.
            list.addItemDecoration(new StickyHeaderDecoration<>(newAdapter, null, 2));
            list.setAdapter(newAdapter);
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        }
    }

    public final LoadingListBinding getBinding() {
        return (LoadingListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_foreman, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view hierarchy is in place before the presenter reacts.
        getPresenter().onFinished();
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The call is virtual, so a subclass that overrides clearCachedViews runs that override
        // instead of clearing viewCache here.
        clearCachedViews();
    }
}
