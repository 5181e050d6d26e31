/*
 * Holds a target position and zoom and, when run with the ready GoogleMap, sets the camera there
 * at once; AddressMapFragment.moveCamera passes one to awaitWhenCreated.
 */
package com.eltara.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.maps.CameraUpdateFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MoveCameraBlock extends Lambda<Unit> implements Function1<GoogleMap, Unit> {
    public final LatLng coordinates;
    public final float zoom;

    public MoveCameraBlock(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }

    /**
     * Same camera update as AnimateCameraBlock, but moveCamera applies it at once with no
     * animation, so the view jumps to the new position.
     */
    @Override // Function1
    public Unit invoke(GoogleMap googleMap) {
        GoogleMap map = googleMap;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.coordinates, this.zoom));
        return Unit.INSTANCE;
    }
}
