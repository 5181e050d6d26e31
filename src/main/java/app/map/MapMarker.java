/*
 * Map markers of three kinds, vehicle, delivery site and plant, each turning itself into Google
 * Maps MarkerOptions for a given Context. Subclasses are value types: equals and hashCode use the
 * id and position, plus the truck number for vehicles. Delivery and plant markers draw a drawable
 * resource through the shared drawableToDescriptor, while vehicle markers inflate and render a
 * layout. getPosition exposes the location placed on the map.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.customer.R;

import app.auth.StringAppender;

import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapMarker {
   public MapMarker() {
   }

   /**
    * Each subclass calls this with a null argument; the parameter is never read.
    */
   public MapMarker(DefaultConstructorMarker marker) {
   }

   public abstract MarkerOptions toMarkerOptions(Context context);

   public abstract LatLng getPosition();

   /**
    * Renders a drawable resource at its intrinsic size into a new ARGB_8888 bitmap and wraps it as
    * a marker icon. A drawable with no intrinsic size reports -1, which createBitmap rejects.
    */
   public final BitmapDescriptor drawableToDescriptor(Context context, int resId) {
      Resources resources = context.getResources();
      Drawable drawable = resources.getDrawable(resId, null);
      Intrinsics.checkNotNull(drawable);
      Canvas canvas = new Canvas();
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      canvas.setBitmap(bitmap);
      // Bounds must be set before draw, otherwise the drawable paints into an empty rectangle.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      drawable.draw(canvas);
      return BitmapDescriptorFactory.fromBitmap(bitmap);
   }

   /**
    * Marker for a vehicle; the optional truck number is printed on the icon.
    */
   public static final class VehicleMarker extends MapMarker {
      public final String markerId;
      public final LatLng position;
      public final String truckNumber;

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MapMarker.VehicleMarker)) {
            return false;
         } else {
            MapMarker.VehicleMarker that = (MapMarker.VehicleMarker)other;
            if (!Intrinsics.areEqual(this.markerId, that.markerId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.position, that.position)) {
               return false;
            } else if (!Intrinsics.areEqual(this.truckNumber, that.truckNumber)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public LatLng getPosition() {
         return this.position;
      }

      @Override
      public int hashCode() {
         // Combines fields as (id*31 + position)*31 + truckNumber, with a null truck number adding
         // 0; position is hashed directly, so it must be non-null here.
         int idHash = this.markerId.hashCode() * 31;
         int partial = (this.position.hashCode() + idHash) * 31;
         String number = this.truckNumber;
         return partial + (number == null ? 0 : number.hashCode());
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Vehicle(id=");
         builder.append(this.markerId);
         builder.append(", location=");
         builder.append(this.position);
         builder.append(", truckNumber=");
         // A null truck number prints as null, e.g. Vehicle(id=v1, location=...,
         // truckNumber=null).
         return StringAppender.appendAndBuild(builder, this.truckNumber, ')');
      }

      /**
       * Only id is null-checked; location and truckNumber are stored as given.
       */
      public VehicleMarker(String id, LatLng location, String truckNumber) {
         super(null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.markerId = id;
         this.position = location;
         this.truckNumber = truckNumber;
      }

      @Override
      public MarkerOptions toMarkerOptions(Context context) {
         MarkerOptions markerOptions = new MarkerOptions();
         LayoutInflater inflater = LayoutInflater.from(context);
         // Inflated without a parent, so the root's layout params are dropped and the view sizes
         // itself from its content.
         View view = inflater.inflate(R.layout.vehicle_map_marker, null, false);
         // If the layout root is not a TruckIcon, the text step is skipped but the view is still
         // drawn.
         TruckIcon truckIcon = view instanceof TruckIcon ? (TruckIcon)view : null;
         if (truckIcon != null) {
            truckIcon.setId(View.generateViewId());
            String number = this.truckNumber;
            // A missing truck number shows as empty text rather than the string null.
            if (number == null) {
               number = "";
            }

            truckIcon.setText(number);
         }

         Intrinsics.checkNotNullExpressionValue(view, "view");
         // Size 0 with mode 0 (UNSPECIFIED) lets the view measure to its wrapped content.
         int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
         view.measure(measureSpec, measureSpec);
         int width = view.getMeasuredWidth();
         int height = view.getMeasuredHeight();
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         // A view that measures to zero width or height makes createBitmap throw
         // IllegalArgumentException.
         Bitmap bitmap = Bitmap.createBitmap(width, height, config);
         Canvas canvas = new Canvas(bitmap);
         // Layout must come after measure and before draw so children have positions to draw at.
         view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
         view.draw(canvas);
         Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
         markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
         // Anchors the bitmap's bottom-left corner at the position, so the icon sits up and to the
         // right of the point instead of the default bottom-centre.
         markerOptions.anchor(0.0F, 1.0F);
         markerOptions.position(this.position);
         return markerOptions;
      }
   }

   /**
    * Marker for an order's delivery location, drawn with the jobsite icon.
    */
   public static final class DeliveryMarker extends MapMarker {
      public final String markerId;
      public final LatLng position;

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MapMarker.DeliveryMarker)) {
            return false;
         } else {
            MapMarker.DeliveryMarker that = (MapMarker.DeliveryMarker)other;
            if (!Intrinsics.areEqual(this.markerId, that.markerId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.position, that.position)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public LatLng getPosition() {
         return this.position;
      }

      @Override
      public int hashCode() {
         // Position hash plus 31 times id hash; position must be non-null. Example: id hash 2 and
         // position hash 5 give 67.
         return this.position.hashCode() + this.markerId.hashCode() * 31;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // Prints with a DeliveryAddress prefix rather than the class name, e.g.
         // DeliveryAddress(id=o1, location=...).
         builder.append("DeliveryAddress(id=");
         builder.append(this.markerId);
         builder.append(", location=");
         builder.append(this.position);
         builder.append(')');
         return builder.toString();
      }

      public DeliveryMarker(String id, LatLng location) {
         super(null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.markerId = id;
         this.position = location;
      }

      /**
       * Sets only icon and position; no anchor is set, so the map's default applies.
       */
      @Override
      public MarkerOptions toMarkerOptions(Context context) {
         MarkerOptions markerOptions = new MarkerOptions();
         markerOptions.icon(this.drawableToDescriptor(context, R.drawable.ic_map_jobsite));
         markerOptions.position(this.position);
         return markerOptions;
      }
   }

   /**
    * Marker for a site location, drawn with the plant icon; hashing and equality follow
    * DeliveryMarker, but the two classes never compare equal to each other.
    */
   public static final class PlantMarker extends MapMarker {
      public final String markerId;
      public final LatLng position;

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MapMarker.PlantMarker)) {
            return false;
         } else {
            MapMarker.PlantMarker that = (MapMarker.PlantMarker)other;
            if (!Intrinsics.areEqual(this.markerId, that.markerId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.position, that.position)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public LatLng getPosition() {
         return this.position;
      }

      @Override
      public int hashCode() {
         return this.position.hashCode() + this.markerId.hashCode() * 31;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Plant(id=");
         builder.append(this.markerId);
         builder.append(", location=");
         builder.append(this.position);
         builder.append(')');
         return builder.toString();
      }

      public PlantMarker(String id, LatLng location) {
         super(null);
         Intrinsics.checkNotNullParameter(id, "id");
         this.markerId = id;
         this.position = location;
      }

      @Override
      public MarkerOptions toMarkerOptions(Context context) {
         MarkerOptions markerOptions = new MarkerOptions();
         markerOptions.icon(this.drawableToDescriptor(context, R.drawable.ic_map_plant));
         markerOptions.position(this.position);
         return markerOptions;
      }
   }
}
