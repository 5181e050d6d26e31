/*
 * Searches one job site's stored local addresses by building a parameterized SQL query at run
 * time, and exposes the rows as LiveData of view states. The query text is a fixed prefix plus one
 * clause per search word taken from AddressLikeQuery. The argument list is filled in the same
 * order, so each placeholder gets its value. The returned mediator first reports loading, then
 * posts a success each time the DAO's observed rows change.
 */
package app.address2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class AddressHistoryStore {

  public final HistoryDatabase database;
  public final StateLiveDataFactory liveDataFactory;

  public AddressHistoryStore(HistoryDatabase database, StateLiveDataFactory liveDataFactory) {
    Intrinsics.checkNotNullParameter(database, "database");
    Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
    this.database = database;
    this.liveDataFactory = liveDataFactory;
  }

  /**
   * The job site's stored addresses (newest first) whose address text holds every word of the
   * query; a blank query gives all of them. The result follows later changes of the table.
   */
  public LiveData<ViewState<List<LocalAddress>>> search(String query, String jobSiteId) {
    List<String> words = new ArrayList<>();
    // Trims the query, then splits it on runs of whitespace. A blank query yields a single empty
    // string, which the filter drops. For example, " main  st " gives ["main", "st"].
    for (String word : (query == null ? "" : query.trim()).split("\\s+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    List<Object> args = new ArrayList<>();
    // Added first because it fills the first placeholder, the jobSiteId one.
    args.add(jobSiteId);
    StringBuilder sql = new StringBuilder("SELECT * FROM localAddress WHERE jobSiteId == ?");
    if (!words.isEmpty()) {
      // Joins one "address like ?" per word with AND; -1 means no truncation. For example, two
      // words append " AND address like ? AND address like ?".
      sql.append(" AND ").append(CollectionsKt.joinToString(words, " AND ", "", "", -1, "...", AddressLikeQuery.INSTANCE));
      for (String word : words) {
        // Each word is bound as a parameter wrapped in %, so it matches anywhere in the address
        // text.
        args.add("%" + word + "%");
      }
    }
    sql.append(" ORDER BY lastUsed DESC");
    LiveData<List<LocalAddress>> rows = database.getLocalAddressDao().observeAll(new SimpleSQLiteQuery(sql.toString(), args.toArray()));
    MediatorLiveData<ViewState<List<LocalAddress>>> result = liveDataFactory.createStateLiveData();
    // Set before the source is attached, so observers see loading until the first rows arrive.
    LiveDataResultKt.ensureLoadingOf(result);
    result.addSource(rows, list -> LiveDataResultKt.postSuccess(result, list));
    return result;
  }
}
