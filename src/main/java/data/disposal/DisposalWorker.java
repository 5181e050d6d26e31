/*
 * Deletes expired rows from tables named by disposal policies. For each policy it reads every
 * row's key and timestamp into ColumnCondition items and closes the cursor. It then deletes, in
 * one transaction per row, each row older than the category's maximum age that no filter keeps. A
 * failed query is logged and leaves that policy with no items, while a failed delete propagates
 * out of run.
 */
package data.disposal;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisposalWorker implements Runnable {
    public final DisposalPolicyList policies;

    public DisposalWorker(final DisposalPolicyList policies) {
        this.policies = policies;
    }

    @Override
    public void run() {
        // compile a list of items to be disposed
        for (DisposalPolicy policy : policies.policies) {
            Query criteria = policy.getCriteria();
            // Treated as milliseconds, because it is compared with a difference of
            // System.currentTimeMillis values.
            long maximumAge = policy.getCategory().getMaxAge();
            // The list is empty, so a filter never keeps an old item and every old item is
            // deleted.
            List<DisposalFilter> filters = Collections.emptyList();
            // If a policy returns any Query subtype other than QueryCriteria, this cast throws
            // ClassCastException and ends the whole run.
            QueryCriteria joinedPolicy = (QueryCriteria) criteria;
            String tableName = joinedPolicy.table;
            String keyColumn = joinedPolicy.idColumn;
            String timeColumn = joinedPolicy.timeColumn;

            // read the key and the timestamp of every row of the table
            SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
            String[] columns = {keyColumn, timeColumn};
            List<ColumnCondition> itemized = new ArrayList<>();
            Cursor cursor = null;
            try {
                // There is no selection, so every row is read, but only the key and time columns.
                cursor = database.query(tableName, columns, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    int keyIndex = cursor.getColumnIndex(keyColumn);
                    int timeIndex = cursor.getColumnIndex(timeColumn);
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        long time = cursor.getLong(timeIndex);
                        itemized.add(new ColumnCondition(new KeyValue<>(keyColumn, key), new KeyValue<>(timeColumn, time)));
                    }
                }
            } catch (Exception e) {
                InstabugSDKLogger.e("Scope", "DB query failed: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // empty block: takes the database lock once before moving on
                synchronized (database) {}
            }

            // Deletion starts only after the cursor is closed, so the table is not changed while
            // it is being read.
            for (ColumnCondition itemizedCondition : itemized) {
                boolean isOld = isItemOlderThanMax(itemizedCondition.timeCondition.value, maximumAge);
                boolean accepted = false;
                if (isOld) {
                    for (DisposalFilter filter : filters) {
                        if (filter.accepts(itemizedCondition)) {
                            accepted = true;
                            break;
                        }
                    }
                }
                // an item must be disposed if it is timed out and not in filter
                if (isOld && !accepted) {
                    SQLiteDatabaseWrapper writableDatabase = DatabaseManager.getInstance().openDatabase();
                    // Matches both key and timestamp, for example "uuid = ? AND last_seen = ?"
                    // with args abc and 1000. A row whose timestamp changed after it was read
                    // stays in place.
                    String whereClause = new StringBuilder().append(itemizedCondition.textCondition.key).append(" = ? AND ").append(itemizedCondition.timeCondition.key).append(" = ?").toString();
                    String[] whereArgs = {itemizedCondition.textCondition.value, itemizedCondition.timeCondition.value.toString()};
                    try {
                        // Each row gets its own transaction, and endTransaction in the finally
                        // block runs even when delete throws.
                        writableDatabase.beginTransaction();
                        writableDatabase.delete(tableName, whereClause, whereArgs);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                        // empty block: takes the database lock once before moving on
                        synchronized (writableDatabase) {}
                    }
                }
            }
        }

    }

    /**
     * A row is old when its timestamp is non-zero and more than maxAge milliseconds before now.
     * With maxAge 1000 and now 5000, a time of 3000 is old (2000 > 1000), 4500 is not, and 0 is
     * never old.
     */
    private boolean isItemOlderThanMax(Long itemTimeMillis, long maxAge) {
        return itemTimeMillis != 0 && ((System.currentTimeMillis() - itemTimeMillis) > maxAge);
    }

}
