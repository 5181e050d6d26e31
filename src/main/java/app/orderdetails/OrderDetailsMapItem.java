/*
 * Models the map row of the order details list. An OrderDetailsMapItem bundles the markers,
 * address and coordinate text into a MapDataWrapper and keeps the view model that supplies the map
 * type. Its static FACTORY inflates the row through MapBindingInflater. In bind, it obtains a
 * lifecycle-bound map reference for the row's map view, queues MapPaddingAction when rebind is
 * true and MapMarkersAction on every bind, then fills the address and coordinate labels. Equality
 * and hashing come from the wrapped data alone.
 */
package app.orderdetails;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.customer.R;

import java.util.List;
import java.util.Objects;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.auth.StringAppender;
import app.map.LifecycleMapReferenceKt;
import app.map.MapMarker;
import app.map.MapUpdateSource;
import app.orders2.OrderDetailsViewModel;
import app.ui.binding.ViewHolderOrderDetailMapBinding;
import kotlinx.coroutines.Deferred;

public final class OrderDetailsMapItem implements OrderDetailsItem {
   public final MapDataWrapper data;
   public final OrderDetailsAction.NoAction type;
   /**
    * Read by MapMarkersAction for the map type and left out of equals and hashCode.
    */
   public final OrderDetailsViewModel orderDetailsModel;
   public static final OrderDetailsMapFactory FACTORY;
   public static final Class<OrderDetailsMapItem> itemClass = OrderDetailsMapItem.class;

   @Override
   public OrderDetailsAction getAction() {
      return this.type;
   }

   /**
    * Any two map items count as the same content, whatever their markers or text.
    */
   @Override
   public boolean isContentSame(Diffable other) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
      return other instanceof OrderDetailsMapItem;
   }

   @Override
   public boolean equals(Object o) {
      // Only data is compared; the view model and the action play no part. hashCode below agrees
      // by hashing data alone.
      return o instanceof OrderDetailsMapItem && kotlin.jvm.internal.Intrinsics.areEqual(((OrderDetailsMapItem) o).data, this.data);
   }

   @Override
   public int hashCode() {
      return this.data.hashCode();
   }

   public OrderDetailsMapItem(OrderDetailsViewModel orderDetailsModel, List<? extends MapMarker> markers, String address, String coordinates) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderDetailsModel, "orderDetailsModel");
      this.orderDetailsModel = orderDetailsModel;
      this.data = new MapDataWrapper(markers, address, coordinates);
      // Map rows always carry the NoAction singleton rather than null.
      this.type = OrderDetailsAction.NoAction.instance;
   }

   static {
      OrderDetailsMapFactory factory = new OrderDetailsMapFactory(null);
      FACTORY = factory;
   }

   public static final class OrderDetailsMapFactory implements BindingDelegate {
      /**
       * Holds the single property reference passed as metadata when bind reads the map reference's
       * delegated value.
       */
      public static final kotlin.reflect.KProperty[] properties;

      @Override
      public Class<OrderDetailsMapItem> getItemClass() {
         return OrderDetailsMapItem.itemClass;
      }

      @Override
      public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailMapBinding> getInflater() {
         return MapBindingInflater.INSTANCE;
      }

      @Override
      public void bind(androidx.viewbinding.ViewBinding viewBinding, Diffable diffable, Object transform, LifecycleOwner lifecycleOwner, boolean rebind) {
         ViewHolderOrderDetailMapBinding binding = (ViewHolderOrderDetailMapBinding) viewBinding;
         OrderDetailsMapItem item = (OrderDetailsMapItem) diffable;
         ViewBinder markerListener = (ViewBinder) transform;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<this>");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
         TouchInterceptingMapView mapView = binding.mapView;
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapView, "mapView");
         // Reuses or creates the map reference tied to this map view and lifecycle owner. Both
         // reads below cast it to LifecycleFriendlyMapReferenceWithOwner, so it must be of that
         // type.
         MapUpdateSource map = LifecycleMapReferenceKt.getOrCreateOwner(mapView, lifecycleOwner);
         // Setup (padding, UI settings, click listener, camera) is queued only when rebind is
         // true, and it is queued before the marker action.
         if (rebind) {
            kotlin.reflect.KProperty property = properties[0];
            // Reads the delegated deferred map before awaiting it
            LifecycleMapReferenceKt.awaitWhenStarted((Deferred) ((LifecycleFriendlyMapReferenceWithOwner) map).getValue(null, property), lifecycleOwner,
                    new MapPaddingAction(binding, lifecycleOwner, markerListener, item));
         }

         // The marker action is queued on every bind, so the markers follow the current item.
         kotlin.reflect.KProperty property = properties[0];
         LifecycleMapReferenceKt.awaitWhenStarted((Deferred) ((LifecycleFriendlyMapReferenceWithOwner) map).getValue(null, property), lifecycleOwner,
                 new MapMarkersAction(item, binding));
         binding.address.setText(item.data.address);
         OutlinedTextView coordinates = binding.coordinates;
         coordinates.setText(item.data.coordinates);
         // The coordinates text gets a 2dp outline. Its color is set only when the
         // fontPrimaryLight color state list resolves; otherwise the view keeps its existing
         // stroke color.
         coordinates.setStrokeWidthDp(2.0F);
         ColorStateList strokeColor = androidx.core.content.res.ResourcesCompat.getColorStateList(coordinates.getResources(), R.color.fontPrimaryLight, null);
         if (strokeColor != null) {
            coordinates.setStrokeColor(strokeColor);
         }
      }

      public OrderDetailsMapFactory() {
      }

      public OrderDetailsMapFactory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }

      static {
         kotlin.reflect.KProperty[] deferredMapProperties = new kotlin.reflect.KProperty[1];
         // Property reference for the delegated local "deferredMap"
         kotlin.jvm.internal.PropertyReference0Impl deferredMap = new kotlin.jvm.internal.PropertyReference0Impl(OrderDetailsMapFactory.class, "deferredMap", "<v#0>", 0);
         // Registers the reference with Kotlin's reflection factory before it is stored in the
         // array.
         kotlin.jvm.internal.Reflection.property0(deferredMap);
         deferredMapProperties[0] = deferredMap;
         properties = deferredMapProperties;
      }

      public static final class MapBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
         public static final MapBindingInflater INSTANCE;

         public MapBindingInflater() {
            super(3, ViewHolderOrderDetailMapBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailMapBinding;", 0);
         }

         @Override
         public Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
            // Inflates detached, so the result is the row root rather than the parent, and adds it
            // to parent only when attachToParent is true.
            View view = inflater.inflate(R.layout.view_holder_order_detail_map, parent, false);
            if (attachToParent) {
               parent.addView(view);
            }
            // Tracks which required child view is being looked up, for the error message
            int missingId = R.id.address;
            // Looks up address, then coordinates, then mapView. If any is absent, the exception
            // names the first id not found.
            TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.address);
            if (address != null) {
               missingId = R.id.coordinates;
               OutlinedTextView coordinates = (OutlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.coordinates);
               if (coordinates != null) {
                  missingId = R.id.mapView;
                  TouchInterceptingMapView mapView = (TouchInterceptingMapView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mapView);
                  if (mapView != null) {
                     // The layout root must be a ConstraintLayout for this cast to succeed.
                     return new ViewHolderOrderDetailMapBinding((ConstraintLayout) view, address, coordinates, mapView);
                  }
               }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         static {
            // A single shared inflater, returned by every getInflater call.
            MapBindingInflater inflater = new MapBindingInflater();
            INSTANCE = inflater;
         }
      }
   }

   /**
    * A value holder for what the map row shows. The constructor keeps the caller's marker list
    * reference instead of copying it.
    */
   public static final class MapDataWrapper {
      public final List<MapMarker> markers;
      public final String address;
      public final String coordinates;

      public MapDataWrapper(List<? extends MapMarker> markers, String address, String coordinates) {
         this.markers = (List<MapMarker>) markers;
         this.address = address;
         this.coordinates = coordinates;
      }

      @Override
      public boolean equals(Object o) {
         if (this != o) {
            if (o instanceof MapDataWrapper) {
               MapDataWrapper other = (MapDataWrapper) o;
               // Equal when markers, address and coordinates all match by areEqual, so null fields
               // count as equal to each other.
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.markers, other.markers) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, other.address) && kotlin.jvm.internal.Intrinsics.areEqual(this.coordinates, other.coordinates)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public String toString() {
         // Renders as DataWrapper(markers=..., address=..., coordinates=...).
         StringBuilder builder = new StringBuilder("DataWrapper(markers=").append(this.markers).append(", address=")
                 .append(this.address).append(", coordinates=");
         return StringAppender.appendAndBuild(builder, this.coordinates, ')');
      }

      @Override
      public int hashCode() {
         // Computes (markersHash * 31 + addressHash) * 31 + coordinatesHash, using 0 only for null
         // coordinates. Markers and address must be non-null, or this throws. An empty marker list
         // (hash 1), address "a" (97) and null coordinates give (31 + 97) * 31 + 0 = 3968.
         int result = this.markers.hashCode() * 31;
         int combined = (result + this.address.hashCode()) * 31;
         String coordinates = this.coordinates;
         return combined + (coordinates == null ? 0 : coordinates.hashCode());
      }
   }
}
