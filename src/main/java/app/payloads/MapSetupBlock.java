/*
 * Map-ready callback that styles the GoogleMap, starts the presenter's flows and attaches the
 * click and camera-idle listeners, in that order. It sets padding, turns off the map toolbar and
 * the my-location layer, and enables buildings. It then passes the fragment's MapHeaderPresenter
 * to both MapHeaderFlows observe methods and wires a TicketsMapClickListener and a
 * CameraAnimationAction built from the fragment.
 */
package app.payloads;

import android.os.RemoteException;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import kotlin.Unit;

import app.dispatch.TicketsMapClickListener;

import app.map.CameraAnimationAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

public final class MapSetupBlock extends Lambda implements Function1 {
    public final CustomerTicketsFragment fragment;

    public MapSetupBlock(CustomerTicketsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        com.google.android.gms.maps.GoogleMap googleMap = (com.google.android.gms.maps.GoogleMap) o;
        Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");
        int dimensionPixelSize = this.fragment.getResources().getDimensionPixelSize(R.dimen.padding);
        int dimensionPixelSize2 = this.fragment.getResources().getDimensionPixelSize(R.dimen.paddingSmall);
        // Left and right get the small padding, the top none and the bottom the full padding, so
        // the map keeps its controls and camera framing clear of those edges.
        googleMap.setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, dimensionPixelSize);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setMyLocationEnabled(false);
        googleMap.setBuildingsEnabled(true);
        // The cast requires getMapHeaderPresenter to return a MapHeaderPresenter, which
        // MapMarkersBlock assumes as well.
        MapHeaderPresenter mapHeaderPresenter = (MapHeaderPresenter) this.fragment.getMapHeaderPresenter();
        MapHeaderFlows.observeHorizontalScrollPosition(mapHeaderPresenter);
        MapHeaderFlows.observePayload(mapHeaderPresenter);
        googleMap.setOnMapClickListener(new TicketsMapClickListener(this.fragment));
        googleMap.setOnCameraIdleListener(new CameraAnimationAction(this.fragment, googleMap));
        return Unit.INSTANCE;
    }
}
