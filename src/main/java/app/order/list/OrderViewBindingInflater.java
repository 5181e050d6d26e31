/*
 * Builds a ViewHolderOrderBinding from a layout inflater, a parent and an attach flag, and is
 * exposed as a three-argument function reference to the binding's inflate. The view_holder_order
 * layout is inflated without a parent and added to the parent only when the flag is true. Each
 * required child view is then looked up by id in a fixed order. A complete set of children yields
 * the binding, and the first missing one aborts with a NullPointerException naming its resource.
 */
package app.order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.customer.R;
import app.ui.binding.ViewHolderOrderBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class OrderViewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final OrderViewBindingInflater INSTANCE = new OrderViewBindingInflater();

    public OrderViewBindingInflater() {
        // The owner, name and signature identify the referenced inflate method when this reference
        // is compared or printed.
        super(3, ViewHolderOrderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked: the parent may be null when the flag is false, but a
        // true flag with a null parent fails at addView.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // and the lookups and the binding below need that root.
        View inflate = layoutInflater.inflate(R.layout.view_holder_order, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id currently being searched, so when a lookup returns null the nested
        // ifs fall through with i still set to that id. For example, if address is found but
        // badgeNumber is not, i holds R.id.badgeNumber and the message names it.
        int i = R.id.address;
        TextView addressView = (TextView) ViewBindings.findChildViewById(inflate, R.id.address);
        if (addressView != null) {
            i = R.id.badgeNumber;
            TextView badgeNumberView = (TextView) ViewBindings.findChildViewById(inflate, R.id.badgeNumber);
            if (badgeNumberView != null) {
                i = R.id.cardViewOrderList;
                ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cardViewOrderList);
                if (cardLayout != null) {
                    i = R.id.expandable;
                    LinearLayout expandableLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.expandable);
                    if (expandableLayout != null) {
                        i = R.id.newOrder;
                        TextView newOrderView = (TextView) ViewBindings.findChildViewById(inflate, R.id.newOrder);
                        if (newOrderView != null) {
                            i = R.id.orderReference;
                            TextView orderReferenceView = (TextView) ViewBindings.findChildViewById(inflate, R.id.orderReference);
                            if (orderReferenceView != null) {
                                i = R.id.orderedBy;
                                TextView orderedByView = (TextView) ViewBindings.findChildViewById(inflate, R.id.orderedBy);
                                if (orderedByView != null) {
                                    i = R.id.status;
                                    TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, R.id.status);
                                    if (statusView != null) {
                                        i = R.id.statusIcon;
                                        ImageView statusIconView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.statusIcon);
                                        if (statusIconView != null) {
                                            i = R.id.unreadIndicator;
                                            TextView unreadIndicatorView = (TextView) ViewBindings.findChildViewById(inflate, R.id.unreadIndicator);
                                            if (unreadIndicatorView != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root view must be of that type, and the
                                                // children are passed in the order they were found.
                                                return new ViewHolderOrderBinding((ConstraintLayout) inflate, addressView, badgeNumberView, cardLayout, expandableLayout, newOrderView, orderReferenceView, orderedByView, statusView, statusIconView, unreadIndicatorView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When the flag was true, the view has already been added to the parent by the time a
        // missing child is reported.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
