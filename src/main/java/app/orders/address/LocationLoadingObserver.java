/*
 * Recombines address suggestions each time either of two loading streams emits, by calling
 * combineSuggestions on the owning view model with both captured LiveData sources.
 */
package app.orders.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class LocationLoadingObserver implements Observer {
    public final int type;
    public final LiveData googlePlaceLoading;
    public final LiveData historyLoading;
    public final AddressChooserViewModelImpl owner;

    public LocationLoadingObserver(AddressChooserViewModelImpl addressChooserViewModel, LiveData liveData, LiveData liveData2, int i) {
        this.type = i;
        this.owner = addressChooserViewModel;
        this.googlePlaceLoading = liveData;
        this.historyLoading = liveData2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        AddressChooserViewModelImpl owner = this.owner;
        LiveData googlePlaceLoading = this.googlePlaceLoading;
        LiveData historyLoading = this.historyLoading;
        ViewState state = (ViewState) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(googlePlaceLoading, "$googlePlaceLoading");
        Intrinsics.checkNotNullParameter(historyLoading, "$historyLoading");
        // Both values of type lead to the same call, and the emitted ViewState is cast but never
        // read; it serves only as the trigger.
        if (i == 0) {
            owner.combineSuggestions(googlePlaceLoading, historyLoading);
            return;
        }
        owner.combineSuggestions(googlePlaceLoading, historyLoading);
    }
}
