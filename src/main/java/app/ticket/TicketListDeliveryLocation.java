/*
 * Ticket list row showing a delivery address on a map with markers, plus an optional navigation
 * button. On bind, the factory gets the map view's lifecycle-bound map reference, waits until the
 * owner is started, and then hands marker setup to MapMarkersInitializer. The button appears only
 * when a navigate action exists, and clicking it runs MapStateSetter. action is a separate mutable
 * field that must be assigned before getAction is called, and equals and hashCode ignore it.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;
import com.eltara.k.common.order.map.TouchInterceptingMapView;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.map.LifecycleMapReferenceKt;
import app.map.MapMarker;
import app.map.MapUpdateSource;
import app.ui.binding2.ViewHolderTicketWaterInputBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

public final class TicketListDeliveryLocation implements TicketListItem {
    public static final DeliveryLocationFactory factory = new DeliveryLocationFactory(null);
    /**
     * Used as given, without a copy. It must be non-null, because hashCode calls its hashCode
     * directly.
     */
    public final List<MapMarker> markers;
    /**
     * May be null; hashCode counts a null location as 0.
     */
    public final LatLng location;
    public final String address;
    /**
     * When null, bind hides the navigation button and clears its listener.
     */
    public final TicketListAction.NavigateToAddressAction navigateAction;
    /**
     * Assigned after construction and not part of equals or hashCode. getAction throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public TicketListAction action;

    public TicketListDeliveryLocation(List<? extends MapMarker> list, LatLng latLng, String str, TicketListAction.NavigateToAddressAction navigateToAddressAction) {
        this.markers = (List<MapMarker>) list;
        this.location = latLng;
        this.address = str;
        this.navigateAction = navigateToAddressAction;
    }

    @Override
    public TicketListAction getAction() {
        TicketListAction ticketListAction = this.action;
        if (ticketListAction != null) {
            return ticketListAction;
        }
        Intrinsics.throwUninitializedPropertyAccessException("action");
        // Never reached, because the call above always throws.
        throw null;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two delivery-location rows count as the same content, whatever their markers,
        // location or address.
        return other instanceof TicketListDeliveryLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketListDeliveryLocation)) {
            return false;
        }
        TicketListDeliveryLocation ticketListDeliveryLocation = (TicketListDeliveryLocation) other;
        if (!Intrinsics.areEqual(this.markers, ticketListDeliveryLocation.markers)) {return false;}
        if (!Intrinsics.areEqual(this.location, ticketListDeliveryLocation.location)) {return false;}
        if (!Intrinsics.areEqual(this.address, ticketListDeliveryLocation.address)) {return false;}
        if (!Intrinsics.areEqual(this.navigateAction, ticketListDeliveryLocation.navigateAction)) {return false;}
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.markers.hashCode() * 31;
        LatLng latLng = this.location;
        int i = 0;
        // Null location, address and navigate action each add 0 before the next multiplication by
        // 31.
        int hashCode2 = (hashCode + (latLng == null ? 0 : latLng.hashCode())) * 31;
        String str = this.address;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        TicketListAction.NavigateToAddressAction navigateToAddressAction = this.navigateAction;
        if (navigateToAddressAction != null) {
            i = navigateToAddressAction.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("TicketListDeliveryLocation(markers=");
        a.append(this.markers);
        a.append(", location=");
        a.append(this.location);
        a.append(", address=");
        a.append(this.address);
        a.append(", navigateToAddressAction=");
        a.append(this.navigateAction);
        a.append(')');
        return a.toString();
    }

    public static final class DeliveryLocationFactory implements BindingDelegate {
        /**
         * Holds one property reference for the delegated map value. bind reads index 0 and passes
         * it to getValue on the map reference.
         */
        public static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            // The reference names the property "map" on this factory class. It is stored in the
            // single slot of the array.
            kotlin.jvm.internal.PropertyReference0Impl mapReference = new kotlin.jvm.internal.PropertyReference0Impl(DeliveryLocationFactory.class, "map", "<v#0>", 0);
            kotlin.jvm.internal.Reflection.property0(mapReference);
            properties[0] = mapReference;
            delegatedProperties = properties;
        }

        public DeliveryLocationFactory() {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketWaterInputBinding> getInflater() {
            return DeliveryLocationInflater.INSTANCE;
        }

        @Override
        public Class<TicketListDeliveryLocation> getItemClass() {
            // Returns the static itemClass of the outer class, which is assigned during that
            // class's static setup.
            return itemClass;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean z) {
            ViewHolderTicketWaterInputBinding binding = (ViewHolderTicketWaterInputBinding) viewBinding;
            TicketListDeliveryLocation ticketListDeliveryLocation = (TicketListDeliveryLocation) diffable;
            ViewBinder viewBinder = (ViewBinder) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(ticketListDeliveryLocation, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            Unit unit = null;
            TouchInterceptingMapView addressMap = binding.addressMap;
            Intrinsics.checkNotNullExpressionValue(addressMap, "addressMap");
            // getOrCreateOwner ties a map reference to this map view and lifecycle owner. The cast
            // below expects it to be a LifecycleFriendlyMapReferenceWithOwner.
            MapUpdateSource mapSource = LifecycleMapReferenceKt.getOrCreateOwner(addressMap, lifecycleOwner);
            KProperty kProperty = delegatedProperties[0];
            // getValue yields a Deferred map. awaitWhenStarted runs MapMarkersInitializer once the
            // owner is started, so marker setup happens after the rest of bind has returned. That
            // initializer receives bind's boolean flag, the item, the callback and the binding.
            LifecycleMapReferenceKt.awaitWhenStarted((kotlinx.coroutines.Deferred) ((LifecycleFriendlyMapReferenceWithOwner) mapSource).getValue(null, kProperty), lifecycleOwner, new MapMarkersInitializer(z, ticketListDeliveryLocation, viewBinder, binding));
            TicketListAction.NavigateToAddressAction navigateToAddressAction = ticketListDeliveryLocation.navigateAction;
            // unit records whether the navigate branch ran. If it is still null afterwards, there
            // was no navigate action.
            if (navigateToAddressAction != null) {
                MaterialButton materialButton = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton, "navigationButton");
                materialButton.setVisibility(View.VISIBLE);
                MaterialButton materialButton2 = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "navigationButton");
                ExtensionKt.setOnClick(materialButton2, new MapStateSetter(ticketListDeliveryLocation, navigateToAddressAction, viewBinder));
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                MaterialButton materialButton3 = binding.navigationButton;
                Intrinsics.checkNotNullExpressionValue(materialButton3, "navigationButton");
                // Hiding the button and clearing its listener stops a button set up by an earlier
                // bind from staying visible or clickable.
                materialButton3.setVisibility(View.GONE);
                binding.navigationButton.setOnClickListener(null);
            }
            // A null address is shown as empty text.
            binding.addressText.setText(ticketListDeliveryLocation.address);
        }

        /**
         * The marker parameter is ignored. The shared factory passes null.
         */
        public DeliveryLocationFactory(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Declared after factory, so it is assigned only after the factory instance has been created
     * during class setup.
     */
    public static final Class<TicketListDeliveryLocation> itemClass = TicketListDeliveryLocation.class;
}
