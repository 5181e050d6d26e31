package com.eltara.customer.orders.create.address.map;

import com.google.android.gms.maps.model.LatLng;

import cu.Unit;

import d5.GoogleMap;

import nu.Function1;

import ou.Lambda;

import app.collections.CameraUpdateFactory;

import xo.Intrinsics;

/**
 * Camera change for the created map, built from the stored coordinates and zoom. It uses the map's
 * other camera call than MoveCameraBlock.
 */
public final class AnimateCameraBlock extends Lambda implements Function1<GoogleMap, Unit> {
    public final LatLng coordinates;
    public final float zoom;

    public AnimateCameraBlock(LatLng latLng, float f) {
        super(1);
        this.coordinates = latLng;
        this.zoom = f;
    }

    @Override // nu.Function1
    public Unit invoke(GoogleMap googleMap) {
        GoogleMap map = googleMap;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        map.b(CameraUpdateFactory.newLatLngZoom(this.coordinates, this.zoom));
        return Unit.INSTANCE;
    }
}
