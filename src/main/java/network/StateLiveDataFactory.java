package network;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import java.util.Map;

/*
 * Creates new live data holders, for plain values or wrapped in ViewState.
 */
public interface StateLiveDataFactory {
    <T> f0_2<T> createLiveData();

    <T> h0_2<T> createMutableLiveData();

    <T> f0_2<ViewState<T>> createStateLiveData();

    <T> h0_2<ViewState<T>> createMutableStateLiveData();

    <K, V> h0_2<Map<K, ViewState<V>>> createStateMapLiveData();
}
