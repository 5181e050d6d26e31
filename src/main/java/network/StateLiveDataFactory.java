package network;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/*
 * Creates new live data holders, for plain values or wrapped in ViewState.
 */
public interface StateLiveDataFactory {
    <T> MediatorLiveData<T> createLiveData();

    <T> MutableLiveData<T> createMutableLiveData();

    <T> MediatorLiveData<ViewState<T>> createStateLiveData();

    <T> MutableLiveData<ViewState<T>> createMutableStateLiveData();

    <K, V> MutableLiveData<Map<K, ViewState<V>>> createStateMapLiveData();
}
