/*
 * Map update run against a GoogleMap once it is available. It clears the map, centres the camera
 * on the location at the given zoom and applies equal padding on every edge. It then moves the
 * camera again with that padding in place. When showJobSite is set, it draws the job-site drawable
 * into a bitmap and adds it as a marker at the same location.
 */
package app.createorder.logistics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JobSiteMarkerCallback extends Lambda implements Function1 {

    /**
     * Camera target and, when shown, the marker position.
     */
    public final LatLng location;
    public final float zoom;
    /**
     * Pixels applied to all four map edges.
     */
    public final int padding;
    /**
     * Decides whether the job-site marker is added after the camera moves.
     */
    public final boolean showJobSite;
    public final CreateOrderLogisticsFragment fragment;

    public JobSiteMarkerCallback(LatLng latLng, float zoom, int padding, boolean showJobSite, CreateOrderLogisticsFragment fragment) {
        super(1);
        this.location = latLng;
        this.zoom = zoom;
        this.padding = padding;
        this.showJobSite = showJobSite;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        GoogleMap cameraStateHolder = (GoogleMap) obj;
        // Throws at once if the map passed in is null.
        Intrinsics.checkNotNullParameter(cameraStateHolder, "$this$awaitWhenCreated");
        // Removes earlier markers so repeated updates never stack job-site markers.
        cameraStateHolder.clear();
        cameraStateHolder.moveCamera(CameraUpdateFactory.newLatLngZoom(this.location, this.zoom));
        // Example: padding 40 gives 40 on the left, top, right and bottom.
        cameraStateHolder.setPadding(this.padding, this.padding, this.padding, this.padding);
        LatLng latLng = this.location;
        float f = this.zoom;
        boolean z = this.showJobSite;
        Fragment fragment = this.fragment;
        // The second move happens after the padding is set, so the final position is computed with
        // the padded viewport.
        cameraStateHolder.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, f));
        if (z) {
            // getDrawable may return null, which leaves bitmapDescriptor null and skips the
            // marker.
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_map_jobsite, null);
            BitmapDescriptor bitmapDescriptor = null;
            if (drawable != null) {
                Canvas canvas = new Canvas();
                // The bitmap takes the drawable's intrinsic size; a 48 by 64 drawable gives a 48
                // by 64 ARGB_8888 bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(createBitmap);
                // Bounds must cover the bitmap, or draw would render at a zero or wrong size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(createBitmap);
            }
            // The marker is added only when a bitmap icon was built.
            if (bitmapDescriptor != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(bitmapDescriptor);
                cameraStateHolder.addMarker(markerOptions);
            }
        }
        return Unit.INSTANCE;
    }
}
