/*
 * Shared map block that turns on the map's my-location layer while hiding the built-in my-location
 * button, then returns Unit.
 */
package app.addressmap;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.UiSettings;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapSettingsBlock extends Lambda implements Function1 {
    public static final MapSettingsBlock instance = new MapSettingsBlock();

    public MapSettingsBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
            // The map throws SecurityException here unless location permission has been granted,
            // so callers must apply this only after that.
            map.setMyLocationEnabled(true);
            UiSettings uiSettings = map.getUiSettings();
            Objects.requireNonNull(uiSettings);
                uiSettings.setMyLocationButtonEnabled(false);
                return Unit.INSTANCE;
    }
}
