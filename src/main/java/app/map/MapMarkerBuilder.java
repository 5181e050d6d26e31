/*
 * Turns an order, its payloads and an optional site into the marker list for the order map. Output
 * order is fixed: the delivery marker first when the order has a location, then vehicle markers in
 * payload order, then the plant marker when the site and its location exist. Vehicles come from
 * the vehicle view model's state cache, keyed by each payload's vehicle id.
 */
package app.map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ssd.CollectionUtilsKt;
import app.orders.request.Order;
import app.vehicle.VehicleViewModel;
import app.vehicle2.Vehicle;
import app.model3.Payload;

import org.threeten.bp.temporal.ChronoUnit;

import kotlin.collections.builders.ListBuilder;

import network.LiveDataResultKt;

import order.OrderDisplayFormatter;

import site.model.Location;
import site.model.Site;

import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

import org.threeten.bp.chrono.ChronoZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class MapMarkerBuilder {
   public final OrderDisplayFormatter mapper;
   public final VehicleViewModel vehicleRepository;

   /**
    * site may be null and is then skipped; order must be non-null; payloads is iterated directly,
    * so it must be non-null too.
    */
   public final List<MapMarker> buildMarkers(Site site, Order order, List<Payload> payloads) {
      Intrinsics.checkNotNullParameter(order, "order");
      ArrayList vehicles = new ArrayList<>();
      Iterator<Payload> iterator = payloads.iterator();

      while(true) {
         boolean hasNext = iterator.hasNext();
         Vehicle vehicle = null;
         if (!hasNext) {
            break;
         }

         // Payloads without a vehicle id, or whose id has no cached vehicle, are dropped; two
         // payloads naming the same vehicle add it twice, and each copy may get its own marker.
         String vehicleId = iterator.next().vehicleId;
         if (vehicleId != null) {
            vehicle = LiveDataResultKt.getValueForKey(this.vehicleRepository.vehicleStates, vehicleId);
         }

         if (vehicle == null) {
            continue;
         }

         vehicles.add(vehicle);
      }

      List<MapMarker> markers = CollectionUtilsKt.createListBuilder();
      Location orderLocation = order.location;
      if (orderLocation != null) {
         MapMarker.DeliveryMarker deliveryMarker = new MapMarker.DeliveryMarker(order.id, orderLocation.toLatLng());
         ListBuilder builder = (ListBuilder)markers;
         builder.add(deliveryMarker);
      }

      ArrayList vehicleMarkers = new ArrayList<>();
      for (Vehicle vehicle : (ArrayList<Vehicle>)vehicles) {
         OrderDisplayFormatter formatter = this.mapper;
         Objects.requireNonNull(formatter);
         // A tracked vehicle gets a marker only when its location was not updated within the last 11 minutes
         int skip = 1;
         if (vehicle != null && vehicle.isTracking) {
            ZonedDateTime updatedAt = vehicle.locationUpdatedAt;
            int recent;
            if (updatedAt != null) {
               // Example: a location updated 15 minutes ago gives an expiry 4 minutes in the past,
               // so recent is 0 and the vehicle is kept; one updated 5 minutes ago gives an expiry
               // 6 minutes ahead, so recent is 1 and it is skipped. A null timestamp counts as not
               // recent.
               ChronoZonedDateTime expiry = updatedAt.plus(Duration.of(11L, ChronoUnit.MINUTES));
               Objects.requireNonNull(formatter.zonedDateTimeWrapper);
               if (expiry.isAfter(ZonedDateTime.now())) {
                  recent = 1;
               } else {
                  recent = 0;
               }
            } else {
               recent = 0;
            }

            if (recent == 0) {
               skip = 0;
            }
         }

         Location vehicleLocation;
         MapMarker.VehicleMarker vehicleMarker;
         // A kept vehicle without a location still yields no marker; the vehicle's externalId
         // becomes the printed truck number.
         if (skip == 0 && (vehicleLocation = vehicle.location) != null) {
            vehicleMarker = new MapMarker.VehicleMarker(vehicle.id, vehicleLocation.toLatLng(), vehicle.externalId);
         } else {
            vehicleMarker = null;
         }

         if (vehicleMarker == null) {
            continue;
         }

         vehicleMarkers.add(vehicleMarker);
      }

      ListBuilder builder = (ListBuilder)markers;
      builder.addAll(vehicleMarkers);
      if (site != null) {
         Location siteLocation = site.location;
         if (siteLocation != null) {
            MapMarker.PlantMarker plantMarker = new MapMarker.PlantMarker(site.siteId, siteLocation.toLatLng());
            builder.add(plantMarker);
         }
      }

      return CollectionUtilsKt.build(markers);
   }

   public MapMarkerBuilder(VehicleViewModel vehicleRepository, OrderDisplayFormatter mapper) {
      Intrinsics.checkNotNullParameter(vehicleRepository, "vehicleRepository");
      Intrinsics.checkNotNullParameter(mapper, "orderWithPayloadDetailUiMapper");
      this.vehicleRepository = vehicleRepository;
      this.mapper = mapper;
   }
}
