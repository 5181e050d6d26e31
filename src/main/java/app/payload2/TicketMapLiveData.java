/*
 * Observable holder for a map from ids to per-item view states.
 */
package app.payload2;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import network.ViewState;

public abstract class TicketMapLiveData<ID, Value> extends MutableLiveData<Map<ID, ? extends ViewState<Value>>> {
}
