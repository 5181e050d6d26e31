/*
 * Implements StateLiveDataFactory by returning a new, empty holder on every call, with no value
 * set. The ViewState variants differ from the plain ones only in generic type, which limits what
 * callers may post. The Mediator variants also let sources be added.
 */
package network;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public final class DefaultLiveDataFactory implements StateLiveDataFactory {

    @Override
    public <T> MutableLiveData<ViewState<T>> createMutableStateLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <T> MediatorLiveData<T> createLiveData() {
        return new MediatorLiveData<>();
    }

    @Override
    public <T> MutableLiveData<T> createMutableLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <T> MediatorLiveData<ViewState<T>> createStateLiveData() {
        return new MediatorLiveData<>();
    }

    @Override
    public <K, V> MutableLiveData<Map<K, ViewState<V>>> createStateMapLiveData() {
        return new MutableLiveData<>();
    }
}
