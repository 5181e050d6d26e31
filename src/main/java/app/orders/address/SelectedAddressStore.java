/*
 * Holds the order's selected address as observable LiveData, and getSelectedAddress defaults to
 * observeSelectedAddress. resolveAddress takes a Continuation, the Java shape of a Kotlin suspend
 * function returning a LocalAddress.
 */
package app.orders.address;

import androidx.lifecycle.LiveData;

import app.address2.LocalAddress;
import kotlin.coroutines.Continuation;
import site.model.Site;

public interface SelectedAddressStore {
  Object resolveAddress(Site jobSite, Continuation<? super LocalAddress> continuation);

  LiveData<LocalAddress> observeSelectedAddress();

  default LiveData<LocalAddress> getSelectedAddress() {
    return observeSelectedAddress();
  }

  void setSelectedAddress(LocalAddress address);
}
