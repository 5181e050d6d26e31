/*
 * Passes a location task's callbacks into a MutableLiveData, with the mode integer choosing the
 * variant each callback runs. Failures and cancellations post an error; successes convert an
 * Android Location into a site.model.Location and post it, or its LatLng form in mode 3. The
 * constructor stores the same live data for every mode, so the mode only matters inside the three
 * callbacks. Only mode-0 failures accept null live data, and only they log.
 */
package app.task.listeners;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.util2.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import network.LiveDataResultKt;


import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationTaskListener implements OnFailureListener, OnCanceledListener, OnSuccessListener 
{
    /**
     * Selects the branch in each callback: onFailure separates 0 from the rest, onSuccess
     * separates 3 from the rest, and onCanceled treats every value alike.
     */
    public final int mode;
    /**
     * Target of every post; it may be null only on the mode-0 failure path, because the other
     * paths check it and throw when it is null.
     */
    public final MutableLiveData liveData;

	@Override
    public void onFailure(final Exception e)
    {
        switch (this.mode)
        {
            case 0:
            {
                MutableLiveData data = liveData;
                Intrinsics.checkNotNullParameter(e, "exception");
                // With no live data the error is only logged, under the BUSINESS tag.
                if (data != null)
                {
                    LiveDataResultKt.postErrorDefault(data, e, false, 2);
                }
                String simpleName = "BUSINESS";
                AppLogger.errorWithThrowable(simpleName, e);
                return;
            }

            case 1:
            {
                MutableLiveData data = liveData;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                Intrinsics.checkNotNullParameter(e, "exception");
                LiveDataResultKt.postErrorDefault(data, e, false, 2);
                return;
            }

            default:
            {
                MutableLiveData data = liveData;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                Intrinsics.checkNotNullParameter(e, "exception");
                LiveDataResultKt.postErrorDefault(data, e, false, 2);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o)
    {
        // A null result posts nothing in either branch, so the live data keeps its previous value.
        int mode = this.mode;

        switch (mode)
        {
            // Posts the converted coordinates
            case 3:
            {
                MutableLiveData data = liveData;
                // The result is cast to an Android Location; any other non-null type throws
                // ClassCastException here.
                Location location = (Location) o;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                if (location != null)
                {
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    site.model.Location point = null;

                    if (latitude != null)
                    {
                        // Coordinates are narrowed to float, which keeps about seven significant
                        // digits; a latitude near 51.5 moves in steps of about 4 millionths of a
                        // degree.
                        float lat = (float) latitude.doubleValue();
                        if (longitude != null)
                        {
                            float lng = (float) longitude.doubleValue();
                            point = new site.model.Location(lat, lng);
                        }
                    }
                    // Mode 3 posts the converted LatLng rather than the site.model.Location, and null when
                    // no point was built.
                    LiveDataResultKt.postSuccessIfChanged(data, point != null ? point.toLatLng() : null);
                }
                return;
            }

            // Posts the point itself
            default:
            {
                MutableLiveData data = liveData;
                Location location = (Location) o;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                if (location != null)
                {
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    site.model.Location point = null;

                    if (latitude != null)
                    {
                        float lat = (float) latitude.doubleValue();
                        if (longitude != null)
                        {
                            float lng = (float) longitude.doubleValue();
                            point = new site.model.Location(lat, lng);
                        }
                    }
                    // Other success modes post the site.model.Location itself.
                    LiveDataResultKt.postSuccessIfChanged(data, point);
                }
                return;
            }
        }
    }

    @Override
    public void onCanceled()
    {
        switch (this.mode)
        {
            case 2:
            {
                MutableLiveData data = liveData;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                // A cancellation has no exception, so the error is posted with null in its place
                // and the same extra arguments as a failure.
                LiveDataResultKt.postErrorDefault(data, null, false, 2);
                return;
            }

            default:
            {
                MutableLiveData data = liveData;
                Intrinsics.checkNotNullParameter(data, "$liveData");
                LiveDataResultKt.postErrorDefault(data, null, false, 2);
                return;
            }
        }
    }

    /**
     * Every branch stores liveData unchanged; the mode check only decides which identical
     * assignment runs, so any int is accepted.
     */
    public LocationTaskListener(final MutableLiveData liveData, final int mode)
    {
        this.mode = mode;

        if (mode == 1)
        {
            this.liveData = liveData;
        }
        else if (mode != 2)
        {
            if (mode != 3)
            {
                if (mode != 4)
                {
                    if (mode != 5)
                    {
                        if (mode == 6)
                        {
                            this.liveData = liveData;
                            return;
                        }
                        this.liveData = liveData;
                        return;
                    }
                    this.liveData = liveData;
                    return;
                }
                this.liveData = liveData;
                return;
            }
            this.liveData = liveData;
            return;
        }
        else
        {
            this.liveData = liveData;
            return;
        }
    }


}
