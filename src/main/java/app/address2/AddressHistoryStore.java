package app.address2;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import network.StateLiveDataFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AddressHistoryStore {

  public final HistoryDatabase database;
  public final StateLiveDataFactory liveDataFactory;

  /**
   * Both dependencies are checked as non-null before either field is stored.
   */
  public AddressHistoryStore(HistoryDatabase database, StateLiveDataFactory liveDataFactory) {
    Intrinsics.checkNotNullParameter(database, "database");
    Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
    this.database = database;
    this.liveDataFactory = liveDataFactory;
  }
}
