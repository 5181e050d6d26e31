/*
 * Host fragment for adding users: it inflates a layout with a pager and tabs, binds them through
 * AddUsersBindingFactory, and once its view exists hands control to the presenter's handleSetup.
 * The static tabs list pairs a string key with a factory that builds each page fragment, in the
 * order CONTACTS then ENTER_CONTACT. The presenter field is public and must be set before
 * onViewCreated runs.
 */
package com.eltara.k.customer.add.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import adapters.FragmentEntry;

import app.addusers.AddUsersHost;
import app.addusers.AddUsersHostHolder;
import app.ui.binding.TabPagerBinding;
import delegates.FieldNameResolver;
import app.addusers.AddUsersPresenter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class AddUsersFragment extends BaseFragment implements AddUsersHost {
    public static final KProperty[] delegatedProperties;
    /**
     * Built once in the static block and shared by all instances; each entry holds a factory
     * rather than a fragment, and each factory call returns a new page fragment.
     */
    public static final List<FragmentEntry<String>> tabs;
    /**
     * Declared as the AddUsersHostHolder interface but used as an AddUsersPresenter in
     * onViewCreated.
     */
    public AddUsersHostHolder presenter;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public final FragmentViewBindingDelegate bindingDelegate = FieldNameResolver.bindView(this, AddUsersBindingFactory.INSTANCE);

    static {
        // Property metadata handed to the binding delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AddUsersFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentAddUsersBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
        List<FragmentEntry<String>> listOfAll;
        // List order follows the array: index 0 builds a ContactsFragment, index 1 an
        // EditContactFragment.
        listOfAll = CollectionsKt.listOf(new FragmentEntry[]{new FragmentEntry<>("CONTACTS", ContactsTabFactory.INSTANCE),
                new FragmentEntry<>("ENTER_CONTACT", EditContactTabFactory.INSTANCE)});
        tabs = listOfAll;
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void clearCachedViews() {
        findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_add_users, viewGroup, false);
        // The second argument is only the message text used if the inflater returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_users, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the base teardown.
        findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The presenter is read straight from the field. If it is unset, this throws instead of
        // starting anything. The cast requires it to be an AddUsersPresenter.
        AddUsersHostHolder addUsersHostHolder = presenter;
        if (addUsersHostHolder != null) {
            ((AddUsersPresenter) addUsersHostHolder).handleSetup();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
