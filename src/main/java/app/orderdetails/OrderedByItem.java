/*
 * Describes the "ordered by" row of the order details list: a name text plus a flag for showing a
 * divider. The static FACTORY names the handled class, supplies OrderedByBindingInflater to build
 * the row binding, and in bind writes the name and shows or removes the divider. isContentSame
 * matches on the name only, while equals and hashCode also include the divider flag. The row has
 * no action.
 */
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

public final class OrderedByItem implements OrderDetailsItem {
   public final String orderedBy;
   public final boolean showDivider;
   public static final OrderedByItemFactory FACTORY;

   /**
    * Returns no action, so callers of getAction must handle null for this row.
    */
   @Override
   public OrderDetailsAction getAction() {
      return null;
   }

   /**
    * True for another OrderedByItem with the same orderedBy, where null matches null. A change in
    * showDivider alone still reports the same content.
    */
   @Override
   public boolean isContentSame(Diffable other) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
      if (other instanceof OrderedByItem && kotlin.jvm.internal.Intrinsics.areEqual(((OrderedByItem) other).orderedBy, this.orderedBy)) {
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
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderedBy, item.orderedBy)) {
            return false;
         } else {
            return this.showDivider == item.showDivider;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes 31 * nameHash + (1 if showDivider else 0), using 0 for a null name. The
      // conditional on the return line always yields just 0 or 1. A null name with showDivider
      // true hashes to 0 * 31 + 1 = 1.
      String orderedBy = this.orderedBy;
      int result = (orderedBy == null ? 0 : orderedBy.hashCode()) * 31;
      int showDivider = this.showDivider ? 1 : 0;
      return result + (showDivider != 0 ? 1 : showDivider);
   }

   @Override
   public String toString() {
      // Renders as OrderDetailsOrderedByItem(orderedBy=..., showDivider=true|false).
      StringBuilder builder = new StringBuilder("OrderDetailsOrderedByItem(orderedBy=").append((Object) this.orderedBy).append(", showDivider=");
      return builder.append(this.showDivider).append(')').toString();
   }

   public OrderedByItem(String orderedBy, boolean showDivider) {
      this.orderedBy = orderedBy;
      this.showDivider = showDivider;
   }

   static {
      // Built once at class load; the factory constructor ignores the null marker argument.
      OrderedByItemFactory factory = new OrderedByItemFactory(null);
      FACTORY = factory;
   }

   public static final class OrderedByItemFactory implements BindingDelegate {
      public OrderedByItemFactory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
      }

      @Override
      public Class<OrderedByItem> getItemClass() {
         return OrderedByItem.class;
      }

      @Override
      public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailOrderedByBinding> getInflater() {
         return OrderedByBindingInflater.INSTANCE;
      }

      /**
       * Requires a binding from getInflater and an OrderedByItem, since both are cast without
       * checks. The transform and rebind arguments are unused.
       */
      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, Diffable diffable, Object transform, LifecycleOwner lifecycleOwner, boolean rebind) {
         ViewHolderOrderDetailOrderedByBinding binding = (ViewHolderOrderDetailOrderedByBinding) viewBinding;
         OrderedByItem item = (OrderedByItem) diffable;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
         binding.orderedBy.setText(item.orderedBy);
         View divider = binding.divider;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(divider, "divider");
         // Uses GONE rather than INVISIBLE, so a hidden divider takes no layout space.
         divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
      }

      public static final class OrderedByBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
         public static final OrderedByBindingInflater INSTANCE;

         public OrderedByBindingInflater() {
            super(3, ViewHolderOrderDetailOrderedByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailOrderedByBinding;", 0);
         }

         /**
          * Inflates detached, so the result is the row root, and adds it to parent only when
          * attachToParent is true.
          */
         @Override
         public Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
            View view = inflater.inflate(R.layout.view_holder_order_detail_ordered_by, parent, false);
            if (attachToParent) {
               parent.addView(view);
            }
            // Tracks which required child view is being looked up, for the error message
            int missingId = R.id.divider;
            // Checks divider first, then orderedBy. The exception message names whichever was the
            // first one not found.
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
               missingId = R.id.orderedBy;
               TextView orderedBy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.orderedBy);
               if (orderedBy != null) {
                  // The layout root must be a ConstraintLayout for this cast.
                  return new ViewHolderOrderDetailOrderedByBinding((ConstraintLayout) view, divider, orderedBy);
               }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         static {
            // The shared inflater instance returned on every getInflater call.
            OrderedByBindingInflater inflater = new OrderedByBindingInflater();
            INSTANCE = inflater;
         }
      }
   }
}
