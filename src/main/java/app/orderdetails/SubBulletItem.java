/*
 * Describes one sub-bullet row of the order details list: an id plus a text. The static FACTORY
 * declares SubBulletItem as its item class, supplies SubBulletBindingInflater to build the row
 * binding from the sub-bullet layout, and in bind writes the text into that binding. isContentSame
 * compares ids only, whereas equals and hashCode cover both id and text. The row carries no
 * action.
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
import app.auth.StringAppender;
import app.ui.binding.ViewHolderOrderDetailSubBulletBinding;

public final class SubBulletItem implements OrderDetailsItem {
   public final String itemId;
   public final String text;
   public static final SubBulletItemFactory FACTORY;

   /**
    * No action is attached, so callers of getAction must handle null.
    */
   @Override
   public OrderDetailsAction getAction() {
      return null;
   }

   /**
    * Matches another SubBulletItem by itemId alone, with null equal to null. A difference in text
    * does not make the content differ.
    */
   @Override
   public boolean isContentSame(Diffable other) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
      if (other instanceof SubBulletItem && kotlin.jvm.internal.Intrinsics.areEqual(((SubBulletItem) other).itemId, this.itemId)) {
         return true;
      }

      return false;
   }

   @Override
   public int hashCode() {
      String itemId = this.itemId;
      int textHash = 0;
      int idHash;
      if (itemId != null) {
         idHash = itemId.hashCode();
      } else {
         idHash = 0;
      }

      // The result is 31 * idHash + textHash, each 0 when null. Id "b" (98) with null text gives
      // 98 * 31 + 0 = 3038.
      int result = idHash * 31;
      String text = this.text;
      if (text != null) {
         textHash = text.hashCode();
      }

      return result + textHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SubBulletItem)) {
         return false;
      }

      SubBulletItem item = (SubBulletItem) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, item.itemId)) {
         return false;
      }

      // Text is compared too, so equal items also agree on hashCode, which uses the same two
      // fields.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, item.text)) {
         return false;
      }

      return true;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("OrderItemSubBullet(id=").append((Object) this.itemId).append(", text=");
      return StringAppender.appendAndBuild(builder, this.text, ')');
   }

   public SubBulletItem(String itemId, String text) {
      this.itemId = itemId;
      this.text = text;
   }

   static {
      // One shared factory, created when the class loads; the constructor ignores its marker
      // argument.
      SubBulletItemFactory factory = new SubBulletItemFactory(null);
      FACTORY = factory;
   }

   public static final class SubBulletItemFactory implements BindingDelegate {
      public SubBulletItemFactory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
      }

      @Override
      public Class<SubBulletItem> getItemClass() {
         return SubBulletItem.class;
      }

      @Override
      public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailSubBulletBinding> getInflater() {
         return SubBulletBindingInflater.INSTANCE;
      }

      /**
       * Casts without checks, so it must receive a binding from getInflater and a SubBulletItem.
       * The transform and rebind arguments are unused, and the text goes into the bullet view.
       */
      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, Diffable diffable, Object transform, LifecycleOwner lifecycleOwner, boolean rebind) {
         ViewHolderOrderDetailSubBulletBinding binding = (ViewHolderOrderDetailSubBulletBinding) viewBinding;
         SubBulletItem item = (SubBulletItem) diffable;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
         binding.bullet.setText(item.text);
      }

      public static final class SubBulletBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
         public static final SubBulletBindingInflater INSTANCE;

         public SubBulletBindingInflater() {
            super(3, ViewHolderOrderDetailSubBulletBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailSubBulletBinding;", 0);
         }

         /**
          * Inflating detached returns the row root itself, which joins parent only when
          * attachToParent is true.
          */
         @Override
         public Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
            View view = inflater.inflate(R.layout.view_holder_order_detail_sub_bullet, parent, false);
            if (attachToParent) {
               parent.addView(view);
            }
            // Tracks which required child view is being looked up, for the error message
            int missingId = R.id.bullet;
            // The bullet view is looked up before the text view, and the exception below names the
            // first one missing.
            TextView bullet = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bullet);
            if (bullet != null) {
               missingId = R.id.text;
               TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text);
               if (text != null) {
                  // Succeeds only if the layout root is a ConstraintLayout.
                  return new ViewHolderOrderDetailSubBulletBinding((ConstraintLayout) view, bullet, text);
               }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         static {
            // An eager single instance, handed out by getInflater.
            SubBulletBindingInflater inflater = new SubBulletBindingInflater();
            INSTANCE = inflater;
         }
      }
   }
}
