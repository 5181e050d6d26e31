/*
 * Bundles several unrelated jobs in one class, and its int variant picks the branch taken by
 * migrate, get and the table helpers. The largest path renders a Data Matrix symbol. The
 * five-argument encode runs a list of encoders over a shared EncoderContext and switches between
 * them through context.newEncoding. It then pads the codewords, adds error correction, places the
 * bits, draws the region borders and scales the result into a BitMatrix. This class is itself
 * encoder slot 1 of that list: encodeChar, rewindEncoding, finishEncoding and appendEncodedTriplet
 * pack three character values into two codewords while moving context.pos forward and back. The
 * rest covers SQLite schema steps, reflective session batching that hoists shared fields, a timing
 * summary from an eleven-slot timestamp array, writing a ByteBuffer to a file, an executor
 * provider, preference helpers and a depth-first view walk.
 */
package app.datamatrix;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.Encoder;
import com.google.zxing.datamatrix.encoder.EncoderContext;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.datamatrix.encoder.TextEncoder;
import com.google.zxing.datamatrix.encoder.X12Encoder;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.annotation.SessionFieldMarker;
import app.callback.ErrorListener;
import app.data.DataFetcher;
import androidx.room.migration.Migration;
import com.google.zxing.datamatrix.encoder.ASCIIEncoder;
import app.executor.ExecutorFactory;
import app.executor.TaskRunner;
import app.executor.ThreadFactoryHolder;
import app.legacy.LegacyMigrator;
import app.legacy.MigrationHelper;
import app.metrics.ReportSummary;
import app.migration.MigrationStep;
import app.provider.ValueProvider;
import app.instabug.tasks.ReflectionUtils;
import app.session.FieldNameResolver;
import app.settings.FeatureFlags;
import app.settings.SharedPrefsStore;
import app.survey2.SessionTracker;
import app.text.CharsetUtils;

/**
 * One shared set of methods satisfies all the implemented interfaces, so the role an instance
 * plays depends on the variant it was built with and on which interface method the caller invokes.
 */
public class DataMatrixWriter implements com.bumptech.glide.load.Encoder, DataFetcher, ValueProvider, AnalyticsEventLogger, Writer, Encoder, MigrationStep, Migration {
    /**
     * Variants 19 to 23 pick a schema step in migrate, and any other value takes its default step.
     * Variants 9 and 10 pick the object returned by get, and 20 selects the positional INSERT form
     * in copyTableData. The writer builds its encoder slot with 15, and getInstance builds the
     * shared instance with 18.
     */
    public final int variant;
    public static DataMatrixWriter firstInstance;
    public static DataMatrixWriter secondInstance;
    /**
     * Created lazily by getInstance with variant 18 and returned by every later call.
     */
    public static DataMatrixWriter sharedInstance;

    public DataMatrixWriter(int variant) {
        this.variant = variant;
    }

    /**
     * Reports true both when no preference store exists and when the stored action is 0. The key
     * reads as 0 when it was never written, so an unset value also yields true.
     */
    public static boolean isSortByDefault() {
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.getInstance();
        if (sharedPrefsStore == null) {
            return true;
        } else {
            return (SharedPrefsStore.getInstance().prefs.getInt("last_sort_by_action", 0) == 0);
        }
    }

    /**
     * Packs the first three buffered values as 1600*a + 40*b + c + 1, writes the result as a high
     * and a low codeword, then drops those three values. For values 14, 15 and 16 the sum is 22400
     * + 600 + 16 + 1 = 23017, written as 89 and 233 since 89*256 = 22784. The buffer must hold at
     * least three values or charAt throws.
     */
    public static void appendEncodedTriplet(EncoderContext context, StringBuilder buffer) {
        char i1 = buffer.charAt(0);
        char i2 = buffer.charAt(1);
        char i3 = buffer.charAt(2);
        int value = (i1 * 1600) + (i2 * 40) + i3 + 1;
        char out1 = (char) (value / 256);
        char out2 = (char) (value % 256);
        context.codewords.append(new String(new char[]{out1, out2}));
        buffer.delete(0, 3);
    }

    /**
     * Does nothing when no store exists; the value written here is the one isSortByDefault
     * compares against 0.
     */
    public static void setLastSortByAction(int sortByAction) {
        if (SharedPrefsStore.getInstance() == null) {
            return;
        }
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.getInstance();
        sharedPrefsStore.editor.putInt("last_sort_by_action", sortByAction);
        sharedPrefsStore.editor.apply();
    }

    /**
     * Flushes the buffer once input ends or a mode switch is due. available counts codewords
     * already written plus two for every complete triplet, because the division binds before the
     * shift. avail is the data capacity left after that. With 10 codewords and 7 buffered values,
     * available is 10 + (2 << 1) = 14. The branch is chosen by how many values are left over
     * beyond whole triplets.
     */
    public void finishEncoding(EncoderContext context, StringBuilder buffer) {
        int available = context.getCodewordCount() + (buffer.length() / 3 << 1);
        context.updateSymbolInfo(available);
        int avail = context.symbolInfo.dataCapacity - available;
        int bufferLength = buffer.length() % 3;
        // Two leftovers: a 0 value completes the triplet so it can be packed. The unlatch codeword
        // 254 is added only when input remains.
        if (bufferLength == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                appendEncodedTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append((char) 254);
            }
        } else if (avail == 1 && bufferLength == 1) {
            while (buffer.length() >= 3) {
                appendEncodedTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append((char) 254);
            }
            context.pos--;
        } else if (bufferLength != 0) {
            // Reached with one leftover value when free space is not exactly one codeword. encode
            // trims its buffer with rewindEncoding before calling here to steer away from this
            // state.
            throw new IllegalStateException("Unexpected case. Please report!");
        } else {
            while (buffer.length() >= 3) {
                appendEncodedTriplet(context, buffer);
            }
            // No leftover: the unlatch is written when space remains or input is unfinished, so a
            // symbol exactly filled by the last triplet ends without it.
            if (avail > 0 || context.hasMoreCharacters()) {
                context.codewords.append((char) 254);
            }
        }
        // Hands control back to encoder slot 0 of the writer's encoder array after every call.
        context.newEncoding = 0;
    }

    @Override
    public void logEvent(String eventName, Bundle analyticsAttributes) {
        // Only emits a debug line when the tag is loggable at level 3 (DEBUG); the event name and
        // attributes are never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public ReportSummary buildSummary(long startTime, long[] timestamps) {
        // Requires exactly eleven timestamps in nanoseconds; any other length yields null rather
        // than a partial summary.
        if (timestamps.length != 11) {
            return null;
        }
        ReportSummary summary = new ReportSummary();
        summary.timestamp = startTime;
        TimeUnit nanoUtils = TimeUnit.NANOSECONDS;
        // Converts getTotalDuration from nanoseconds to microseconds, so 5,000,000 ns is stored as
        // 5000.
        summary.duration = nanoUtils.toMicros(getTotalDuration(timestamps));
        // Each segment write checks the map again. A summary whose segments map is null still
        // returns, with only timestamp and duration set.
        if (summary.segments != null) {
            summary.segments.put("", nanoUtils.toMicros(getFirstDelta(timestamps)));
        }
        if (summary.segments != null) {
            summary.segments.put("", nanoUtils.toMicros(getSegmentDuration(timestamps)));
        }
        if (summary.segments != null) {
            summary.segments.put("", nanoUtils.toMicros(getSegmentDelta(timestamps)));
        }
        // The optional segment is added only when slot 10 is nonzero, and getOptionalDelta still
        // yields 0 unless slot 10 is later than slot 8.
        if (hasExtraSegment(timestamps)) {
            if (summary.segments != null) {
                summary.segments.put("", nanoUtils.toMicros(getOptionalDelta(timestamps)));
            }
        }
        return summary;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        ByteBuffer data2 = (ByteBuffer) data;
        boolean success = false;
        try {
            ByteBufferUtil.toFile(data2, file);
            success = true;
            return true;
        } catch (IOException ioe) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", ioe);
                return success;
            }
            return success;
        }
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // pos moves past the character before encoding, so rewindEncoding can step back onto
            // it with a single decrement.
            context.pos++;
            int count = encodeChar(c, buffer);
            int available = (buffer.length() / 3 << 1) + context.getCodewordCount();
            context.updateSymbolInfo(available);
            int remaining = context.symbolInfo.dataCapacity - available;
            if (!context.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                // At end of input, a trailing pair is kept only when exactly two codewords remain;
                // otherwise the last character is rewound. Example: 5 buffered values with 1
                // codeword left, and a last character worth 2 values, leaves 3 values, a whole
                // triplet.
                if (buffer.length() % 3 == 2 && remaining != 2) {
                    count = rewindEncoding(context, buffer, removed, count);
                }
                // A single leftover value keeps being rewound until the remainder is clean, or
                // until exactly one codeword is left and the last count is at most 3. Each pass
                // drops count values and moves pos back one character.
                while (buffer.length() % 3 == 1 && (count > 3 || remaining != 1)) {
                    count = rewindEncoding(context, buffer, removed, count);
                }
                break;
            } else if (buffer.length() % 3 == 0 && CharsetUtils.lookAhead(context.msg, context.pos, getDefaultMode()) != getDefaultMode()) {
                context.newEncoding = 0;
                break;
            }
        }
        finishEncoding(context, buffer);
    }

    /**
     * Adds the group, then each child, recursing into child groups. The recursive call adds its
     * group again, so every nested ViewGroup is added twice: a List keeps both copies while a Set
     * holds one. Returns the same collection it was given.
     */
    public Collection<View> collectViews(ViewGroup viewGroup, Collection<View> views) {
        views.add(viewGroup);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) {
                collectViews((ViewGroup) child, views);
            }
        }
        return views;
    }

    @Override
    public void migrate(SQLiteDatabase connection) {
        switch (variant) {
            case 19:
                // Existing rows get type 0 through the column default.
                connection.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
                return;
            case 20:
                // Rebuilds session_table in four steps: create the copy, move the rows, drop the
                // original, then rename. The drop must follow the copy, and the rename needs the
                // original name free. With variant 20, copyTableData uses the positional INSERT,
                // so this column list must match the temp table's column order and count.
                connection.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
                copyTableData(connection, "session_table", "session_table_temp", "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status");
                dropTable(connection, "session_table");
                renameTable(connection, "session_table_temp", "session_table");
                return;
            case 21:
                connection.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                return;
            case 22:
                connection.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
                // Rebuilds anrs_table through a temp table whose long_message column is not in the
                // copied list, so copied rows take its empty default. For this variant
                // copyTableData names the target columns, which allows the difference in column
                // count.
                connection.execSQL("CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                copyTableData(connection, "anrs_table", "anrs_table_temp", "anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state");
                dropTable(connection, "anrs_table");
                renameTable(connection, "anrs_table_temp", "anrs_table");
                return;
            case 23:
                // The cascade removes attributes along with their network log row when SQLite
                // foreign key enforcement is on for the connection.
                connection.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                connection.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                return;
            default:
                // Default step: the statements given to runAll go first, then three more ALTERs
                // add columns to both the live and the dangling network log tables.
                MigrationHelper.runAll(connection,
                        "ALTER TABLE session_table ADD COLUMN stitched_session_lead BOOLEAN DEFAULT 0",
                        "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )",
                        "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )",
                        "ALTER TABLE apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                connection.execSQL("ALTER TABLE apm_network_log ADD COLUMN server_side_error_message TEXT");
                connection.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                connection.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN server_side_error_message TEXT");
                return;
        }
    }

    /**
     * Produces one DTO per inner list, in the same order; an empty outer list gives an empty
     * result.
     */
    public List<SessionsBatchDTO> toSessionBatches(List<List<CoreSession>> batches) {
        List<SessionsBatchDTO> batchDTOS = new ArrayList<>();
        for (List<CoreSession> sessions : batches) {
            batchDTOS.add(buildSessionBatch(sessions));
        }
        return batchDTOS;
    }

    /**
     * Null or empty input gives an empty list. The chunk size is clamped to at least 1 before
     * split is called, so 0 or a negative size never reaches it.
     */
    public List<SessionsBatchDTO> toBatchesLimited(List<CoreSession> sessions, int size) {
        List<SessionsBatchDTO> batchDTOS;
        if (sessions == null || sessions.isEmpty()) {
            batchDTOS = toSessionBatches(Collections.emptyList());
        } else {
            batchDTOS = toSessionBatches(com.instabug.library.util.ListUtils.split(sessions, Math.max(1, size), new ArrayList<>()));
        }
        return batchDTOS;
    }

    /**
     * Does nothing when no store exists; otherwise stores the time under last_activity.
     */
    public void setLastActivity(long lastActivityTime) {
        if (SharedPrefsStore.getInstance() == null) {
            return;
        }
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.getInstance();
        sharedPrefsStore.editor.putLong("last_activity", lastActivityTime);
        sharedPrefsStore.editor.apply();
    }

    /**
     * Both branches run the same statement. Names are concatenated into SQL without quoting, so
     * callers pass fixed table names.
     */
    public void renameTable(SQLiteDatabase connection, String currentName, String newName) {
        switch (variant) {
            case 20 -> connection.execSQL("ALTER TABLE " + currentName + " RENAME TO " + newName);
            default -> connection.execSQL("ALTER TABLE " + currentName + " RENAME TO " + newName);
        }
    }

    /**
     * Variant 20 omits the target column list, so the selected columns fill the target by position
     * and their count must equal the target's column count. Other variants name the target
     * columns, so target columns outside the list take their defaults.
     */
    public void copyTableData(SQLiteDatabase connection, String currentName, String newName, String columnSet) {
        switch (variant) {
            case 20 -> connection.execSQL("INSERT INTO " + newName + " SELECT " + columnSet + " FROM " + currentName);
            default -> connection.execSQL("INSERT INTO " + newName + "(" + columnSet + ") SELECT " + columnSet + " FROM " + currentName);
        }
    }

    /**
     * Lists of size 0 and 1 map directly. For two or more, each marked field that is non-null on
     * the first session and equal in every other session goes into one shared map. Each session's
     * entity then carries only its marked, non-null values whose resolved names are not shared.
     * Example: three sessions with the same os and different durations send os once and one
     * duration per session.
     */
    public SessionsBatchDTO buildSessionBatch(List<CoreSession> sessions) {
       final SessionsBatchDTO sessionsBatchDTO;
       switch (sessions.size()) {
           case 0:
               sessionsBatchDTO = SessionMapper.toDTO(Collections.emptyMap(), Collections.emptyList());
               break;
           case 1:
               sessionsBatchDTO = SessionMapper.toDTO(SessionMapper.toRemoteEntity(sessions.get(0)));
               break;
           default:
           final CoreSession sample = sessions.get(0);
           final List<CoreSession> rest = sessions.subList(1, sessions.size());
           final HashMap<String, Object> commonFields = new HashMap<String, Object>();
           // getDeclaredFields covers the runtime class only, so marked fields inherited from a
           // superclass are not considered.
           for (final Field field : sample.getClass().getDeclaredFields()) {
               field.setAccessible(true);
               if (field.getAnnotation(SessionFieldMarker.class) != null) {
                   // a field is shared when every other session holds the same non-null value
                   final boolean isCommonField = rest.stream().allMatch(s -> {
                       // The field is looked up by name on each session's own class. A failed
                       // lookup is reported to the error listener and makes the field not shared.
                       Field f;
                       try {
                           f = s.getClass().getDeclaredField(field.getName());
                           f.setAccessible(true);
                       } catch (Exception e) {
                           ((ErrorListener) ReflectionUtils.errorHandler.listener).onError(e);
                           f = null;
                       }
                       if (f == null) {
                           return false;
                       }
                       final Object v1 = ReflectionUtils.readField(field, sample);
                       final Object v2 = ReflectionUtils.readField(f, s);
                       // A null on the first session never counts as shared, even when every
                       // session holds null.
                       return v1 != null && v1.equals(v2);
                   });
                   if (isCommonField) {
                       // The name is resolved with the first session's users-page flag. The later
                       // per-session pass resolves with each session's own flag and compares the
                       // result against these keys.
                       final String serverCompatibleName = FieldNameResolver.resolve(field, sample.isUsersPageEnabled());
                       final Object value = ReflectionUtils.readField(field, sample);
                       if (value != null) {
                           commonFields.put(serverCompatibleName, value);
                       }
                   }
               }
           }
           final ArrayList<SessionRemoteEntity> remoteEntityList = new ArrayList<>();
           for (final CoreSession s2 : sessions) {
               final Set<String> commonFieldsKeys = commonFields.keySet();
               final HashMap<String, Object> extraFieldMap = new HashMap<String, Object>();
               for (final Field field2 : s2.getClass().getDeclaredFields()) {
                   field2.setAccessible(true);
                   if (field2.getAnnotation(SessionFieldMarker.class) != null) {
                       final String serverCompatibleName2 = FieldNameResolver.resolve(field2, s2.isUsersPageEnabled());
                       if (!commonFieldsKeys.contains(serverCompatibleName2)) {
                           final Object value2 = ReflectionUtils.readField(field2, s2);
                           if (value2 != null) {
                               extraFieldMap.put(serverCompatibleName2, value2);
                           }
                       }
                   }
               }
               // Each entity pairs the session's id with its own non-shared values. A session
               // whose values are all shared gets an empty extra map.
               remoteEntityList.add(SessionMapper.toRemoteEntity(s2.getId(), extraFieldMap));
           }
           sessionsBatchDTO = SessionMapper.toDTO(commonFields, remoteEntityList);
           break;
       }
       // The batch's production usage comes from the last session in the list; an empty batch
       // leaves it unset.
       if (!sessions.isEmpty()) {
           sessionsBatchDTO.setProductionUsage(sessions.get(sessions.size() - 1).getProductionUsage());
       }
       return sessionsBatchDTO;
    }

    /**
     * IF EXISTS makes dropping an absent table a no-op; both branches run the same statement.
     */
    public void dropTable(SQLiteDatabase connection, String name) {
        switch (variant) {
            case 20 -> connection.execSQL("DROP TABLE IF EXISTS " + name);
            default -> connection.execSQL("DROP TABLE IF EXISTS " + name);
        }
    }

    /**
     * Deletes the last count values from the buffer tail and moves pos back one, so the character
     * just consumed will be read again. It re-encodes that character into the scratch removed
     * buffer only to learn its value count, which it returns for the caller's next pass. Clearing
     * symbolInfo drops the size chosen for the longer buffer. Example: rewinding 'a' deletes its
     * two values and returns 2.
     */
    public int rewindEncoding(EncoderContext context, StringBuilder buffer, StringBuilder removed, int count) {
        int sourcePos = buffer.length();
        buffer.delete(sourcePos - count, sourcePos);
        context.pos--;
        int removedCount = encodeChar(context.getCurrentChar(), removed);
        context.symbolInfo = null;
        return removedCount;
    }

    @Override
    public BitMatrix encode(String data, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        Dimension maxSize;
        Dimension minSize;
        SymbolInfo symbolInfo;
        if (data.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "" + height);
        } else {
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            if (hints != null) {
                SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
                if (minSize == null) {
                    minSize = null;
                }
                Dimension maxSize3 = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
                if (maxSize3 == null) {
                    maxSize = null;
                } else {
                    maxSize = maxSize3;
                }
            } else {
                minSize = null;
                maxSize = null;
            }

            // Array position is the mode number carried in context.newEncoding, so reordering
            // breaks every switch. Slot 0 is ASCIIEncoder, slot 1 is this class (mode 1, matching
            // getDefaultMode), and slots 2 and 3 are the text and X12 encoders.
            Encoder[] encoders = {new ASCIIEncoder(3), new DataMatrixWriter(15), new TextEncoder(), new X12Encoder(), new LegacyMigrator(5), new SessionTracker(4)};
            EncoderContext context = new EncoderContext(data);
            context.shape = shape;
            context.minSize = minSize;
            context.maxSize = maxSize;
            if (data.startsWith("") && data.endsWith("")) {
                context.codewords.append((char) 236);
                context.skipAtEnd = 2;
                context.pos += 7;
            } else if (data.startsWith("") && data.endsWith("")) {
                context.codewords.append((char) 237);
                context.skipAtEnd = 2;
                context.pos += 7;
            }

            // Starts in mode 0. After each encoder call, a non-negative newEncoding becomes the
            // active mode and is reset to -1. The loop ends once every input character is
            // consumed.
            int encodingMode = 0;
            while (context.hasMoreCharacters()) {
                encoders[encodingMode].encode(context);
                int newMode = context.newEncoding;
                if (newMode >= 0) {
                    context.newEncoding = -1;
                    encodingMode = newMode;
                }
            }

            // updateSymbolInfo picks the symbol for the final codeword count, and its data
            // capacity bounds all padding.
            int currentSize = context.getCodewordCount();
            context.updateSymbolInfo();
            int dataCapacity = context.symbolInfo.dataCapacity;
            // An unlatch 254 is added only when room remains and the last mode is not 0, 4 or 5.
            if (currentSize < dataCapacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                context.codewords.append((char) 254);
            }
            // pad the remaining capacity
            StringBuilder codewords = context.codewords;
            // The first pad is 129. Later pads vary with their 1-based position: ((position * 149)
            // % 253) + 1 + 129, minus 254 when above 254. For length 5 the next pad sits at 6: 894
            // % 253 = 135, and 135 + 130 = 265, stored as 11.
            if (codewords.length() < dataCapacity) {
                codewords.append((char) 129);
            }
            while (codewords.length() < dataCapacity) {
                int tempVariable = (((codewords.length() + 1) * 149) % 253) + 1 + 129;
                if (tempVariable > 254) {
                    tempVariable -= 254;
                }
                codewords.append((char) tempVariable);
            }

            int[] FACTOR_SETS = ErrorCorrection.FACTOR_SETS;
            String codewordString = context.codewords.toString();
            // The symbol is looked up again for the padded length, and a capacity mismatch throws
            // rather than producing a wrong grid.
            symbolInfo = SymbolInfo.lookup(codewordString.length(), shape, minSize, maxSize, true);
            String hexString = codewordString;
            if (hexString.length() != symbolInfo.dataCapacity) {
                throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
            }
            // append error correction codewords, interleaved when the symbol has several blocks
            StringBuilder sb = new StringBuilder(symbolInfo.dataCapacity + symbolInfo.errorCodewords);
            sb.append(hexString);
            // With one block, error correction over all data is simply appended. With n blocks,
            // the builder is stretched to data plus error length and data codeword d goes to block
            // d mod n. Error codeword k of block b is written at dataCapacity + b + k*n. Example:
            // two blocks and six data codewords put 0, 2, 4 in block 0 and 1, 3, 5 in block 1.
            int blockCount = symbolInfo.getInterleavedBlockCount();
            if (blockCount == 1) {
                String ecc = ErrorCorrection.createECCBlock(hexString, symbolInfo.errorCodewords);
                sb.append(ecc);
            } else {
                sb.setLength(sb.capacity());
                int[] dataSizes = new int[blockCount];
                int[] errorSizes = new int[blockCount];
                for (int i = 0; i < blockCount; i++) {
                    dataSizes[i] = symbolInfo.getDataLengthForInterleavedBlock(i + 1);
                    // Every block uses the same error length, rsBlockError.
                    errorSizes[i] = symbolInfo.rsBlockError;

                }
                for (int block = 0; block < blockCount; block++) {
                    StringBuilder temp = new StringBuilder(dataSizes[block]);
                    for (int d = block; d < symbolInfo.dataCapacity; d += blockCount) {
                        temp.append(hexString.charAt(d));
                    }
                    String ecc = ErrorCorrection.createECCBlock(temp.toString(), errorSizes[block]);
                    int pos = 0;
                    for (int e = block; e < errorSizes[block] * blockCount; e = e + blockCount) {
                        sb.setCharAt(symbolInfo.dataCapacity + e, ecc.charAt(pos));
                        pos++;
                    }
                }
            }
            codewordString = sb.toString();
            // place the codewords into the module grid
            DefaultPlacement bitPlacer = new DefaultPlacement(codewordString, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            int resByte = 0;
            int row = 4;
            int col = 0;
            do {
                // First corner shape, taken when the sweep reaches row numrows at column 0.
                if (row == bitPlacer.numrows && col == 0) {
                    bitPlacer.module(bitPlacer.numrows - 1, 0, resByte, 1);
                    bitPlacer.module(bitPlacer.numrows - 1, 1, resByte, 2);
                    bitPlacer.module(bitPlacer.numrows - 1, 2, resByte, 3);
                    bitPlacer.module(0, bitPlacer.numcols - 2, resByte, 4);
                    bitPlacer.module(0, bitPlacer.numcols - 1, resByte, 5);
                    bitPlacer.module(1, bitPlacer.numcols - 1, resByte, 6);
                    bitPlacer.module(2, bitPlacer.numcols - 1, resByte, 7);
                    bitPlacer.module(3, bitPlacer.numcols - 1, resByte, 8);
                    resByte++;
                }
                // The next two corners start at row numrows - 2 in column 0. Their column tests
                // exclude each other, since a count of 4 mod 8 is divisible by 4.
                if (row == bitPlacer.numrows - 2 && col == 0 && bitPlacer.numcols % 4 != 0) {
                    bitPlacer.module(bitPlacer.numrows - 3, 0, resByte, 1);
                    bitPlacer.module(bitPlacer.numrows - 2, 0, resByte, 2);
                    bitPlacer.module(bitPlacer.numrows - 1, 0, resByte, 3);
                    bitPlacer.module(0, bitPlacer.numcols - 4, resByte, 4);
                    bitPlacer.module(0, bitPlacer.numcols - 3, resByte, 5);
                    bitPlacer.module(0, bitPlacer.numcols - 2, resByte, 6);
                    bitPlacer.module(0, bitPlacer.numcols - 1, resByte, 7);
                    bitPlacer.module(1, bitPlacer.numcols - 1, resByte, 8);
                    resByte++;
                }
                if (row == bitPlacer.numrows - 2 && col == 0 && bitPlacer.numcols % 8 == 4) {
                    bitPlacer.module(bitPlacer.numrows - 3, 0, resByte, 1);
                    bitPlacer.module(bitPlacer.numrows - 2, 0, resByte, 2);
                    bitPlacer.module(bitPlacer.numrows - 1, 0, resByte, 3);
                    bitPlacer.module(0, bitPlacer.numcols - 2, resByte, 4);
                    bitPlacer.module(0, bitPlacer.numcols - 1, resByte, 5);
                    bitPlacer.module(1, bitPlacer.numcols - 1, resByte, 6);
                    bitPlacer.module(2, bitPlacer.numcols - 1, resByte, 7);
                    bitPlacer.module(3, bitPlacer.numcols - 1, resByte, 8);
                    resByte++;
                }
                // Fourth corner, reached only when the sweep overshoots to row numrows + 4 at
                // column 2, for column counts divisible by 8.
                if (row == bitPlacer.numrows + 4 && col == 2 && bitPlacer.numcols % 8 == 0) {
                    bitPlacer.module(bitPlacer.numrows - 1, 0, resByte, 1);
                    bitPlacer.module(bitPlacer.numrows - 1, bitPlacer.numcols - 1, resByte, 2);
                    bitPlacer.module(0, bitPlacer.numcols - 3, resByte, 3);
                    bitPlacer.module(0, bitPlacer.numcols - 2, resByte, 4);
                    bitPlacer.module(0, bitPlacer.numcols - 1, resByte, 5);
                    bitPlacer.module(1, bitPlacer.numcols - 3, resByte, 6);
                    bitPlacer.module(1, bitPlacer.numcols - 2, resByte, 7);
                    bitPlacer.module(1, bitPlacer.numcols - 1, resByte, 8);
                    resByte++;
                }
                // Up-right sweep: two rows up and two columns right per step, placing only at
                // in-bounds cells that are still empty.
                do {
                    if (row < bitPlacer.numrows && col >= 0 && bitPlacer.isEmpty(col, row)) {
                        bitPlacer.utah(row, col, resByte);
                        resByte++;
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < bitPlacer.numcols);
                // Shifts one row down and three columns right to start the down-left sweep.
                row++;
                col += 3;
                do {
                    if (row >= 0 && col < bitPlacer.numcols && bitPlacer.isEmpty(col, row)) {
                        bitPlacer.utah(row, col, resByte);
                        resByte++;
                    }
                    row += 2;
                    col -= 2;
                } while (row < bitPlacer.numrows && col >= 0);
                // Shifts three rows down and one column right for the next up-right sweep; the
                // outer loop ends once both row and column pass the grid.
                row += 3;
                col++;
            } while (row < bitPlacer.numrows || col < bitPlacer.numcols);
            // A still-empty bottom-right cell marks an unused 2x2 corner, filled with its fixed
            // pattern of two set modules on the diagonal.
            if (bitPlacer.isEmpty(bitPlacer.numcols - 1, bitPlacer.numrows - 1)) {
                bitPlacer.setBit(bitPlacer.numcols - 1, bitPlacer.numrows - 1, true);
                bitPlacer.setBit(bitPlacer.numcols - 2, bitPlacer.numrows - 2, true);
            }
            // build the full symbol including finder and timing patterns
            int symbolWidth = symbolInfo.getSymbolDataWidth();
            int symbolHeight = symbolInfo.getSymbolDataHeight();
            ByteMatrix matrixX = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
            for (int symbolY = 0, y = 0; symbolY < symbolHeight; symbolY++) {
                if (symbolY % symbolInfo.matrixHeight == 0) {
                    for (int symbolX = 0, x = 0; symbolX < symbolInfo.getSymbolWidth(); symbolX++) {
                        matrixX.set(x, y, symbolX % 2 == 0);
                        x++;
                    }
                    y++;
                }
                for (int symbolX = 0, x = 0; symbolX < symbolWidth; symbolX++) {
                    if (symbolX % symbolInfo.matrixWidth == 0) {
                        matrixX.set(x, y, true);
                        x++;
                    }
                    matrixX.set(x, y, bitPlacer.bits[bitPlacer.numcols * symbolY + symbolX] == 1);
                    x++;
                    if (symbolX % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                        matrixX.set(x, y, symbolY % 2 == 0);
                        x++;
                    }
                }
                y++;
                if (symbolY % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                    for (int symbolX = 0, x = 0; symbolX < symbolInfo.getSymbolWidth(); symbolX++) {
                        matrixX.set(x, y, true);
                        x++;
                    }
                    y++;
                }
            }
            // scale the symbol into the requested output size
            int matrixWidth = matrixX.width;
            int matrixHeight = matrixX.height;
            int resWidth = Math.max(width, matrixWidth);
            int resHeight = Math.max(height, matrixHeight);
            int size = Math.min(resWidth / matrixWidth, resHeight / matrixHeight);
            int leftPadding = (resWidth - matrixWidth * size) / 2;
            int topPadding = (resHeight - matrixHeight * size) / 2;
            BitMatrix output;
            // A request smaller than the symbol on either axis yields the bare symbol with no
            // padding, at one pixel per module because size is then 1.
            if (height < matrixHeight || width < matrixWidth) {
                output = new BitMatrix(matrixWidth, matrixHeight);
                leftPadding = 0;
                topPadding = 0;
            } else {
                output = new BitMatrix(width, height);
            }
            // Clears every word of the backing array, so only modules set below are dark.
            for (int d = 0, size2 = output.bits.length; d < size2; d++) {
                output.bits[d] = 0;
            }
            for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += size) {
                for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += size) {
                    if (matrixX.get(inputX, inputY) == 1) {
                        // Each dark module fills a size x size block at its scaled position.
                        output.setRegion(outputX, outputY, size, size);
                    }
                }
            }
            return output;
        }
    }

    /**
     * Maps a character to values below 40 and returns the count that rewindEncoding later deletes.
     * Space is 3, digits are 4 to 13 and capitals 14 to 39. Other characters get a set selector
     * first: 0 then the raw code for controls, 1 with offsets for punctuation, and 2 then ch - 96
     * for codes 96 to 127. Example: 'a' appends 2, 1 and returns 2.
     */
    public int encodeChar(char ch, StringBuilder buffer) {
        if (ch == ' ') {
            buffer.append((char) 3);
            return 1;
        } else if (ch >= '0' && ch <= '9') {
            buffer.append((char) ((ch - '0') + 4));
            return 1;
        } else if (ch >= 'A' && ch <= 'Z') {
            buffer.append((char) ((ch - 'A') + 14));
            return 1;
        } else if (ch < ' ') {
            buffer.append((char) 0);
            buffer.append(ch);
            return 2;
        } else if (ch <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (ch - '!'));
            return 2;
        } else if (ch <= '@') {
            buffer.append((char) 1);
            buffer.append((char) ((ch - ':') + 15));
            return 2;
        } else if (ch <= '_') {
            buffer.append((char) 1);
            buffer.append((char) ((ch - '[') + 22));
            return 2;
        } else if (ch <= '\u007f') {
            buffer.append((char) 2);
            buffer.append((char) (ch - '`'));
            return 2;
        } else {
            buffer.append("");
            return encodeChar((char) (ch - 128), buffer) + 2;
        }
    }

    /**
     * Reads the flag from the FeatureFlags singleton on each call, so changes there show up at
     * once.
     */
    public boolean isFeatureEnabled() {
        return FeatureFlags.getInstance().enabled;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 10:
                return new TaskRunner();
            case 9:
                return new ExecutorFactory();
            default:
                ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactoryHolder.threadFactory);
                if (service != null) {
                    return service;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The shared instance uses variant 18, so migrate and get take their default branches for it.
     */
    public static DataMatrixWriter getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DataMatrixWriter(18);
        }
        return sharedInstance;
    }

    /**
     * This and hasExtraSegment both index slot 10, so the array needs at least eleven entries.
     */
    public boolean hasExtraDuration(long[] timestamps) {
        return timestamps[10] > timestamps[8];
    }

    /**
     * Mode 1 is this encoder's position in the writer's encoder array. encode compares the
     * look-ahead result against it to decide whether to leave.
     */
    public int getDefaultMode() {
        return 1;
    }

    /**
     * Each delta reads fixed slots: first is slot 2 minus slot 0, segment duration is 5 minus 3,
     * and segment delta is 8 minus 6. Slots recorded out of order give a negative delta.
     */
    public long getFirstDelta(long[] timestamps) {
        return timestamps[2] - timestamps[0];
    }

    public long getOptionalDelta(long[] timestamps) {
        return hasExtraDuration(timestamps) ? timestamps[10] - timestamps[8] : 0;
    }

    public long getSegmentDelta(long[] timestamps) {
        return timestamps[8] - timestamps[6];
    }

    public long getSegmentDuration(long[] timestamps) {
        return timestamps[5] - timestamps[3];
    }

    /**
     * Both cases start from slot 0 and end at slot 10 only when slot 10 is nonzero and later than
     * slot 8, otherwise at slot 8. With slots 0, 8 and 10 at 100, 900 and 1200 the result is 1100;
     * with slot 10 at 0 it is 800.
     */
    public long getTotalDuration(long[] timestamps) {
        return hasExtraSegment(timestamps) && hasExtraDuration(timestamps) ? timestamps[10] - timestamps[0] : timestamps[8] - timestamps[0];
    }

    /**
     * A zero in slot 10 means there is no extra segment.
     */
    public boolean hasExtraSegment(long[] timestamps) {
        return timestamps[10] != 0;
    }
}
