/*
 * Turns a layout inflater, an optional parent and an attach flag into a
 * ViewHolderPouringPerformanceBinding for the pouring performance row.
 * PouringPerformanceItem.Factory hands out the shared INSTANCE as its inflater function, so the
 * adapter calls invoke with three untyped arguments that are cast here. The row is inflated
 * unattached and added to the parent by hand when asked. Each required child is then looked up by
 * id before the binding is built.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderPouringPerformanceBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PouringBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Holds no state, so one instance serves every inflation.
     */
    public static final PouringBindingInflater INSTANCE = new PouringBindingInflater();

    public PouringBindingInflater() {
        // Describes the wrapped function: arity 3, the owner class, and the name and JVM signature
        // of the binding's own inflate method.
        super(3, ViewHolderPouringPerformanceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouringPerformanceBinding;", 0);
    }


    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false and adding the view afterwards makes the returned root the
        // row itself rather than the parent. When attachToParent is true the parent must not be
        // null, or addView throws.
        View view = layoutInflater.inflate(R.layout.view_holder_pouring_performance, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id always holds the child being looked up, so the thrown message names the first missing
        // child; for example, a missing trend icon leaves id at deliveryRateTrendIcon, and the two
        // later children are never checked.
        int id;
        id = R.id.deliveryRateTitle;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.deliveryRateTitle);
        if (textView != null) {
            id = R.id.deliveryRateTrendIcon;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.deliveryRateTrendIcon);
            if (imageView != null) {
                id = R.id.deliveryRateTrendText;
                TextView trendView = (TextView)ViewBindings.findChildViewById(view, R.id.deliveryRateTrendText);
                if (trendView != null) {
                    id = R.id.deliveryRateValue;
                    TextView valueView = (TextView)ViewBindings.findChildViewById(view, R.id.deliveryRateValue);
                    if (valueView != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        return new ViewHolderPouringPerformanceBinding((ConstraintLayout)view, textView, imageView, trendView, valueView);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
