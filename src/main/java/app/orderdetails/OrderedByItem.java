package app.orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.customer.R;

import adapters.BindingDelegate;
import adapters.Diffable;
import app.ui.binding.ViewHolderOrderDetailOrderedByBinding;

/**
 * Row showing who placed the order, with a divider that can be hidden. orderedBy may be null.
 */
public final class OrderedByItem implements OrderDetailsItem {
   public final String orderedBy;
   public final boolean showDivider;
   public static final OrderedByItemFactory FACTORY;

   @Override
   public OrderDetailsAction getAction() {
      // This row carries no action.
      return null;
   }

   @Override
   public boolean isContentSame(Diffable other) {
      xo.c_2.e(other, "other");
      // Only orderedBy is compared. A change to showDivider alone still counts as the same
      // content, even though equals then differs.
      if (other instanceof OrderedByItem && xo.c_2.a(((OrderedByItem) other).orderedBy, this.orderedBy)) {
         return true;
      }

      return false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderedByItem)) {
         return false;
      } else {
         OrderedByItem item = (OrderedByItem) other;
         if (!xo.c_2.a(this.orderedBy, item.orderedBy)) {
            return false;
         } else {
            return this.showDivider == item.showDivider;
         }
      }
   }

   @Override
   public int hashCode() {
      String orderedBy = this.orderedBy;
      // Name hash times 31, plus 1 when the divider is shown. For example, a null name with the
      // divider shown gives 1. This uses the same fields as equals.
      int result = (orderedBy == null ? 0 : orderedBy.hashCode()) * 31;
      int showDivider = this.showDivider ? 1 : 0;
      return result + (showDivider != 0 ? 1 : showDivider);
   }

   @Override
   public String toString() {
      StringBuilder builder = android.support.v4.media.d_2.a("OrderDetailsOrderedByItem(orderedBy=").append((Object) this.orderedBy).append(", showDivider=");
      return androidx.recyclerview.widget.q_2.a(builder, this.showDivider, ')');
   }

   public OrderedByItem(String orderedBy, boolean showDivider) {
      this.orderedBy = orderedBy;
      this.showDivider = showDivider;
   }

   static {
      OrderedByItemFactory factory = new OrderedByItemFactory(null);
      FACTORY = factory;
   }

   public static final class OrderedByItemFactory implements BindingDelegate {
      public OrderedByItemFactory(ou.f_2 constructorMarker) {
      }

      @Override
      public Class<OrderedByItem> getItemClass() {
         return OrderedByItem.class;
      }

      @Override
      public nu.q_2<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailOrderedByBinding> getInflater() {
         return OrderedByBindingInflater.INSTANCE;
      }

      @Override
      public void bindItem(o1.a_2 viewBinding, Diffable diffable, Object transform, LifecycleOwner lifecycleOwner, boolean rebind) {
         ViewHolderOrderDetailOrderedByBinding binding = (ViewHolderOrderDetailOrderedByBinding) viewBinding;
         OrderedByItem item = (OrderedByItem) diffable;
         xo.c_2.e(binding, "<this>");
         xo.c_2.e(item, "item");
         xo.c_2.e(lifecycleOwner, "lifecycleOwner");
         binding.orderedBy.setText(item.orderedBy);
         View divider = binding.divider;
         xo.c_2.d(divider, "divider");
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider takes no layout space.
         divider.setVisibility(item.showDivider ? 0 : 8);
      }

      public static final class OrderedByBindingInflater extends ou.i_2 implements nu.q_2 {
         public static final OrderedByBindingInflater INSTANCE;

         public OrderedByBindingInflater() {
            super(3, ViewHolderOrderDetailOrderedByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailOrderedByBinding;", 0);
         }

         @Override
         public Object m(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            xo.c_2.e(inflater, "p0");
            // Attach is false here and the view is added by hand, so the inflated view is returned
            // rather than the parent.
            View view = inflater.inflate(R.layout.view_holder_order_detail_ordered_by, parent, false);
            if (attachToParent) {
               parent.addView(view);
            }
            // Tracks which required child view is being looked up, for the error message
            int missingId = R.id.divider;
            View divider = zd.b_2.j(view, R.id.divider);
            if (divider != null) {
               missingId = R.id.orderedBy;
               TextView orderedBy = (TextView) zd.b_2.j(view, R.id.orderedBy);
               if (orderedBy != null) {
                  // The layout root must be a ConstraintLayout, or this cast throws.
                  return new ViewHolderOrderDetailOrderedByBinding((ConstraintLayout) view, divider, orderedBy);
               }
            }
            // The divider is looked up before orderedBy, so when both are absent only the divider
            // id is reported.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         static {
            OrderedByBindingInflater inflater = new OrderedByBindingInflater();
            INSTANCE = inflater;
         }
      }
   }
}
