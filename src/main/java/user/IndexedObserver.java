package user;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseManager;
import app.database.DatabaseWrapper;
import users.UserManager;

/**
 * Records that the current user was seen now (table user: uuid, last_seen), so the data disposal
 * keeps the data of users seen lately.
 */
public class IndexedObserver implements Runnable {
  @Override
  public void run() {
    DatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
    ContentValues values = new ContentValues();
    values.put("uuid", UserManager.getUserUuid());
    values.put("last_seen", System.currentTimeMillis());
    db.insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
