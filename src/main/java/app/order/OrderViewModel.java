package app.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import network.ViewState;

/**
 * Holds the state of one order, picked out of a map of order states by its id
 * (app.address.list.OrderStateObserver).
 */
public class OrderViewModel extends ViewModel {
    public final MutableLiveData<ViewState<Object>> liveData = new MutableLiveData<>();
}
