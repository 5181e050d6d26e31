/*
 * Room data access for saved addresses in the localAddress table. Inserts and the age-based delete
 * run as write transactions through CoroutinesRoom. The two lookups run as suspending reads that
 * map each row back into a LocalAddress, and observeAll returns LiveData that re-queries whenever
 * the table changes. The address column holds JSON written through converters on insert and parsed
 * through the same object on read, and lastUsed is stored as epoch milliseconds through
 * FieldNameResolver. The shared statements are acquired and released around each use, and each
 * one-off query is released once its cursor is closed.
 */
package com.eltara.k.customer.orders.create.address.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.address2.AddressCache;
import app.address2.LocalAddress;

import dates.FieldNameResolver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import site.model.Address;

import app.util.MiscUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalAddressDao extends app.address2.LocalAddressDao {
   /**
    * Serializes the address column on insert and parses it back on every read path.
    */
   public final AddressCache converters = new AddressCache(0);
   public final RoomDatabase database;
   /**
    * Builds and binds the INSERT OR REPLACE statement, so a row that clashes with an existing key
    * is replaced instead of making the insert fail.
    */
   public final EntityInsertionAdapter<LocalAddress> insertionAdapter;
   public final SharedSQLiteStatement deleteStatement;

   public LocalAddressDao(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<LocalAddress>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `localAddress` (`googleId`,`localId`,`jobSiteId`,`lastUsed`,`address`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, LocalAddress value) {
            // Bind positions 1 to 7 follow the column order in createQuery, and each nullable
            // field binds NULL instead of a value.
            final LocalAddress localAddress = value;
            final String googleId = localAddress.googleId;
            if (googleId == null) {
               stmt.bindNull(1);
            } else {
                stmt.bindString(1, googleId);
            }
            if (localAddress.localId == null) {
                stmt.bindNull(2);
            } else {
                // localId is an Integer widened to long for SQLite's integer binding.
                stmt.bindLong(2, (long)localAddress.localId.intValue());
            }
            if (localAddress.jobSiteId == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, localAddress.jobSiteId);
            }
            // lastUsed becomes epoch milliseconds. A null date binds NULL, and the 60-day delete
            // never matches a NULL value.
            final Long millis = FieldNameResolver.toMillis(localAddress.lastUsed);
            if (millis == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindLong(4, (long)millis);
            }
            // address is dereferenced directly, so it must be non-null; it is converted to its API
            // object and then to JSON text.
            final String serialize = LocalAddressDao.this.converters.cache.toJson(localAddress.address.toApiObject());
            if (serialize == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, serialize);
            }
            if (localAddress.latitude == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindDouble(6, (double)localAddress.latitude);
            }
            if (localAddress.longitude == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindDouble(7, (double)localAddress.longitude);
            }
         }
      };
      // Reusable delete statement run by deleteAll.
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Divides lastUsed by 1000 to get seconds, takes its local calendar day and compares
            // it with the local day 60 days back, so time of day is ignored. A row last used 60
            // calendar days ago survives and one from 61 days ago is removed. A NULL lastUsed
            // gives NULL, so that row is kept.
            return "DELETE FROM localAddress WHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','localtime','-60 day')";
         }
      };
   }

    /**
     * Looks columns up with getColumnIndex, so a column missing from the projection gives null
     * instead of an error, which lets observeAll take caller-built queries. Text columns yield
     * null for SQL NULL, but numeric columns are checked with isNull first because getInt and
     * getDouble would return 0.
     */
    public static LocalAddress readEntity(LocalAddressDao dao, Cursor cursor) {
        int googleIdIndex = cursor.getColumnIndex("googleId");
        int localIdIndex = cursor.getColumnIndex("localId");
        int jobSiteIdIndex = cursor.getColumnIndex("jobSiteId");
        int lastUsedIndex = cursor.getColumnIndex("lastUsed");
        int addressIndex = cursor.getColumnIndex("address");
        int latitudeIndex = cursor.getColumnIndex("latitude");
        int longitudeIndex = cursor.getColumnIndex("longitude");
        String googleId = googleIdIndex == -1 ? null : cursor.getString(googleIdIndex);
        Integer localId = localIdIndex == -1 || cursor.isNull(localIdIndex) ? null
                : Integer.valueOf(cursor.getInt(localIdIndex));
        String jobSiteId = jobSiteIdIndex == -1 ? null : cursor.getString(jobSiteIdIndex);
        Date lastUsed = lastUsedIndex == -1 ? null
                : FieldNameResolver.toDate(cursor.isNull(lastUsedIndex) ? null : Long.valueOf(cursor.getLong(lastUsedIndex)));
        Address address;
        if (addressIndex == -1) {
            address = null;
        } else {
            // The stored JSON is turned back into an Address by the same converters used on
            // insert.
            address = dao.converters.loadAddress(cursor.getString(addressIndex));
        }
        Double latitude = latitudeIndex == -1 || cursor.isNull(latitudeIndex) ? null
                : Double.valueOf(cursor.getDouble(latitudeIndex));
        Double longitude = longitudeIndex == -1 || cursor.isNull(longitudeIndex) ? null
                : Double.valueOf(cursor.getDouble(longitudeIndex));
        return new LocalAddress(googleId, localId, jobSiteId, lastUsed, address, latitude, longitude);
    }

    // Removes addresses that were last used more than 60 days ago.
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run this callable as a write transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement acquire = LocalAddressDao.this.deleteStatement.acquire();
                // If execute throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the delete back. The finally block returns the shared statement either way so
                // later calls can reuse it.
                LocalAddressDao.this.database.beginTransaction();
                try {
                    acquire.execute();
                    LocalAddressDao.this.database.setTransactionSuccessful();
                    final Unit instance = Unit.INSTANCE;
                    return instance;
                }
                finally {
                    LocalAddressDao.this.database.endTransaction();
                    LocalAddressDao.this.deleteStatement.release(acquire);
                }
            }
        }, continuation);
    }

   @Override
   public Object findMatching(String jobSiteId, String googleId, String address, Continuation<? super List<LocalAddress>> continuation) {
      // googleId fills two placeholders, one for the equality test and one for the IS NULL test,
      // which gives four arguments in all.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n\t\tSELECT * FROM localAddress \n\t\tWHERE jobSiteId == ? AND \n\t\t(googleId == ? OR (? IS NULL AND address == ?))\n\t\t", 4);
      // A null jobSiteId binds NULL, and jobSiteId == NULL is never true in SQL, so the result is
      // then empty.
      if (jobSiteId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, jobSiteId);
      }
      if (googleId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, googleId);
      }
      // Example: with googleId null the equality test is NULL and the IS NULL test is true, so
      // rows match on address alone. With googleId set, the address branch is false and only rows
      // with that googleId match.
      if (googleId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, googleId);
      }
      // address is compared with the stored column text, which insert writes as JSON.
      if (address == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, address);
      }
      // The false flag runs the read outside a transaction. The statement is released in finally
      // after its cursor closes, so it must not be used after this call.
      return CoroutinesRoom.execute(this.database, false, new Callable<List<LocalAddress>>(){

          @Override
          public List<LocalAddress> call() throws Exception {
              final Cursor query = DBUtil.query(LocalAddressDao.this.database, statement, false, null);
              try {
                  // Column indices are found once before the loop rather than for each row.
                  final int columnIndexOrThrowSafe = MiscUtils.getColumnIndexOrThrowSafe(query, "googleId");
                  final int columnIndexOrThrowSafe2 = MiscUtils.getColumnIndexOrThrowSafe(query, "localId");
                  final int columnIndexOrThrowSafe3 = MiscUtils.getColumnIndexOrThrowSafe(query, "jobSiteId");
                  final int columnIndexOrThrowSafe4 = MiscUtils.getColumnIndexOrThrowSafe(query, "lastUsed");
                  final int columnIndexOrThrowSafe5 = MiscUtils.getColumnIndexOrThrowSafe(query, "address");
                  final int columnIndexOrThrowSafe6 = MiscUtils.getColumnIndexOrThrowSafe(query, "latitude");
                  final int columnIndexOrThrowSafe7 = MiscUtils.getColumnIndexOrThrowSafe(query, "longitude");
                  // getCount sizes the list, and no matching rows give an empty list rather than
                  // null.
                  final ArrayList<LocalAddress> list = new ArrayList<LocalAddress>(query.getCount());
                  while (query.moveToNext()) {
                      final String string = query.getString(columnIndexOrThrowSafe);
                      Integer value;
                      if (query.isNull(columnIndexOrThrowSafe2)) {
                          value = null;
                      }
                      else {
                          value = query.getInt(columnIndexOrThrowSafe2);
                      }
                      final String string2 = query.getString(columnIndexOrThrowSafe3);
                      final Date date = FieldNameResolver.toDate(query.isNull(columnIndexOrThrowSafe4) ? null : Long.valueOf(query.getLong(columnIndexOrThrowSafe4)));
                      final Address address = LocalAddressDao.this.converters.loadAddress(query.getString(columnIndexOrThrowSafe5));
                      Double value2;
                      if (query.isNull(columnIndexOrThrowSafe6)) {
                          value2 = null;
                      }
                      else {
                          value2 = query.getDouble(columnIndexOrThrowSafe6);
                      }
                      Double value3;
                      if (query.isNull(columnIndexOrThrowSafe7)) {
                          value3 = null;
                      }
                      else {
                          value3 = query.getDouble(columnIndexOrThrowSafe7);
                      }
                      list.add(new LocalAddress(string, value, string2, date, address, value2, value3));
                  }
                  return list;
              }
              finally {
                  query.close();
                  statement.release();
              }
          }
      }, continuation);
   }

    @Override
    public LiveData<List<LocalAddress>> observeAll(final SupportSQLiteQuery query) {
        // Watching the localAddress table makes the LiveData run the callable again each time that
        // table is written while the LiveData has active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"localAddress"}, false, new Callable<List<LocalAddress>>() {
            @Override
            public List<LocalAddress> call() throws Exception {
                // The query comes from the caller, so rows go through readEntity, which tolerates
                // missing columns. The cursor is closed even if mapping throws.
                final Cursor cursor = DBUtil.query(LocalAddressDao.this.database, query, false, null);
                final ArrayList<LocalAddress> list;
                try {
                    list = new ArrayList<LocalAddress>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(LocalAddressDao.readEntity(LocalAddressDao.this, cursor));
                    }
                }
                finally {
                    cursor.close();
                }
                return list;
            }
        });
    }

   @Override
   public Object findByName(String jobSiteId, String addressPattern, Continuation<? super List<LocalAddress>> continuation) {
      // Results come newest lastUsed first, and rows with a NULL lastUsed sort last under SQLite's
      // DESC ordering.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n\t\tSELECT * FROM localAddress \n\t\tWHERE jobSiteId == ? AND address like?\n\t\tORDER BY lastUsed DESC\n\t\t", 2);
      if (jobSiteId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, jobSiteId);
      }
      // The pattern is used as given, so the caller supplies any % or _ wildcards. SQLite LIKE
      // ignores case for ASCII letters and is matched against the stored JSON text.
      statement.bindString(2, addressPattern);
      return CoroutinesRoom.execute(this.database, false, new Callable<List<LocalAddress>>(){

          @Override
          public List<LocalAddress> call() throws Exception {
              final Cursor query = DBUtil.query(LocalAddressDao.this.database, statement, false, null);
              try {
                  final int columnIndexOrThrowSafe = MiscUtils.getColumnIndexOrThrowSafe(query, "googleId");
                  final int columnIndexOrThrowSafe2 = MiscUtils.getColumnIndexOrThrowSafe(query, "localId");
                  final int columnIndexOrThrowSafe3 = MiscUtils.getColumnIndexOrThrowSafe(query, "jobSiteId");
                  final int columnIndexOrThrowSafe4 = MiscUtils.getColumnIndexOrThrowSafe(query, "lastUsed");
                  final int columnIndexOrThrowSafe5 = MiscUtils.getColumnIndexOrThrowSafe(query, "address");
                  final int columnIndexOrThrowSafe6 = MiscUtils.getColumnIndexOrThrowSafe(query, "latitude");
                  final int columnIndexOrThrowSafe7 = MiscUtils.getColumnIndexOrThrowSafe(query, "longitude");
                  // Row mapping is the same as in findMatching.
                  final ArrayList<LocalAddress> list = new ArrayList<LocalAddress>(query.getCount());
                  while (query.moveToNext()) {
                      final String string = query.getString(columnIndexOrThrowSafe);
                      Integer value;
                      if (query.isNull(columnIndexOrThrowSafe2)) {
                          value = null;
                      }
                      else {
                          value = query.getInt(columnIndexOrThrowSafe2);
                      }
                      final String string2 = query.getString(columnIndexOrThrowSafe3);
                      final Date date = FieldNameResolver.toDate(query.isNull(columnIndexOrThrowSafe4) ? null : Long.valueOf(query.getLong(columnIndexOrThrowSafe4)));
                      final Address address = LocalAddressDao.this.converters.loadAddress(query.getString(columnIndexOrThrowSafe5));
                      Double value2;
                      if (query.isNull(columnIndexOrThrowSafe6)) {
                          value2 = null;
                      }
                      else {
                          value2 = query.getDouble(columnIndexOrThrowSafe6);
                      }
                      Double value3;
                      if (query.isNull(columnIndexOrThrowSafe7)) {
                          value3 = null;
                      }
                      else {
                          value3 = query.getDouble(columnIndexOrThrowSafe7);
                      }
                      list.add(new LocalAddress(string, value, string2, date, address, value2, value3));
                  }
                  return list;
              }
              finally {
                  query.close();
                  statement.release();
              }
          }
      }, continuation);
   }

    @Override
    public Object insert(final LocalAddress localAddress, Continuation<? super Unit> continuation) {
        // With the single insert wrapped in a transaction, a failure while binding or writing
        // leaves the table unchanged.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LocalAddressDao.this.database.beginTransaction();
                try {
                    LocalAddressDao.this.insertionAdapter.insert(localAddress);
                    LocalAddressDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    LocalAddressDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
