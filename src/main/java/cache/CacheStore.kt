package cache

import androidx.lifecycle.MutableLiveData
import network.StateLiveDataFactory
import network.ViewState

/**
 * Keeps, per user id, the ids of the orders the user follows. The socket service adds an order
 * when a payload of it arrives for the user, and keeps the rooms of these orders joined.
 */
class CacheStore(liveDataFactory: StateLiveDataFactory) {

    val orderIdsByUser: MutableLiveData<Map<String, ViewState<Set<String>>>> =
        liveDataFactory.createStateMapLiveData()
}
