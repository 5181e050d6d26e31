/*
 * Room-backed implementation of the recent pour elements DAO over the recentElementsToPour table.
 * The constructor prepares one insertion adapter and five reusable update or delete statements
 * bound to the database. Each write method runs through CoroutinesRoom.execute, acquires its
 * statement, executes it inside an explicit transaction and releases it in a finally block.
 * getRecentElements builds its SQL on each call because the IN list length varies, binds every
 * argument before executing, and maps cursor rows back to ExtendedRecentElementsToPour, converting
 * lastUsed between Date and epoch milliseconds with FieldNameResolver.
 */
package app.pour.history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import dates.FieldNameResolver;
import app.util.MiscUtils;

@SuppressWarnings("unchecked")
public final class RecentElementsToPourDaoImpl extends RecentElementsToPourDao {
    public final RoomDatabase __db;

    /**
     * Writes one entity per insert call; its INSERT OR REPLACE overwrites a row with a conflicting
     * key instead of failing.
     */
    public final EntityInsertionAdapter<ExtendedRecentElementsToPour> __insertionAdapterOfExtendedRecentElementsToPour;

    /**
     * SharedSQLiteStatement lets a compiled statement be reused across calls, which is why every
     * acquire below is paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan60Days;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfRenameSlabToSlabExterior;

    public final SharedSQLiteStatement __preparedStmtOfRenameShearWallToWalls;

    public final SharedSQLiteStatement __preparedStmtOfFixPavingToOther;

    public RecentElementsToPourDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfExtendedRecentElementsToPour = new EntityInsertionAdapter<ExtendedRecentElementsToPour>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recentElementsToPour` (`element`,`lastUsed`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExtendedRecentElementsToPour value) {
                // Column 1 is element; a null name is bound as SQL NULL instead of being passed to
                // bindString.
                if (value.pourElement == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.pourElement);
                }
                // lastUsed is stored as epoch milliseconds; a null conversion result is written as
                // NULL.
                Long longValue = FieldNameResolver.toMillis(value.lastUsed);
                if (longValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, longValue.longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteOlderThan60Days = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // lastUsed/1000 turns milliseconds into the seconds that unixepoch expects, and
                // both sides are reduced to local calendar dates. Because the test is strict
                // less-than, a row last used exactly 60 local days ago survives and one from 61
                // days ago is deleted.
                return "DELETE FROM recentElementsToPour WHERE date(lastUsed/1000,'unixepoch','localtime') < date('now','localtime','-60 day')";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // WHERE 1 is true for every row, so the whole table is emptied.
                return "DELETE FROM recentElementsToPour WHERE 1";
            }
        };
        this.__preparedStmtOfRenameSlabToSlabExterior = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE recentElementsToPour SET element='slab_exterior' WHERE element='slab'";
            }
        };
        this.__preparedStmtOfRenameShearWallToWalls = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE recentElementsToPour SET element='walls' WHERE element='shear_wall'";
            }
        };
        this.__preparedStmtOfFixPavingToOther = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The rename happens only when no row already holds 'other'; if one exists, paving
                // rows stay unchanged. The count subquery refers to no outer column, so it gives
                // one answer for the whole statement.
                return "UPDATE recentElementsToPour SET element='other' WHERE element='paving' AND (SELECT COUNT(*) FROM recentElementsToPour WHERE element='other') = 0";
            }
        };
    }

    @Override
    public Object insert(ExtendedRecentElementsToPour extendedRecentElementsToPour, Continuation<? super Unit> continuation) {
        // Passing true marks this as a write for Room. The explicit begin,
        // setTransactionSuccessful and endTransaction commit only if insert returns normally; if
        // it throws, endTransaction rolls back.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfExtendedRecentElementsToPour.insert(extendedRecentElementsToPour);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object getRecentElements(int limit, List<String> pourElements,
            Continuation<? super List<ExtendedRecentElementsToPour>> continuation) {

        // Example: two elements give SELECT * FROM recentElementsToPour WHERE element in (?,?)
        // ORDER BY lastUsed DESC LIMIT ?, with the names at indices 1 and 2 and the limit at 3.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM recentElementsToPour WHERE element in (");
        final int inputSize = pourElements.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(") ORDER BY lastUsed DESC LIMIT ");
        stringBuilder.append("?");
        String sql = stringBuilder.toString();
        // acquire receives the highest bind index, so the argument slots cover the IN list plus
        // the limit.
        final int limitIndex = inputSize + 1;
        final RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(sql, limitIndex);
        int index = 1;
        // Arguments are bound here, before the callable is handed to Room; null names are bound as
        // NULL.
        for (String _item : pourElements) {
            if (_item == null) {
                sqLiteQuery.bindNull(index);
            } else {
                sqLiteQuery.bindString(index, _item);
            }
            ++index;
        }
        sqLiteQuery.bindLong(limitIndex, (long) limit);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<ExtendedRecentElementsToPour>>() {
            public List<ExtendedRecentElementsToPour> call() throws Exception {
                // Rows come back newest first because of ORDER BY lastUsed DESC, and there are at
                // most limit of them.
                Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order of SELECT *.
                    int _cursorIndexOfElement = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "element");
                    int _cursorIndexOfLastUsed = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "lastUsed");
                    List<ExtendedRecentElementsToPour> _result = new ArrayList<ExtendedRecentElementsToPour>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpPourElement;
                        _tmpPourElement = _cursor.getString(_cursorIndexOfElement);
                        final Date _tmpLastUsed;
                        final Long _tmp;
                        // A NULL lastUsed reaches toDate as null instead of being read as 0 by
                        // getLong.
                        if (_cursor.isNull(_cursorIndexOfLastUsed)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastUsed);
                        }
                        _tmpLastUsed = FieldNameResolver.toDate(_tmp);
                        // Uses the two-argument constructor, which throws if the element name or
                        // the converted date is null.
                        _result.add(new ExtendedRecentElementsToPour(_tmpPourElement, _tmpLastUsed));
                    }
                    return _result;

                } finally {
                    // The cursor is closed and the query released even when mapping throws; after
                    // release the query object goes back to Room and must not be used.
                    _cursor.close();
                    sqLiteQuery.release();
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object deleteOlderThan60Days(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // after it ends, so it is returned for reuse after both success and failure.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan60Days.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, but the count is
                    // dropped and callers only get Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteOlderThan60Days.release(_stmt);
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Same acquire, transaction and release pattern as the other writes, applied
                    // to the statement that removes every row.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object renameSlabToSlabExterior(
            Continuation<? super Unit> continuation
    ) {

        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // Rows with element 'slab' become 'slab_exterior'; a repeat run changes nothing
                // unless new 'slab' rows were written in between.
                SupportSQLiteStatement _stmt = __preparedStmtOfRenameSlabToSlabExterior.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRenameSlabToSlabExterior.release(_stmt);
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object renameShearWallToWalls(
            Continuation<? super Unit> continuation
    ) {

        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // Rows with 'shear_wall' become 'walls'; a repeat run finds no 'shear_wall' rows
                // unless new ones were written.
                SupportSQLiteStatement _stmt = __preparedStmtOfRenameShearWallToWalls.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfRenameShearWallToWalls.release(_stmt);
                }
            }// call()
        }, continuation);
    }

    @Override
    public Object fixPavingToOther(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() throws Exception {
                // Runs the conditional rename; when an 'other' row already exists, the statement
                // still executes but updates zero rows.
                SupportSQLiteStatement _stmt = __preparedStmtOfFixPavingToOther.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfFixPavingToOther.release(_stmt);
                }
            }// call()
        }, continuation);
    }
}
