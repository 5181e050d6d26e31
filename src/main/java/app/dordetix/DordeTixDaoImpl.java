/*
 * Implements DordeTixDao on a RoomDatabase with a prepared INSERT OR REPLACE adapter, a shared
 * DELETE statement and a LiveData query built on each call. Products are stored as JSON text
 * through the converters instance, and lastUsed is stored as a long through FieldNameResolver. The
 * constructor builds both statements once, so insert, deleteOutdated and getRecent can afterwards
 * be called in any order.
 */
package app.dordetix;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.order.api.ProductApiObject;

import app.address2.AddressCache;

import androidx.room.util.DBUtil;

import app.util.MiscUtils;

import app.orders.request.Product2;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import dates.FieldNameResolver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes run through CoroutinesRoom.execute inside a transaction. Reads return LiveData that
 * re-queries whenever dordeTix changes.
 */
public final class DordeTixDaoImpl extends DordeTixDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DordeTix> __insertionAdapterOfDordeTix;
    /**
     * bind and the query callable share this instance for writing and reading the product JSON.
     */
    public final AddressCache converters;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

    public DordeTixDaoImpl(RoomDatabase __db) {
        super();
        this.converters = new AddressCache(1);
        this.__db = __db;
        this.__insertionAdapterOfDordeTix = new EntityInsertionAdapter<DordeTix>(__db) {
            @Override
            public String createQuery() {
                // On a key conflict the existing row is replaced, so inserting again refreshes
                // product and lastUsed instead of failing.
                return "INSERT OR REPLACE INTO `dordeTix` (`id`,`jobSiteId`,`product`,`lastUsed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DordeTix value) {
                String id = value.id;
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, id);
                }

                String jobSiteId = value.jobSiteId;
                if (jobSiteId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, jobSiteId);
                }

                AddressCache converters = DordeTixDaoImpl.this.converters;
                Product2 product = value.product;
                // The whole product becomes one JSON string in the product column, which is the
                // text getRecent later matches with LIKE.
                String json = converters.cache.toJson(product);

                if (json == null) stmt.bindNull(3);
				else stmt.bindString(3, json);


                Long lastUsed = FieldNameResolver.toMillis(value.lastUsed);

                if (lastUsed == null) {
                    stmt.bindNull(4);
                } else {
                    long timestamp = lastUsed;
                    stmt.bindLong(4, timestamp);

                }

            }
        };
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // lastUsed / 1000 turns stored milliseconds into seconds for unixepoch. The
                // comparison is by local calendar date, so a row used 61 days before today is
                // deleted, while one used 60 days before, at any hour, is kept. A NULL lastUsed
                // gives a NULL date, so that row is never deleted.
                return "\n\t\tDELETE FROM dordeTix \n\t\tWHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','localtime','-60 day')\n\t\t";
            }
        };
    }

    @Override
    public Object insert(final DordeTix dordeTix, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context; the explicit
        // transaction inside commits only if insert returns, because endTransaction without
        // setTransactionSuccessful rolls back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DordeTixDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    DordeTixDaoImpl.this.__insertionAdapterOfDordeTix.insert(dordeTix);

                    DordeTixDaoImpl.this.__db.setTransactionSuccessful();

                    result = Unit.INSTANCE;
                } finally {
                    DordeTixDaoImpl.this.__db.endTransaction();
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Object deleteOutdated(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired from the shared pool before the transaction and
                // released on both the success and the failure path, so it goes back even when the
                // delete throws.
                SupportSQLiteStatement stmt = DordeTixDaoImpl.this.__preparedStmtOfDeleteOutdated.acquire();

                DordeTixDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    stmt.executeUpdateDelete();

                    DordeTixDaoImpl.this.__db.setTransactionSuccessful();

                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    DordeTixDaoImpl.this.__db.endTransaction();
                    DordeTixDaoImpl.this.__preparedStmtOfDeleteOutdated.release(stmt);
                    throw throwable;
                }
                DordeTixDaoImpl.this.__db.endTransaction();
                DordeTixDaoImpl.this.__preparedStmtOfDeleteOutdated.release(stmt);
                return result;
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DordeTix>> getRecent(String jobSiteId, String productSearch) {
        // Rows come back with the newest lastUsed first, and rows with a NULL lastUsed sort last.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT * FROM dordeTix \n\t\tWHERE jobSiteId == ? AND product like ? \n\t\tORDER BY lastUsed DESC\n\t\t",
                2);

        // A null jobSiteId binds NULL, and NULL == NULL is not true in SQL, so that call returns
        // an empty list.
        if (jobSiteId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jobSiteId);
        }

        // productSearch is a LIKE pattern over the stored product JSON, so callers supply
        // wildcards; for example, "%abc%" matches any row whose JSON contains abc anywhere.
        if (productSearch == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, productSearch);
        }

        // The query reruns after any change to dordeTix, such as an insert or
        // deleteOutdated.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dordeTix"}, false,
                new Callable<List<DordeTix>>() {
                    @Override
                    public List<DordeTix> call() throws Exception {
                        // Runs on each invalidation and reuses the same bound statement, which is
                        // why the statement is released in finalize rather than after a single
                        // query.
                        Cursor cursor = DBUtil.query(DordeTixDaoImpl.this.__db, _statement, false, null);

                		List<DordeTix> result;

                		try {
		                    // Column positions are looked up by name on each run, so they do not
		                    // depend on the column order that SELECT * returns.
		                    int columnIndexOrThrowSafe = MiscUtils.getColumnIndexOrThrowSafe(cursor, "id");
		                    int columnIndex = MiscUtils.getColumnIndexOrThrowSafe(cursor, "jobSiteId");
		                    int columnIndex2 = MiscUtils.getColumnIndexOrThrowSafe(cursor, "product");
		                    int columnIndex3 = MiscUtils.getColumnIndexOrThrowSafe(cursor, "lastUsed");

		                    result = new ArrayList<>(cursor.getCount());

		                    while(cursor.moveToNext()) {
			                    String id = cursor.getString(columnIndexOrThrowSafe);
			                    String nextjobSiteId = cursor.getString(columnIndex);
			                    String json = cursor.getString(columnIndex2);
			                    AddressCache converters = DordeTixDaoImpl.this.converters;
			                    // Each row's JSON is parsed as a ProductApiObject and wrapped in a
			                    // new Product2.
			                    ProductApiObject product = converters.cache.fromJson(json, ProductApiObject.class);
			                    Product2 product2 = new Product2(product);

			                    Long lastUsed;

			                    // isNull is checked first so that a NULL lastUsed stays null
			                    // instead of depending on what getLong returns for NULL.
			                    if (cursor.isNull(columnIndex3)) {
				                    lastUsed = null;
			                    } else {
				                    lastUsed = cursor.getLong(columnIndex3);
			                    }

			                    DordeTix dordeTix = new DordeTix(id, nextjobSiteId, product2, FieldNameResolver.toDate(lastUsed));

			                    result.add(dordeTix);
		                    }
	                    }
                		finally {
		                    // Closing in finally frees the cursor even when a column lookup or the
		                    // JSON parse throws.
		                    cursor.close();
	                    }
                    return result;
                }

                @Override
                public void finalize() {
	                _statement.release();
                }
            }
        );
    }
}
