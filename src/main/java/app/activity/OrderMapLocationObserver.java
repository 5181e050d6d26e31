/*
 * Handles location results for the order details map presenter. An error whose message is
 * NO_LOCATION_PERMISSION_KEY, when the camera is not moving, leads to a fine location permission
 * request with code 101. A ResolvableApiException, when the map is not following, starts its
 * resolution with code 102. Other errors are logged, and a success restarts the presenter through
 * onStart.
 */
package app.activity;

import android.content.IntentSender;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import app.map.OrderMapFragmentHost;
import app.order.OrderDetailsMapPresenter;
import app.util2.AppLogger;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Order map location updates for the map presenter. (Taken out of the shared MultiTypeObserver, where it was kind 4.)
 */
public final class OrderMapLocationObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrderMapLocationObserver(OrderDetailsMapPresenter target) { this.target = target; this.kind = 4; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 4: {
                OrderDetailsMapPresenter presenter2 = (OrderDetailsMapPresenter) this.target;
                ViewState mapResult = (ViewState) data;
                // A null emission throws here, before any state is checked.
                Objects.requireNonNull(mapResult);
                if (mapResult instanceof ErrorState) {
                    Throwable t = mapResult.getError();
                    // The comparison also copes with a null throwable or a null message; both fall
                    // through to the other branches.
                    if (Intrinsics.areEqual(t == null ? null : t.getMessage(), "NO_LOCATION_PERMISSION_KEY")
                            && !presenter2.mapModel.isCameraMoving()) {
                        FragmentActivity activity = ((OrderDetailsMapFragment) presenter2.view).getActivity();
                        // The map is made visible when a rationale should be shown, and a fragment
                        // with no activity counts as needing no rationale; the permission is
                        // requested either way.
                        if (activity == null ? false
                                : ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                            presenter2.mapModel.setMapVisible(true);
                        }
                        OrderMapFragmentHost host = presenter2.view;
                        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
                        Fragment fragment = (OrderDetailsMapFragment) host;
                        Objects.requireNonNull(fragment);
                        // The result comes back to the fragment's onRequestPermissionsResult with
                        // request code 101.
                        fragment.requestPermissions(perms, 101);
                    } else if (t instanceof ResolvableApiException && !presenter2.mapModel.isFollowing()) {
                        // The map is marked as animating before the resolution dialog is started.
                        presenter2.mapModel.setAnimating(true);
                        OrderMapFragmentHost host = presenter2.view;
                        ResolvableApiException exception = (ResolvableApiException) t;
                        Fragment fragment = (OrderDetailsMapFragment) host;
                        Objects.requireNonNull(fragment);
                        FragmentActivity activity = fragment.getActivity();
                        // When no activity is attached, the resolution is skipped but the
                        // animating flag stays set.
                        if (activity != null) {
                            try {
                                // The user's answer comes back to the activity's onActivityResult
                                // with request code 102.
                                exception.startResolutionForResult(activity, 102);
                            } catch (IntentSender.SendIntentException e) {
                                // Rethrows the checked exception as unchecked, so onChanged does
                                // not have to declare it.
                                throw sneakyThrow(e);
                            }
                        }
                    } else {
                        AppLogger.errorWithThrowable("UI", t, "Failed to obtain user location");
                    }
                } else if (mapResult instanceof SuccessResult) {
                    presenter2.onStart();
                }
                break;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
