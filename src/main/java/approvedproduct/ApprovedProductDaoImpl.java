/*
 * Room-style implementation of the recent approved products store, backed by the
 * recentApprovedProduct table. The constructor prepares an INSERT OR REPLACE adapter and a shared
 * DELETE statement once for each instance. insert and deleteOutdated run these on Room's coroutine
 * executor inside a transaction. getRecent binds its query at once and gives a callable to the
 * invalidation tracker, which reruns it whenever the table changes. Products are turned into JSON
 * on write by toJson and read back by fromJson, with one Gson instance for both directions.
 */
package approvedproduct;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.order.api.ProductApiObject;
import app.orders.request.Product2;

import com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes run through CoroutinesRoom.execute inside a transaction. Reads return LiveData that
 * re-queries whenever recentApprovedProduct changes. The product is stored as the JSON of its API
 * object, so getRecent's LIKE filter runs on that text.
 */
public final class ApprovedProductDaoImpl extends ApprovedProductDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RecentApprovedProduct> __insertionAdapterOfRecentApprovedProduct;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;
    /**
     * One Gson instance serves both toJson and fromJson, so both directions use the same field
     * mapping.
     */
    public final Gson gson = new Gson();

    public ApprovedProductDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfRecentApprovedProduct = new EntityInsertionAdapter<RecentApprovedProduct>(__db) {
            @Override
            public String createQuery() {
                // A row that collides with an existing key is replaced, which is how re-inserting
                // the same product refreshes lastUsed. The column order fixes bind indexes 1 to 4
                // below.
                return "INSERT OR REPLACE INTO `recentApprovedProduct` (`id`,`jobSiteId`,`product`,`lastUsed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentApprovedProduct value) {
                // Bind indexes are 1-based, and a null field is bound as SQL NULL explicitly
                // instead of going through bindString.
                if (value.productId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.productId);
                }
                if (value.jobSiteId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.jobSiteId);
                }
                // The product is stored as JSON text, and a null product gives a NULL column.
                String json = toJson(value.product);
                if (json == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, json);
                }
                if (value.lastUsed == null) {
                    stmt.bindNull(4);
                } else {
                    // lastUsed is stored as epoch milliseconds; the delete query divides it by
                    // 1000 to get seconds.
                    stmt.bindLong(4, value.lastUsed.getTime());
                }
            }
        };
        // The shared statement is compiled once and reused, so every acquire has to be matched by
        // a release.
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // lastUsed is in milliseconds; whole calendar days are compared, and a NULL
                // lastUsed yields NULL, so that row is kept.
                return "\n\t\tDELETE FROM recentApprovedProduct \n\t\tWHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','localtime','-60 day')\n\t\t";
            }
        };
    }

    public String toJson(Product2 product) {
        if (product == null) {
            return null;
        }
        // The JSON holds only these product fields, with 0 as the last constructor argument, so
        // fromJson rebuilds the product from them alone.
        return gson.toJson(new ProductApiObject(product.id, product.description, product.externalId, product.status, product.type, product.uom, product.defaultSlump, product.salesCode, product.classification2, 0));
    }

    public Product2 fromJson(String json) {
        if (json == null) {
            return null;
        }
        // Gson gives null for the JSON text null, which the check below handles; malformed JSON
        // throws out of the query callable.
        ProductApiObject apiObject = gson.fromJson(json, ProductApiObject.class);
        return apiObject == null ? null : new Product2(apiObject);
    }

    @Override
    public Object insert(final RecentApprovedProduct recentApprovedProduct, Continuation<? super Unit> continuation) {
        // true makes Room run the callable on its transaction executor; the callable still opens
        // and ends the transaction itself.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ApprovedProductDaoImpl.this.__db.beginTransaction();
                try {
                    ApprovedProductDaoImpl.this.__insertionAdapterOfRecentApprovedProduct.insert(recentApprovedProduct);
                    // The commit is marked only after the insert returns, so a throwing insert is
                    // rolled back in the finally block.
                    ApprovedProductDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ApprovedProductDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOutdated(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released after it ends, in
                // the finally block, so it goes back to the shared slot even when the delete
                // throws.
                SupportSQLiteStatement stmt = ApprovedProductDaoImpl.this.__preparedStmtOfDeleteOutdated.acquire();
                ApprovedProductDaoImpl.this.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    ApprovedProductDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ApprovedProductDaoImpl.this.__db.endTransaction();
                    ApprovedProductDaoImpl.this.__preparedStmtOfDeleteOutdated.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<RecentApprovedProduct>> getRecent(String jobSiteId, String productSearch) {
        // The pooled query holds two arguments and is bound once here, so every rerun by the
        // tracker uses the same jobSiteId and search pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n\t\tSELECT * FROM recentApprovedProduct \n\t\tWHERE jobSiteId == ? AND product like ? \n\t\tORDER BY lastUsed DESC\n\t\t", 2);
        // In SQL, "jobSiteId == NULL" never matches, so a null jobSiteId yields an empty list; a
        // null productSearch does the same.
        if (jobSiteId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, jobSiteId);
        }
        if (productSearch == null) {
            _statement.bindNull(2);
        } else {
            // The pattern is used as given, so callers add the wildcards themselves. For example,
            // "%C30%" matches any product JSON containing C30, while "C30" alone has to match the
            // whole JSON text.
            _statement.bindString(2, productSearch);
        }
        // false means the query is not wrapped in a transaction. The callable runs again each time
        // recentApprovedProduct is invalidated while the LiveData is active.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"recentApprovedProduct"}, false, new Callable<List<RecentApprovedProduct>>() {
            @Override
            public List<RecentApprovedProduct> call() throws Exception {
                Cursor cursor = DBUtil.query(ApprovedProductDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, and a missing column
                    // throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int jobSiteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobSiteId");
                    int productIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product");
                    int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
                    // The list is sized to the row count so it does not grow while rows are added.
                    List<RecentApprovedProduct> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String siteId = cursor.getString(jobSiteIdIndex);
                        // A NULL product column stays null; otherwise the JSON is parsed again on
                        // every run.
                        Product2 product = fromJson(cursor.isNull(productIndex) ? null : cursor.getString(productIndex));
                        // Epoch milliseconds are turned back into a Date, the reverse of what bind
                        // wrote.
                        Date lastUsed = cursor.isNull(lastUsedIndex) ? null : new Date(cursor.getLong(lastUsedIndex));
                        result.add(new RecentApprovedProduct(id, siteId, product, lastUsed));
                    }
                    return result;
                } finally {
                    // The cursor is closed even when fromJson throws partway through the rows.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this callable is garbage-collected,
                // because the LiveData may rerun it at any time until then.
                _statement.release();
            }
        });
    }
}
