/*
 * Turns an inflated country picker layout into a FragmentCountryPickerBinding by finding its four
 * child views in a fixed order and stopping at the first one that is absent. The shared INSTANCE
 * is the function given to the country picker fragment's view binding delegate.
 */
package com.eltara.k.common.signin.country;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;

import databinding.FragmentCountryPickerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class CountryPickerBinder extends FunctionReferenceImpl implements Function1 {
    public static final CountryPickerBinder INSTANCE = new CountryPickerBinder();

    public CountryPickerBinder() {
        // Acts as a one-argument reference to FragmentCountryPickerBinding's bind method, so this
        // object serves as a Function1 from View to binding.
        super(1, FragmentCountryPickerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentCountryPickerBinding;", 0);
    }

    // Binds the layout's views; a missing view fails with its resource name
    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set before each lookup so that a null result leaves it naming the missing view: if
        // close and countries are found but title is not, id is R.id.title when the message is
        // built.
        int id = R.id.close;
        ImageButton close = (ImageButton) ViewBindings.findChildViewById(view, R.id.close);
        if (close != null) {
            id = R.id.countries;
            RecyclerView countries = (RecyclerView) ViewBindings.findChildViewById(view, R.id.countries);
            if (countries != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    id = R.id.titleLayout;
                    ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.titleLayout);
                    if (titleLayout != null) {
                        // The root view must itself be a ConstraintLayout, or this cast throws.
                        return new FragmentCountryPickerBinding((ConstraintLayout) view, close, countries, title, titleLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
