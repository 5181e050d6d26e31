package network;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import java.util.Map;

/**
 * Every method returns a new, empty holder and nothing is cached, so two calls never share an
 * instance.
 */
public final class DefaultLiveDataFactory implements StateLiveDataFactory {

    @Override
    public <T> h0_2<ViewState<T>> createMutableStateLiveData() {
        return new h0_2<>();
    }

    @Override
    public <T> f0_2<T> createLiveData() {
        return new f0_2<>();
    }

    @Override
    public <T> h0_2<T> createMutableLiveData() {
        return new h0_2<>();
    }

    @Override
    public <T> f0_2<ViewState<T>> createStateLiveData() {
        return new f0_2<>();
    }

    @Override
    public <K, V> h0_2<Map<K, ViewState<V>>> createStateMapLiveData() {
        return new h0_2<>();
    }
}
