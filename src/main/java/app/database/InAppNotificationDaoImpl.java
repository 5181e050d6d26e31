/*
 * Stores and queries in-app notification rows in the inAppNotification table through Room, each
 * row tied to a site, an order and optionally an order item, message, payload or system
 * notification. Writes run as suspend calls inside transactions, using either an insertion adapter
 * for whole entities, shared precompiled statements, or SQL built per call when a list sets the
 * number of placeholders. Reads map cursor rows into InAppNotification or small projection
 * objects, and are exposed as one-shot suspend results or as LiveData and Flow that re-run when
 * the table changes. One HistoryTypeConverters instance converts enums, date-times and the JSON
 * title field both ways. Time windows are computed inside SQLite from stored epoch milliseconds.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import app.api.models.TranslatableField;
import app.history.HistoryTypeConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.order.api.OrderStatus;
import app.util.MiscUtils;

import kotlin.Unit;

import androidx.room.util.StringUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.LocalDateTime;

/**
 * Room implementation of the abstract OrderSiteDao; every public method here overrides one
 * declared there, and all of them read or write only the inAppNotification table, so that is the
 * single table the observable queries watch.
 */
public final class InAppNotificationDaoImpl extends OrderSiteDao {
   /**
    * Database handle used for transactions, statement compilation, cursor queries and the
    * invalidation tracker behind every LiveData and Flow returned here.
    */
   public final RoomDatabase __db;
   /**
    * Writes whole entities for both insertNotification and insertNotifications; its bind order
    * must match the column list in its INSERT text.
    */
   public final EntityInsertionAdapter<InAppNotification> __insertionAdapterOfInAppNotification;
   /**
    * Shared by every bind and every read, so a value written through enumName, toEpochMillis or
    * the Gson holder comes back through parseEnum, toDateTime or parseModel; changing one
    * direction without the other breaks stored rows.
    */
   public final HistoryTypeConverters __converters = new HistoryTypeConverters();
   /**
    * Reused across upsertNotification calls through acquire and release, so its SQL text is
    * compiled once rather than per call.
    */
   public final SharedSQLiteStatement __updateOrderStatement;
   /**
    * Used only by deleteAllNotifications; it takes no parameters, so nothing needs clearing
    * between uses.
    */
   public final SharedSQLiteStatement __deleteOrphanedStatement;
   /**
    * Used only by deleteOrder, with one parameter that deleteOrder binds on each call.
    */
   public final SharedSQLiteStatement __deleteMessageStatement;
   /**
    * Used only by deleteSite, with one parameter matched against the orderItemId column.
    */
   public final SharedSQLiteStatement __deleteItemStatement;

   /**
    * Only wires the adapter and the shared statements to the database; each createQuery here just
    * supplies SQL text, and no query runs until a DAO method uses one.
    */
   public InAppNotificationDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfInAppNotification = new EntityInsertionAdapter<InAppNotification>(database) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so a new entity with an unset id gets its
            // key from the database, while a nonzero id that already exists is overwritten under
            // OR REPLACE. The 14 columns are listed in the same order as the bind indexes 1 to 14
            // below.
            return "INSERT OR REPLACE INTO `inAppNotification` (`id`,`systemNotificationId`,`systemNotificationTitle`,`systemNotificationBody`,`titleTranslatableField`,`siteId`,`orderId`,`orderedByUserId`,`orderStartTime`,`orderStatus`,`orderItemId`,`payloadId`,`orderMessageId`,`creationDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, InAppNotification entity) {
            // The id is a primitive, so it is always bound as a number; the 0 case is handled by
            // nullif in the SQL rather than here.
            statement.bindLong(1, entity.id);
            // Each nullable field gets an explicit bindNull, because the typed bind calls need a
            // real value; this pattern repeats for every column below.
            if (entity.systemNotificationId == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, entity.systemNotificationId);
            }
            if (entity.systemNotificationTitle == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.systemNotificationTitle);
            }
            if (entity.systemNotificationBody == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.systemNotificationBody);
            }
            // The title is stored as JSON text produced by the Gson instance held by the
            // converters; every read path turns it back into a TranslatableField with parseModel.
            final String _tmp = ((Gson) __converters.holder).toJson(entity.titleTranslatableField);
            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp);
            }
            if (entity.siteId == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.siteId);
            }
            if (entity.orderId == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.orderId);
            }
            if (entity.orderedByUserId == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.orderedByUserId);
            }
            // Start time is stored as epoch milliseconds; every time-window query divides this
            // column by 1000, because SQLite's 'unixepoch' modifier expects seconds.
            final Long _tmp_1 = __converters.toEpochMillis(entity.orderStartTime);
            if (_tmp_1 == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, _tmp_1);
            }
            // Status is stored as the enum's name text, and the status lists bound in the observe
            // queries go through the same enumName, so both sides compare equal names.
            final String _tmp_2 = __converters.enumName(entity.orderStatus);
            if (_tmp_2 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, _tmp_2);
            }
            if (entity.orderItemId == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.orderItemId);
            }
            if (entity.payloadId == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.payloadId);
            }
            if (entity.orderMessageId == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.orderMessageId);
            }
            // Creation date uses the same millisecond encoding; the correlated subqueries use it
            // to decide whether an order had recent activity.
            final Long _tmp_3 = __converters.toEpochMillis(entity.creationDate);
            if (_tmp_3 == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, _tmp_3);
            }
         }
      };
      this.__updateOrderStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Parameters in order are new status, new start time, new user, order id, then the new
            // status again; the second copy skips rows that already carry that status.
            final String _query = "\n"
                    + "\t\t\tupdate inAppNotification \n"
                    + "\t\t\tset orderStatus=?, orderStartTime=?, orderedByUserId=?\n"
                    + "\t\t\twhere orderId=? and orderStatus!=?\n"
                    + "\t\t\t";
            return _query;
          }
      };
      this.__deleteOrphanedStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Removes rows that no longer point at any system notification, message, item or
            // payload; deleteNotificationsByIds can leave rows in that state by nulling
            // systemNotificationId.
            final String _query = "\n"
                    + "\t\tdelete from inAppNotification\n"
                    + "\t\twhere systemNotificationId is null and\n"
                    + "\t\torderMessageId is null and\n"
                    + "\t\torderItemId is null and\n"
                    + "\t\tpayloadId is null\n"
                    + "\t\t";
            return _query;
          }
      };
      this.__deleteMessageStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Removes only the message rows of one order; rows of the same order that have an item
            // or payload but no message stay.
            final String _query = "\n"
                    + "\t\tdelete from inAppNotification\n"
                    + "\t\twhere orderId=? and orderMessageId is not null\n"
                    + "\t\t";
            return _query;
          }
      };
      new AtomicBoolean(false);
      this.__deleteItemStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // One parameter, compared against orderItemId; deleteSite is the only caller.
            final String _query = "\n"
                    + "\t\tdelete from inAppNotification\n"
                    + "\t\twhere orderItemId=?\n"
                    + "\t\t";
            return _query;
          }
      };
  }

  /**
   * Only updates rows that already exist for orderId and inserts nothing, so an order with no rows
   * leaves the table unchanged. A row whose orderStatus is NULL is not matched, since NULL !=
   * value is not true in SQL, and a null orderStatus argument binds NULL to both status slots, so
   * no row is updated.
   */
  @Override
  public Object upsertNotification(final String orderId, final OrderStatus orderStatus,
      final LocalDateTime orderStartTime, final String orderedByUserId,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside Room's transaction context, and the suspend call
    // completes through $completion once the update finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement; the matching release in the finally block hands it
        // back so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __updateOrderStatement.acquire();
        int _argIndex = 1;
        // Converted once here for the SET clause and again below for the != filter, so both slots
        // hold the same name.
        final String _tmp = __converters.enumName(orderStatus);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = __converters.toEpochMillis(orderStartTime);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (orderedByUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderedByUserId);
        }
        _argIndex = 4;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        _argIndex = 5;
        final String _tmp_2 = __converters.enumName(orderStatus);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        // The explicit transaction makes the update all-or-nothing; the changed-row count from
        // executeUpdateDelete is not used.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction and then releasing the statement both sit in finally, so a
          // throwing update still rolls back and still returns the statement for reuse.
          __db.endTransaction();
          __updateOrderStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes only rows whose four reference columns are all NULL; any row that still has one of
   * them set is kept. Calling it after deleteNotificationsByIds removes rows whose only link was a
   * system notification id that was just cleared.
   */
  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteOrphanedStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteOrphanedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Does not delete rows; it sets systemNotificationId to NULL on every row whose value is set and
   * is not in ids. With ids [3, 7], rows holding 3 or 7 keep their id and a row holding 5 is
   * cleared. An empty list clears every row, because NOT IN () is true in SQLite.
   */
  @Override
  public Object deleteNotificationsByIds(final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Built on each call because the number of placeholders follows the list size, so a fresh
        // statement is compiled each time instead of using a shared one.
        final StringBuilder _stringBuilder = new StringBuilder().append("\n").append("\t\tupdate inAppNotification").append("\n").append("\t\tset systemNotificationId=null").append("\n");
        _stringBuilder.append("\t\twhere systemNotificationId is not null and systemNotificationId not in(");
        final int _inputSize = ids.size();
        // Appends one placeholder per id, comma-separated; for three ids the clause becomes not
        // in(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids at positions 1 to n in list order. A null entry binds NULL, and NOT IN against
        // a list containing NULL is never true, so in that case no row is cleared.
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The whole batch runs in one transaction; if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch.
   */
  @Override
  public Object insertNotifications(final List<InAppNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInAppNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transactional wrapper as the batch insert, for one entity; an existing row with the same
   * nonzero id is replaced.
   */
  @Override
  public Object insertNotification(final InAppNotification notification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInAppNotification.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns payload rows of one order while that order is current. A row qualifies if its start
   * time is at or after today's local midnight, or if any payload row of the same order was
   * created after yesterday's local midnight. At 09:30 local time, a payload of an order that
   * started three days ago still appears if another payload of that order was created yesterday at
   * 14:00.
   */
  @Override
  public Flow<List<InAppNotification>> observeNotificationsForOrder(final String orderId) {
    final String _sql = "\n"
            + "\t\tselect first.* from inAppNotification as first\n"
            + "\t\twhere first.orderId = ? and first.payloadId is not null and\n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second\n"
            + "\t\t\twhere first.orderId=second.orderId and\n"
            + "\t\t\tsecond.payloadId is not null and\n"
            + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
            + "\t\t";
    // Acquired and bound once, then reused by every re-run of the callable; it is released in
    // finalize rather than after a query, because the Flow may run the query again whenever the
    // table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orderId is bound directly, with no null branch as in the other methods.
    _statement.bindString(_argIndex, orderId);
    final String[] _tableNames = new String[] {"inAppNotification"};
    final Callable<List<InAppNotification>> _callable = new Callable<List<InAppNotification>>() {
      @Override
      public List<InAppNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop, rather than for
          // every row.
          final int _cursorIndexOfId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "creationDate");
          // Sizing the list from the cursor's row count avoids regrowth while rows are added.
          final List<InAppNotification> _result = new ArrayList<InAppNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InAppNotification _item;
            final int _tmpId;
            // The id column maps to a primitive int; systemNotificationId below is checked with
            // isNull first so SQL NULL becomes a Java null rather than a number.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslatableField _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            // Turns the stored JSON text back into the title object with the same converter
            // instance used for writing.
            _tmpTitleTranslatableField = __converters.parseModel(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            // NULL start times are passed to toDateTime as a null Long instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = __converters.toDateTime(_tmp_1);
            final OrderStatus _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            // Turns the stored enum name back into an OrderStatus, mirroring enumName on the write
            // side.
            _tmpOrderStatus = __converters.parseEnum(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __converters.toDateTime(_tmp_3);
            // Arguments follow the table's column order, the same order as the adapter's INSERT
            // list.
            _item = new InAppNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, but the statement stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Runs when the callable is collected, after the Flow can no longer re-query; this is when
        // the pooled query object is returned.
        _statement.release();
      }
    };
    // Passing false runs the read outside a transaction; the Flow watches only inAppNotification
    // and emits a fresh list after each change to it.
    return CoroutinesRoom.createFlow(__db, false, _tableNames, _callable);
  }

  /**
   * Live list of every row that still has a system notification id; rows cleared by
   * deleteNotificationsByIds drop out on the next emission.
   */
  @Override
  public LiveData<List<InAppNotification>> observeNotifications() {
    final String _sql = "\n"
            + "\t\tselect * from inAppNotification\n"
            + "\t\twhere systemNotificationId is not null\n"
            + "\t\t";
    // The query has no parameters, so nothing is bound; the same statement serves every re-run of
    // the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData re-runs the callable whenever inAppNotification is invalidated; false means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<InAppNotification>>() {
      @Override
      public List<InAppNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "creationDate");
          final List<InAppNotification> _result = new ArrayList<InAppNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InAppNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            // A NULL system notification id stays null; the WHERE clause already excludes such
            // rows, so every returned item here has one.
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslatableField _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = __converters.parseModel(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = __converters.toDateTime(_tmp_1);
            final OrderStatus _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __converters.parseEnum(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __converters.toDateTime(_tmp_3);
            _item = new InAppNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One entry per user who ordered and has at least one item row still within the window; users
   * with no such row are simply absent rather than returned with false.
   */
  @Override
  public LiveData<List<ForemenWithDigitalBadge>> observeForemenWithDigitalBadge() {
    // An item row counts if its order starts at or after today's local midnight, or if any row of
    // the same order, item or not, was created after yesterday's local midnight. At 09:30 that
    // threshold is 00:00 yesterday. Grouping by orderedByUserId keeps one row per user, and rows
    // with a NULL user form one NULL group.
    final String _sql = "\n"
            + "\t\tselect first.orderedByUserId, 1 as hasDigitalBadge from inAppNotification as first\n"
            + "\t\twhere first.orderItemId is not null and\n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second where second.orderId=first.orderId and datetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
            + "\t\tgroup by first.orderedByUserId\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<ForemenWithDigitalBadge>>() {
      @Override
      public List<ForemenWithDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfHasDigitalBadge = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "hasDigitalBadge");
          final List<ForemenWithDigitalBadge> _result = new ArrayList<ForemenWithDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForemenWithDigitalBadge _item;
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            // The query always selects the constant 1, so every entry built here has
            // hasDigitalBadge true; the != 0 test is how SQLite's integer becomes a boolean.
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new ForemenWithDigitalBadge(_tmpOrderedByUserId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts message rows per ordering user. The window is wider than for item badges: a message row
   * counts if its order starts today or later, or if any message row of that order was created
   * after local midnight five days before today.
   */
  @Override
  public LiveData<List<ForemenSiteWithBadgeCount>> observeForemenSitesWithBadgeCount() {
    final String _sql = "\n"
            + "\t\tselect first.orderedByUserId, count(first.id) as badgeCount from inAppNotification as first\n"
            + "\t\twhere first.orderMessageId is not null and\n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second\n"
            + "\t\t\twhere first.orderId=second.orderId and\n"
            + "\t\t\tsecond.orderMessageId is not null and\n"
            + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
            + "\t\tgroup by first.orderedByUserId\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<ForemenSiteWithBadgeCount>>() {
      @Override
      public List<ForemenSiteWithBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfBadgeCount = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "badgeCount");
          final List<ForemenSiteWithBadgeCount> _result = new ArrayList<ForemenSiteWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForemenSiteWithBadgeCount _item;
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final int _tmpBadgeCount;
            // The count comes back as an integer column aliased badgeCount; a group only exists if
            // it has at least one row, so the count is at least 1.
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new ForemenSiteWithBadgeCount(_tmpOrderedByUserId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same item-row window as the per-user digital badge query, but grouped by siteId, giving at
   * most one entry per site.
   */
  @Override
  public LiveData<List<JobSiteWithDigitalBadge>> observeJalbeVelWithDigitalBadge() {
    final String _sql = "\n"
            + "\t\tselect first.siteId, 1 as hasDigitalBadge from inAppNotification as first\n"
            + "\t\twhere first.orderItemId is not null and \n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second where second.orderId=first.orderId and datetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day')))\n"
            + "\t\tgroup by first.siteId\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<JobSiteWithDigitalBadge>>() {
      @Override
      public List<JobSiteWithDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfHasDigitalBadge = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "hasDigitalBadge");
          final List<JobSiteWithDigitalBadge> _result = new ArrayList<JobSiteWithDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobSiteWithDigitalBadge _item;
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            // The constant 1 selected by the query makes this flag true for every returned site.
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            _tmpHasDigitalBadge = _tmp != 0;
            _item = new JobSiteWithDigitalBadge(_tmpSiteId,_tmpHasDigitalBadge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Per-site count of message rows within the five-day window used by the other message badge
   * queries.
   */
  @Override
  public LiveData<List<JobSiteWithBadgeCount>> observeJalbeVelWithBadgeCount() {
    final String _sql = "\n"
            + "\t\tselect first.siteId, count(first.siteId) as badgeCount from inAppNotification as first\n"
            + "\t\twhere first.orderMessageId is not null and \n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second\n"
            + "\t\t\twhere first.orderId=second.orderId and\n"
            + "\t\t\tsecond.orderMessageId is not null and\n"
            + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
            + "\t\tgroup by first.siteId\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<JobSiteWithBadgeCount>>() {
      @Override
      public List<JobSiteWithBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfBadgeCount = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "badgeCount");
          final List<JobSiteWithBadgeCount> _result = new ArrayList<JobSiteWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobSiteWithBadgeCount _item;
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item = new JobSiteWithBadgeCount(_tmpSiteId,_tmpBadgeCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts message rows per order, limited to the given sites and users, to orders whose start
   * falls before a cutoff, and to orders that had a message created within the last five local
   * days. The two booleans are bound as 1 or 0 into the user filter.
   */
  @Override
  public LiveData<List<OrderWithBadgeCount>> observeOrdersWithBadgeCount(final List<String> siteIds,
      final boolean allSites, final List<String> allowedUserIds, final boolean allUsers,
      final List<? extends OrderStatus> notAllowedStatuses) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    // count(first.orderId) per order; rows with a NULL orderId form one group with count 0.
    _stringBuilder.append("\t\tselect first.orderId, count(first.orderId) as badgeCount from inAppNotification as first");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere first.orderMessageId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    // With an empty siteIds list this becomes siteId in (), which SQLite treats as never true, so
    // the query returns no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    // The first boolean placeholder; when it is bound to 1, the whole user filter passes for every
    // row regardless of the user lists.
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = allowedUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    // The second boolean lets rows with no ordering user through; bound to 0, such rows pass only
    // if the first flag is 1.
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    // The cutoff is the earlier of today's local midnight and twelve hours before now. At 09:30,
    // twelve hours back is 21:30 yesterday, so orders must start before 21:30 yesterday; at 15:00,
    // twelve hours back is 03:00 today, so midnight wins.
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') < min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')) or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(first.orderStatus in (");
    final int _inputSize_2 = notAllowedStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // Orders whose status is in the given list also pass if they start before today's local
    // midnight, even when they start after the twelve-hour cutoff.
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') < datetime('now', 'localtime', 'start of day'))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t) and");
    _stringBuilder.append("\n");
    // The correlated subquery requires at least one message row of the same order created after
    // local midnight five days before today; orders with only older messages are left out.
    _stringBuilder.append("\t\texists (select 1 from inAppNotification as second");
    _stringBuilder.append("\n").append("\t\t\twhere first.orderId=second.orderId and").append("\n").append("\t\t\tsecond.orderMessageId is not null and");
    _stringBuilder.append("\n").append("\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day'))").append("\n").append("\t\tgroup by first.orderId");
    final String _sql = _stringBuilder.append("\n").append("\t\t").toString();
    // Placeholder count in SQL order: sites, one flag, users, one flag, statuses. With 2 sites, 3
    // users and 1 status the total is 8: sites at 1 and 2, allSites at 3, users at 4 to 6,
    // allUsers at 7, the status at 8.
    final int _totalArgCount = _inputSize + 1 + _inputSize_1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each position is recomputed from the list sizes rather than carried over from the loop,
    // matching where the placeholders sit in the SQL text.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, allSites ? 1 : 0);
    _argIndex = 1 + _inputSize + 1;
    for (String _item_1 : allowedUserIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    _statement.bindLong(_argIndex, allUsers ? 1 : 0);
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + 1;
    // Statuses are bound as enum names, the same form enumName writes, so the IN comparison
    // matches stored rows.
    for (OrderStatus _item_2 : notAllowedStatuses) {
      final String _tmp;
      _tmp = __converters.enumName(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The statement bound above is reused on every re-run, and the list arguments are read only
    // once, at call time; passing new lists needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<OrderWithBadgeCount>>() {
      @Override
      public List<OrderWithBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "badgeCount");
          final List<OrderWithBadgeCount> _result = new ArrayList<OrderWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithBadgeCount _item_3;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item_3 = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same site, user, cutoff and status filters as the message count, but over item rows; each
   * qualifying order appears once, with the flag set.
   */
  @Override
  public LiveData<List<OrderWithDigitalBadge>> observeOrdersWithDigitalBadge(
      final List<String> siteIds, final boolean allSites, final List<String> allowedUserIds,
      final boolean allUsers, final List<? extends OrderStatus> notAllowedStatuses) {
    // distinct removes duplicates when one order has several item rows, since this query has no
    // group by.
    final StringBuilder _stringBuilder = new StringBuilder().append("\n").append("\t\tselect distinct first.orderId, 1 as hasDigitalBadge").append("\n").append("\t\tfrom inAppNotification as first").append("\n");
    _stringBuilder.append("\t\twhere first.orderItemId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = allowedUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and");
    _stringBuilder.append("?");
    _stringBuilder.append(")) and");
    _stringBuilder.append("\n").append("\t\t(datetime(orderStartTime/1000, 'unixepoch') < min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')) or").append("\n").append("\t\t\t(first.orderStatus in (");
    final int _inputSize_2 = notAllowedStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') < datetime('now', 'localtime', 'start of day'))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t) and");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\texists (select 1 from inAppNotification as second").append("\n").append("\t\t\twhere first.orderId=second.orderId and").append("\n");
    // This subquery requires an item row of the same order created after yesterday's local
    // midnight, a one-day window rather than the five days used for messages.
    _stringBuilder.append("\t\t\tsecond.orderItemId is not null and").append("\n").append("\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-1 day'))").append("\n");
    _stringBuilder.append("\t\t");
    final String _sql = _stringBuilder.toString();
    // Same layout as the message count query: sites, allSites, users, allUsers, statuses; with 1
    // site, no users and 2 statuses the total is 5, with allUsers at 3.
    final int _totalArgCount = _inputSize + 1 + _inputSize_1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // allSites is bound into the first term of the user filter, as in the count query.
    _statement.bindLong(_argIndex, allSites ? 1 : 0);
    _argIndex = 1 + _inputSize + 1;
    for (String _item_1 : allowedUserIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    _statement.bindLong(_argIndex, allUsers ? 1 : 0);
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + 1;
    for (OrderStatus _item_2 : notAllowedStatuses) {
      final String _tmp;
      _tmp = __converters.enumName(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<OrderWithDigitalBadge>>() {
      @Override
      public List<OrderWithDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfHasDigitalBadge = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "hasDigitalBadge");
          final List<OrderWithDigitalBadge> _result = new ArrayList<OrderWithDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithDigitalBadge _item_3;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            // Every entry comes from the constant 1 in the select, so the flag is always true;
            // orders without badges are absent.
            _tmpHasDigitalBadge = _tmp != 0;
            _item_3 = new OrderWithDigitalBadge(_tmpOrderId,_tmpHasDigitalBadge);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts message rows per order across the given sites and users. Despite the plural sites in
   * its name, the result is grouped by orderId and mapped to OrderWithBadgeCount; unlike the other
   * message queries, no recent-activity subquery is used.
   */
  @Override
  public LiveData<List<OrderWithBadgeCount>> observeSitesWithBadgeCount(final List<String> siteIds,
      final boolean allSites, final List<String> allowedUserIds, final boolean allUsers,
      final List<? extends OrderStatus> notAllowedStatuses) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    // The query uses no alias, since there is no correlated subquery here.
    _stringBuilder.append("\t\tselect orderId, count(orderId) as badgeCount from inAppNotification");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere orderMessageId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    // The same two-flag user filter as the other list queries: the first flag opens the filter for
    // all rows, and the second admits rows with a NULL user.
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = allowedUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(orderStatus in (");
    final int _inputSize_2 = notAllowedStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t)");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\tgroup by orderId");
    final String _sql = _stringBuilder.append("\n").append("\t\t").toString();
    // Same argument layout as the other list queries; the statuses fill the last positions.
    final int _totalArgCount = _inputSize + 1 + _inputSize_1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, allSites ? 1 : 0);
    _argIndex = 1 + _inputSize + 1;
    for (String _item_1 : allowedUserIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    _statement.bindLong(_argIndex, allUsers ? 1 : 0);
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + 1;
    for (OrderStatus _item_2 : notAllowedStatuses) {
      final String _tmp;
      _tmp = __converters.enumName(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Each re-run reuses the statement bound above; results arrive as one entry per orderId.
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<OrderWithBadgeCount>>() {
      @Override
      public List<OrderWithBadgeCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "badgeCount");
          final List<OrderWithBadgeCount> _result = new ArrayList<OrderWithBadgeCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithBadgeCount _item_3;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _item_3 = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Item-row counterpart of observeSitesWithDigitalBadge's message version: same site, user and
   * status parameters, returning one flagged entry per distinct orderId.
   */
  @Override
  public LiveData<List<OrderWithDigitalBadge>> observeSitesWithDigitalBadge(
      final List<String> siteIds, final boolean allSites, final List<String> allowedUserIds,
      final boolean allUsers, final List<? extends OrderStatus> notAllowedStatuses) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    // distinct keeps one row per order when an order has several item rows.
    _stringBuilder.append("\t\tselect distinct orderId, 1 as hasDigitalBadge from inAppNotification");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\twhere orderItemId is not null and siteId in (");
    final int _inputSize = siteIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(");
    _stringBuilder.append("?");
    _stringBuilder.append(" or orderedByUserId in (");
    final int _inputSize_1 = allowedUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") or ");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t(orderedByUserId is null and ").append("?").append(")) and").append("\n");
    _stringBuilder.append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\t(orderStatus in (");
    final int _inputSize_2 = notAllowedStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t)");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t");
    final String _sql = _stringBuilder.toString();
    // Same placeholder arithmetic as the other list queries: sites, flag, users, flag, statuses.
    final int _totalArgCount = _inputSize + 1 + _inputSize_1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    for (String _item : siteIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, allSites ? 1 : 0);
    _argIndex = 1 + _inputSize + 1;
    for (String _item_1 : allowedUserIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    _statement.bindLong(_argIndex, allUsers ? 1 : 0);
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + 1;
    for (OrderStatus _item_2 : notAllowedStatuses) {
      final String _tmp;
      _tmp = __converters.enumName(_item_2);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<List<OrderWithDigitalBadge>>() {
      @Override
      public List<OrderWithDigitalBadge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfHasDigitalBadge = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "hasDigitalBadge");
          final List<OrderWithDigitalBadge> _result = new ArrayList<OrderWithDigitalBadge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderWithDigitalBadge _item_3;
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final boolean _tmpHasDigitalBadge;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDigitalBadge);
            // The selected constant 1 means every returned entry has the flag set.
            _tmpHasDigitalBadge = _tmp != 0;
            _item_3 = new OrderWithDigitalBadge(_tmpOrderId,_tmpHasDigitalBadge);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live badge count for one order, using the five-day message window; the value is null when the
   * order has no qualifying message rows.
   */
  @Override
  public LiveData<OrderWithBadgeCount> observeOrderBadgeCount(final String orderId) {
    final String _sql = "\n"
            + "\t\tselect first.orderId, count(first.orderId) as badgeCount from inAppNotification as first\n"
            + "\t\twhere first.orderId=? and first.orderMessageId is not null and \n"
            + "\t\t(datetime(first.orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or\n"
            + "\t\texists (select 1 from inAppNotification as second\n"
            + "\t\t\twhere first.orderId=second.orderId and\n"
            + "\t\t\tsecond.orderMessageId is not null and\n"
            + "\t\t\tdatetime(second.creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')))\n"
            + "\t\tgroup by first.orderId\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orderId is bound without a null branch, as in observeNotificationsForOrder.
    _statement.bindString(_argIndex, orderId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"inAppNotification"}, false, new Callable<OrderWithBadgeCount>() {
      @Override
      public OrderWithBadgeCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfBadgeCount = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "badgeCount");
          final OrderWithBadgeCount _result;
          // Grouping by one order yields at most one row; with no matching rows there is no group
          // at all, so the LiveData emits null rather than a zero count.
          if(_cursor.moveToFirst()) {
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final int _tmpBadgeCount;
            _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
            _result = new OrderWithBadgeCount(_tmpOrderId,_tmpBadgeCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of every row for an order, of every kind, as a suspend call.
   */
  @Override
  public Object getNotificationsForOrder(final String orderId,
      final Continuation<? super List<InAppNotification>> $completion) {
    final String _sql = "\n"
            + "\t\tselect * from inAppNotification\n"
            + "\t\twhere orderId=?\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, and orderId = NULL is never true, so the result is an empty list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // false means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, new Callable<List<InAppNotification>>() {
      @Override
      public List<InAppNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "creationDate");
          final List<InAppNotification> _result = new ArrayList<InAppNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InAppNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslatableField _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = __converters.parseModel(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = __converters.toDateTime(_tmp_1);
            final OrderStatus _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __converters.parseEnum(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __converters.toDateTime(_tmp_3);
            _item = new InAppNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs only once, so the statement goes back to the pool right after the
          // cursor closes instead of waiting for finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks a row up by its orderMessageId, not by the id key; if several rows share that value,
   * only the first one the cursor returns is used, and without an ORDER BY which one that is is
   * not fixed.
   */
  @Override
  public Object getNotificationById(final String orderMessageId,
      final Continuation<? super InAppNotification> $completion) {
    final String _sql = "\n"
            + "\t\tselect * from inAppNotification\n"
            + "\t\twhere orderMessageId=?\n"
            + "\t\t";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderMessageId);
    return CoroutinesRoom.execute(__db, false, new Callable<InAppNotification>() {
      @Override
      public InAppNotification call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "id");
          final int _cursorIndexOfSystemNotificationId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationId");
          final int _cursorIndexOfSystemNotificationTitle = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationTitle");
          final int _cursorIndexOfSystemNotificationBody = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "systemNotificationBody");
          final int _cursorIndexOfTitleTranslatableField = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "titleTranslatableField");
          final int _cursorIndexOfSiteId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "siteId");
          final int _cursorIndexOfOrderId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderId");
          final int _cursorIndexOfOrderedByUserId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderedByUserId");
          final int _cursorIndexOfOrderStartTime = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStartTime");
          final int _cursorIndexOfOrderStatus = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderStatus");
          final int _cursorIndexOfOrderItemId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderItemId");
          final int _cursorIndexOfPayloadId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "payloadId");
          final int _cursorIndexOfOrderMessageId = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "orderMessageId");
          final int _cursorIndexOfCreationDate = MiscUtils.getColumnIndexOrThrowSafe(_cursor, "creationDate");
          final InAppNotification _result;
          // An empty cursor yields null, which the suspend caller receives as its result.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSystemNotificationId;
            if (_cursor.isNull(_cursorIndexOfSystemNotificationId)) {
              _tmpSystemNotificationId = null;
            } else {
              _tmpSystemNotificationId = _cursor.getInt(_cursorIndexOfSystemNotificationId);
            }
            final String _tmpSystemNotificationTitle;
            _tmpSystemNotificationTitle = _cursor.getString(_cursorIndexOfSystemNotificationTitle);
            final String _tmpSystemNotificationBody;
            _tmpSystemNotificationBody = _cursor.getString(_cursorIndexOfSystemNotificationBody);
            final TranslatableField _tmpTitleTranslatableField;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitleTranslatableField);
            _tmpTitleTranslatableField = __converters.parseModel(_tmp);
            final String _tmpSiteId;
            _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
            final String _tmpOrderId;
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            final String _tmpOrderedByUserId;
            _tmpOrderedByUserId = _cursor.getString(_cursorIndexOfOrderedByUserId);
            final LocalDateTime _tmpOrderStartTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _tmpOrderStartTime = __converters.toDateTime(_tmp_1);
            final OrderStatus _tmpOrderStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __converters.parseEnum(_tmp_2);
            final String _tmpOrderItemId;
            _tmpOrderItemId = _cursor.getString(_cursorIndexOfOrderItemId);
            final String _tmpPayloadId;
            _tmpPayloadId = _cursor.getString(_cursorIndexOfPayloadId);
            final String _tmpOrderMessageId;
            _tmpOrderMessageId = _cursor.getString(_cursorIndexOfOrderMessageId);
            final LocalDateTime _tmpCreationDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __converters.toDateTime(_tmp_3);
            _result = new InAppNotification(_tmpId,_tmpSystemNotificationId,_tmpSystemNotificationTitle,_tmpSystemNotificationBody,_tmpTitleTranslatableField,_tmpSiteId,_tmpOrderId,_tmpOrderedByUserId,_tmpOrderStartTime,_tmpOrderStatus,_tmpOrderItemId,_tmpPayloadId,_tmpOrderMessageId,_tmpCreationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the pooled statement returns even if mapping a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes rows matching any branch of a combined OR condition, where one branch compares status
   * against the given list. The SQL is built and compiled on every call because the number of
   * status placeholders varies.
   */
  @Override
  public Object updateItemStatuses(final List<? extends OrderStatus> allowedStatuses,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = new StringBuilder().append("\n").append("\t\tdelete from inAppNotification where orderMessageId = null or").append("\n").append("\t\t(datetime(orderStartTime/1000, 'unixepoch') >= datetime(orderStartTime/1000, 'unixepoch') >= datetime('now', 'localtime', 'start of day') or").append("\n");
        _stringBuilder.append("\t\t\t(orderStatus in (");
        final int _inputSize = allowedStatuses.size();
        // One placeholder per status; an empty list gives orderStatus in (), which never matches,
        // so that branch selects nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and datetime(orderStartTime/1000, 'unixepoch') >= min(datetime('now', 'localtime', 'start of day'), datetime('now', 'localtime', '-12 hours')))");
        _stringBuilder.append("\n");
        // The last OR branch compares each row's creation time with local midnight five days
        // before today, using the same millisecond-to-seconds conversion as the queries.
        _stringBuilder.append("\t\t) or datetime(creationDate/1000, 'unixepoch') > datetime('now', 'localtime', 'start of day', '-5 day')");
        _stringBuilder.append("\n");
        _stringBuilder.append("\t\t");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Statuses are bound as enum names at positions 1 to n, the only parameters in this
        // statement.
        for (OrderStatus _item : allowedStatuses) {
          final String _tmp;
          _tmp = __converters.enumName(_item);
          if (_tmp == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _tmp);
          }
          _argIndex++;
        }
        // The delete runs in its own transaction; no shared statement is involved, so there is
        // nothing to release afterwards.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the message rows of one order; item, payload and system notification rows of the same
   * order are kept. A null orderId binds NULL and matches nothing.
   */
  @Override
  public Object deleteOrder(final String orderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Shared statement from the constructor; release in finally returns it after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __deleteMessageStatement.acquire();
        int _argIndex = 1;
        if (orderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteMessageStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Binds the given value against orderItemId, so it removes exactly the rows whose orderItemId
   * equals it; a null argument binds NULL, which matches no row.
   */
  @Override
  public Object deleteSite(final String siteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteItemStatement.acquire();
        int _argIndex = 1;
        if (siteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, siteId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned after endTransaction in the same finally block, so a failed delete still
          // frees the shared statement.
          __deleteItemStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
