/*
 * Exposes the volume list state as LiveData and accepts the PeriodStrategy to apply.
 */
package tr;

import adapters.Diffable;

import androidx.lifecycle.LiveData;

import java.util.List;

import network.ViewState;

public interface TalroLiaContract {
    LiveData<ViewState<List<Diffable>>> getVolumeLiveData();
    void setPeriod(PeriodStrategy period);
}
