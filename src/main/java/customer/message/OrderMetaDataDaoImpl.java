/*
 * Room-backed storage for rows of the orderMetaData table, each holding an order id and the time
 * that order's messages were last opened. A read binds the id into a query acquired from Room's
 * pool and maps the first row, or returns null when none matches. A write runs the insertion
 * adapter inside a transaction with INSERT OR REPLACE. Both go through CoroutinesRoom.execute with
 * a Callable, and HistoryTypeConverters converts the timestamp to and from epoch milliseconds.
 */
package customer.message;

import android.database.Cursor;

import app.history.HistoryTypeConverters;

import app.util.MiscUtils;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import ordermessages.OrderMetaData;

public final class OrderMetaDataDaoImpl implements OrderMetaDataDao {

    /**
     * Converts lastOpenedOrderMessages to epoch milliseconds for storage and back again on read.
     * The insertion adapter and the query both use it.
     */
    public final HistoryTypeConverters timestampConverter = new HistoryTypeConverters();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OrderMetaData> insertionAdapter;

    public OrderMetaDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // bind fills placeholder 1 with the order id and placeholder 2 with the timestamp,
        // matching the column order in the INSERT.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                OrderMetaData orderMetaData = (OrderMetaData) obj;
                String orderId = orderMetaData.orderId;
                if (orderId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, orderId);
                }
                Long nullable = OrderMetaDataDaoImpl.this.timestampConverter.toEpochMillis(orderMetaData.lastOpenedOrderMessages);
                // A null conversion result is stored as SQL NULL. On read, NULL becomes a null
                // Long before it is converted back.
                if (nullable == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, nullable.longValue());
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE overwrites a row that conflicts on a unique key instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `orderMetaData` (`orderId`,`lastOpenedOrderMessages`) VALUES (?,?)";
            }
        };
    }

    @Override
    public final Object getOrderMetaData(String str, Continuation<? super OrderMetaData> continuation) {
        // The query is acquired with one argument slot and must be released after use; the finally
        // block below releases it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from orderMetaData where orderId=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false means the read runs without a transaction.
        return CoroutinesRoom.execute(
                this.database, false, new Callable() {

                    @Override
                    public final Object call() throws Exception {
                        Cursor query = DBUtil.query(OrderMetaDataDaoImpl.this.database, acquire, false, null);
                        try {
                            // Columns are found by name, so the mapping does not depend on the
                            // column order of SELECT *.
                            int columnIndexOrThrow = MiscUtils.getColumnIndexOrThrowSafe(
                                    query,
                                    "orderId");
                            int columnIndexOrThrow2 = MiscUtils.getColumnIndexOrThrowSafe(
                                    query,
                                    "lastOpenedOrderMessages");
                            OrderMetaData orderMetaData = null;
                            // Only the first row is read; with no rows, the method yields null.
                            if (query.moveToFirst()) {
                                String string = query.getString(columnIndexOrThrow);
                                Long valueOf = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                                orderMetaData =  new OrderMetaData(string, OrderMetaDataDaoImpl.this.timestampConverter.toDateTime(valueOf));
                            }
                            return orderMetaData;
                        } finally {
                            // The cursor is closed and the query released even when mapping
                            // throws, which returns the query to Room's pool.
                            query.close();
                            acquire.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object saveOrderMetaData(OrderMetaData orderMetaData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database, true, new Callable() {

                    @Override
                    public final Object call() throws Exception {
                        // setTransactionSuccessful runs only if insert returns normally, so a
                        // failed insert is not committed when endTransaction runs in finally.
                        OrderMetaDataDaoImpl.this.database.beginTransaction();
                        try {
                            OrderMetaDataDaoImpl.this.insertionAdapter.insert(orderMetaData);
                            OrderMetaDataDaoImpl.this.database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            OrderMetaDataDaoImpl.this.database.endTransaction();
                        }
                    }
                },
                continuation);
    }
}
