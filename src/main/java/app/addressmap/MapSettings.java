/*
 * Observable map type and zoom preferences, each with its setter.
 */
package app.addressmap;

import androidx.lifecycle.LiveData;

public interface MapSettings {
    LiveData<Integer> getMapType();

    LiveData<Float> getZoom();

    void setMapType(int i);

    void setZoom(float f);
}
