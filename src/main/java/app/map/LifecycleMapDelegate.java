/*
 * Property delegate that hands out a deferred map tied to the fragment's current view. The
 * constructor turns the fragment's view lifecycle owner LiveData into a flow and, in the
 * fragment's lifecycle scope, rebuilds mapReference on every emission: a new owner yields a fresh
 * reference built from mapProvider, a null owner clears it. getValue reads whatever reference is
 * current, so it succeeds only while a view exists.
 */
package app.map;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.google.android.gms.maps.MapView;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;

import kotlin.Unit;

import com.google.android.gms.maps.GoogleMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference0Impl;

import kotlin.ResultKt;


import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Deferred;

public final class LifecycleMapDelegate implements MapUpdateSource {
   /**
    * Holds the one property reference built in the static block; getValue checks it for null
    * before reading the map.
    */
   public static final KProperty[] delegatedProperties;
   /**
    * Written only by the owner collector; null before the first view owner arrives and after a
    * null owner is emitted.
    */
   public LifecycleFriendlyMapReferenceWithOwner mapReference;
   public final Function0<MapView> mapProvider;

   public LifecycleMapDelegate(Fragment fragment, Function0<? extends MapView> mapProvider) {
      this.mapProvider = (Function0<MapView>) mapProvider;
      LiveData<LifecycleOwner> ownerLiveData = fragment.getViewLifecycleOwnerLiveData();
      Intrinsics.checkNotNullExpressionValue(ownerLiveData, "viewLifecycleOwnerLiveData");
      // The LiveData emits the fragment's view owner each time the view is created, and null once
      // it is destroyed.
      Flow ownerFlow = FlowLiveDataConversions.asFlow(ownerLiveData);
      // Rebuilds the map reference whenever the fragment's view lifecycle owner changes
      final class MapOwnerCollector extends SuspendLambda implements Function2<Object, Object, Object> {
         public Object lifecycleOwner;

         public MapOwnerCollector(Continuation<? super MapOwnerCollector> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public Object invoke(Object source, Object continuation) {
            // Builds a fresh collector carrying the emitted owner and runs its body at once; the
            // body never suspends, so Unit is returned directly.
            MapOwnerCollector collector = (MapOwnerCollector) (Object) this.create(source, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            LifecycleOwner owner = (LifecycleOwner) this.lifecycleOwner;
            LifecycleMapDelegate delegate = LifecycleMapDelegate.this;
            LifecycleFriendlyMapReferenceWithOwner reference;
            // A null owner means no view, so the reference is dropped and getValue starts failing.
            if (owner == null) {
               reference = null;
            } else {
               Function0<MapView> provider = delegate.mapProvider;
               LifecycleOwnerProvider ownerProvider = new LifecycleOwnerProvider(owner);
               reference = new LifecycleFriendlyMapReferenceWithOwner(provider, ownerProvider);
            }

            delegate.mapReference = reference;
            return Unit.INSTANCE;
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            MapOwnerCollector collector = new MapOwnerCollector((Continuation)continuation);
            collector.lifecycleOwner = value;
            return (Continuation)collector;
         }
      }

      // A single collector is handed to onEach; each emission goes through create, which makes a
      // copy holding the new owner, so this instance's own field stays null.
      MapOwnerCollector collector = new MapOwnerCollector(null);
      Flow ownerUpdates = FlowKt.onEach(ownerFlow, collector);
      // Collection runs in the fragment's lifecycle scope, so it stops when the fragment itself is
      // destroyed, not when only its view is.
      FlowKt.launchIn(ownerUpdates, LifecycleOwnerKt.getLifecycleScope(fragment));
   }

   @Override
   public Deferred<? extends GoogleMap> getValue(Object thisRef, KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      LifecycleFriendlyMapReferenceWithOwner reference = this.mapReference;
      if (reference != null) {
         Intrinsics.checkNotNullParameter(delegatedProperties[0], "property");
         Deferred deferredMap = reference.getMapReference();
         if (deferredMap != null) {
            return deferredMap;
         }

         // Both failures throw the same message: either no view owner has arrived yet or the
         // current reference has no map to give.
         throw new IllegalStateException("View is destroyed or not yet initialized");
      } else {
         throw new IllegalStateException("View is destroyed or not yet initialized");
      }
   }

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference0Impl valueProperty = new PropertyReference0Impl(LifecycleMapDelegate.class, "value", "<v#0>", 0);
      properties[0] = Reflection.property0(valueProperty);
      delegatedProperties = properties;
   }
}
