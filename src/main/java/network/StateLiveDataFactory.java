package network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/*
 * Creates new live data holders, for plain values or wrapped in ViewState.
 */
public interface StateLiveDataFactory {
    <T> LiveData<T> createLiveData();

    <T> MutableLiveData<T> createMutableLiveData();

    <T> LiveData<ViewState<T>> createStateLiveData();

    <T> MutableLiveData<ViewState<T>> createMutableStateLiveData();

    <K, V> MutableLiveData<Map<K, ViewState<V>>> createStateMapLiveData();
}
