package app.payload2;

import androidx.lifecycle.h0_2;

import java.util.Map;

import network.ViewState;

/**
 * Holds a map from each ID to the ViewState of its value, so each entry carries its own state.
 */
public abstract class TicketMapLiveData<ID, Value> extends h0_2<Map<ID, ? extends ViewState<Value>>> {
}
