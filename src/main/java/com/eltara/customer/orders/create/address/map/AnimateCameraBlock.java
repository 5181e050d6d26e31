/*
 * Holds a target position and zoom and, when run with the ready GoogleMap, animates the camera
 * there; AddressMapFragment.animateCamera passes one to awaitWhenCreated, which supplies the map
 * as the lambda receiver.
 */
package com.eltara.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.maps.CameraUpdateFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AnimateCameraBlock extends Lambda<Unit> implements Function1<GoogleMap, Unit> {
    public final LatLng coordinates;
    public final float zoom;

    public AnimateCameraBlock(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }

    /**
     * newLatLngZoom centres the camera on the coordinates at the given zoom; animateCamera moves
     * there smoothly instead of jumping as MoveCameraBlock does.
     */
    @Override // Function1
    public Unit invoke(GoogleMap googleMap) {
        GoogleMap map = googleMap;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.coordinates, this.zoom));
        return Unit.INSTANCE;
    }
}
