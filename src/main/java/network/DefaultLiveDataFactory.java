package network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * Every method returns a new, empty holder and nothing is cached, so two calls never share an
 * instance.
 */
public final class DefaultLiveDataFactory implements StateLiveDataFactory {

    @Override
    public <T> MutableLiveData<ViewState<T>> createMutableStateLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <T> LiveData<T> createLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <T> MutableLiveData<T> createMutableLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <T> LiveData<ViewState<T>> createStateLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public <K, V> MutableLiveData<Map<K, ViewState<V>>> createStateMapLiveData() {
        return new MutableLiveData<>();
    }
}
