/*
 * Performs one of five data operations chosen by kind, with payload holding the operation's input.
 * The String constructor serves the first four kinds, where payload is a cache key, user id,
 * target uuid or session key. The ReportConfig constructor serves the attribute insert, which
 * run() reaches through its default branch.
 */
package app.actions;

import android.database.Cursor;

import app.database.DatabaseWrapper;

import app.userattributes.AttributeMaps;
import app.userattributes.UserAttributesRepository;
import app.cache.CacheManager;
import app.collections.CounterStore;
import app.collections.UsageStore;
import app.database.DatabaseManager;
import app.logging.Logger2;
import app.model.ReportConfig;
import app.model.UsageEvent;
import reporting.ErrorReporter;
import app.settings.PreferencesManager;
import app.settings.SettingsManager;
import app.userattributes.AnonymousAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DataAction implements Action {

  /**
   * run() matches kinds 0 to 3 explicitly, and any other value falls into the default branch and
   * is treated as an attribute insert.
   */
  private static final int INVALIDATE_CACHE = 0;
  private static final int PERSIST_CUID = 1;
  private static final int CONSOLIDATE_ATTRIBUTES = 2;
  private static final int REGISTER_SESSION = 3;
  private static final int INSERT_ATTRIBUTE = 4;

  public final int kind;
  public final Object payload;

  public DataAction(String payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  public DataAction(ReportConfig attribute) {
    this.kind = INSERT_ATTRIBUTE;
    this.payload = attribute;
  }

  @Override
  public void run() {
    switch (this.kind) {
      // Keeps the stored count but resets the timestamp to 0; for example, a stored count of 5 is
      // saved back as (key, 5, 0), and a missing event is saved with count 0.
      case INVALIDATE_CACHE:
        CacheManager.getInstance().clear();
        final String cacheKey = (String) this.payload;
        UsageEvent cachedEvent = UsageStore.get(cacheKey);
        UsageStore.save(new UsageEvent(cacheKey,
            cachedEvent != null ? cachedEvent.count : 0, 0L));
        break;
      case PERSIST_CUID:
        // The payload becomes the stored user id, while the flag is set to logged out.
        final String temp = (String) this.payload;
        SettingsManager.get().setLoggedIn(false);
        SettingsManager.get().setUserId(temp);
        break;
      case CONSOLIDATE_ATTRIBUTES: {
        // Copies the anonymous attributes to the given user and then deletes the anonymous rows.
        if (AnonymousAttributes.instance == null) {
          AnonymousAttributes.instance = new AnonymousAttributes();
        }
        AnonymousAttributes anonymousAttributes = AnonymousAttributes.instance;
        final String uuid = (String) this.payload;
        Objects.requireNonNull(anonymousAttributes);
        DatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        // Reads only the rows where is_anonymous is "1"; the cursor's column indexes are looked up
        // once before the loop.
        Cursor cursor = database.query("user_attributes_table", null, "is_anonymous=? ",
            new String[]{"1"}, null, null, null);
        // Stays empty when the cursor is null or reading throws, so nothing is copied or deleted
        // in that case.
        List<ReportConfig> storedAttributes = Collections.emptyList();
        if (cursor != null) {
          int valueIndex = cursor.getColumnIndex("value");
          int keyIndex = cursor.getColumnIndex("key");
          int uuidIndex = cursor.getColumnIndex("uuid");
          int typeIndex = cursor.getColumnIndex("type");
          try {
            List<ReportConfig> loadedAttributes = new ArrayList<>();
            if (cursor.moveToFirst()) {
              do {
                String value = cursor.getString(valueIndex);
                String key = cursor.getString(keyIndex);
                String attributeUuid = cursor.getString(uuidIndex);
                int type = cursor.getInt(typeIndex);
                // Rows are read with true in the fourth argument, while the copies built below use
                // false and type 0.
                loadedAttributes.add(new ReportConfig(key, value, attributeUuid, true, type, null));
              } while (cursor.moveToNext());
            }
            storedAttributes = loadedAttributes;
          } catch (Exception e) {
            Logger2.error("UserAttributesDbHelper",
                "an exception has occurred while retrieving user attributes", e);
            ErrorReporter.report(e,
                "an exception has occurred while retrieving user attributes: " + e.getMessage());
          } finally {
            cursor.close();
            synchronized (database) {}
          }
        }
        if (!storedAttributes.isEmpty()) {
          // The anonymous values are merged into the map from AttributeMaps, so an anonymous key
          // overwrites an entry with the same key. The whole merged map, not just the anonymous
          // rows, is then written under the payload uuid.
          HashMap<String, String> attributesMap = AttributeMaps.getAttributes();
          for (ReportConfig attribute : storedAttributes) {
            attributesMap.put(attribute.key, attribute.value);
          }
          ArrayList<ReportConfig> userAttributes = new ArrayList<>();
          for (Map.Entry<String, String> entry : attributesMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            userAttributes.add(new ReportConfig(key, value, uuid, false, 0, null));
          }
          UserAttributesRepository.insertAll(userAttributes);
          DatabaseWrapper writableDatabase = DatabaseManager.getInstance().openDatabase();
          String[] whereArgs = {"1"};
          // The delete runs only after insertAll returns, so if copying throws, the anonymous rows
          // are kept.
          writableDatabase.beginTransaction();
          try {
            writableDatabase.delete("user_attributes_table", "is_anonymous = ?", whereArgs);
            writableDatabase.setTransactionSuccessful();
          } finally {
            writableDatabase.endTransaction();
            synchronized (writableDatabase) {}
          }
        }
        break;
      }
      case REGISTER_SESSION:
        int sessionsCount = SettingsManager.get().getSessionsCount();
        UsageEvent sessionUsageEvent = UsageStore.get((String) this.payload);
        // Adds the stored settings count to the stored event's count; for example, settings 3 and
        // event count 2 give 5. A missing event adds 0.
        int count = sessionsCount + (sessionUsageEvent != null ? sessionUsageEvent.count : 0);
        CounterStore.update((String) this.payload, count);
        Objects.requireNonNull(SettingsManager.get());
        // The preference write is skipped when no PreferencesManager instance exists, while
        // CounterStore is still updated.
        if (PreferencesManager.getInstance() != null) {
          PreferencesManager.getInstance().preferences.edit().putInt("ib_sessions_count", count).apply();
        }
        break;
      default: {
        ReportConfig attribute = (ReportConfig) this.payload;
        // Locking on the repository class serializes this insert with any other code that locks
        // the same class.
        synchronized (UserAttributesRepository.class) {
          DatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
          database.beginTransaction();
          try {
            // A result of -1 means the row was not inserted, so the existing attribute is updated
            // instead, inside the same transaction.
            if (database.insert("user_attributes_table", null,
                UserAttributesRepository.toContentValues(attribute)) == -1L) {
              UserAttributesRepository.update(attribute);
            }
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
            synchronized (database) {}
          }
        }
        break;
      }
    }
  }
}
