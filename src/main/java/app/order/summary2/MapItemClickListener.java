/*
 * Turns a tap on the map in the summary's map row into a click on the row's own item view. As a
 * result, whatever click listener that view has also runs for taps on the map.
 */
package app.order.summary2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map-click callback of the summary's map row (kind 22 of the merged CallbackDispatcher, moved
 * out as it was).
 */
public final class MapItemClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    public final Object target;

    public MapItemClickListener(MapItem.MapViewHolder holder) {
        target = holder;
    }

    @Override
    public void onMapClick(LatLng latLng) {
                {
                    RecyclerView.ViewHolder holder = (MapItem.MapViewHolder) this.target;
                    int zero = MapItem.MapViewHolder.ZERO;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "it");
                    // The tapped position is not used. callOnClick runs the item view's click
                    // listener, if one is set.
                    holder.itemView.callOnClick();
                    return;
                }
    }
}
