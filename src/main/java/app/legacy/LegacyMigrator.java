/*
 * Implements several unrelated interfaces in one class: a version-keyed database migration, a
 * Glide encoder that writes a GIF's raw bytes to a file, and an encoding step that turns groups of
 * four 6-bit values into three bytes. migrate drops and recreates the tables for any version but
 * 7, which instead clears the bug and crash tables and the attachment directory when a static
 * context is set. decodeStream collects values, hands each full group to decodeGroup, then settles
 * a short final group and resets the context state.
 */
package app.legacy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import maps.AddressMapPresenter;
import app.logging.Logger2;

import app.datamatrix.FragmentTitleProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import buffers.ByteBufferUtils;
import barcode.EncoderContext;
import barcode.EncodingStep;
import encoder.EncodeOptions;
import com.google.zxing.datamatrix.encoder.Encoder;
import logs.IndexedObserver;
import androidx.room.migration.Migration;
import attachments.AttachmentStorage;
import logconfig.LogsConfig;
import logconfig.LogsHandler;
import logfiles.DefaultLogsHandler;
import logfiles.FileLogsConfig;
import logs.LogsMode;
import geometry.Matrix;
import charset.CharsetUtils;

import java.io.File;
import java.io.IOException;

public class LegacyMigrator implements Encoder, EncodingStep, IndexedObserver, Migration {

    /**
     * Chooses the branch in migrate and createTables: 7 clears data, and any other value rebuilds
     * the schema.
     */
    public final int version;

    public LegacyMigrator(int i) {
        this.version = i;
    }


    // Packs up to four 6-bit values starting at startIndex into up to three 8-bit characters.
    public static String decodeGroup(CharSequence sequence, int startIndex) {
        int remaining = sequence.length() - startIndex;
        if (remaining == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        // The four values fill a 24-bit word, and missing ones count as zero. Values 1, 2, 3, 4
        // give 270532, which splits into bytes 4, 32 and 196. Values above 63 are not masked and
        // spill into the neighbouring field.
        int packed = (sequence.charAt(startIndex) << 18)
                + ((remaining >= 2 ? sequence.charAt(startIndex + 1) : '\0') << 12)
                + ((remaining >= 3 ? sequence.charAt(startIndex + 2) : '\0') << 6)
                + (remaining >= 4 ? sequence.charAt(startIndex + 3) : '\0');

        char first = (char) ((packed >> 16) & 0x000000FF);
        char second = (char) ((packed >> 8) & 0x000000FF);
        char third = (char) (packed & 0x000000FF);
        StringBuilder result = new StringBuilder(3);
        result.append(first);
        // One value yields one character, two yield two, and three or more yield three.
        if (remaining >= 2) {
            result.append(second);
        }
        if (remaining >= 3) {
            result.append(third);
        }

        return result.toString();
    }

    public void applyTransform(Matrix matrix, float first, float second, float third) {

        throw null;
    }

    public void clearAttachmentDirectory(Context context) {
        Logger2.log("IBG_MIGRATION", "clearInstabugAttachmentDirectory started");
        File directory = AttachmentStorage.getAttachmentDirectory(context);
        if (directory != null) {
            AttachmentStorage.delete(directory);
            Logger2.log("IBG_MIGRATION", "clearInstabugAttachmentDirectory finished");
            return;
        }
    }

    public LogsConfig createLogsConfig() {
        FileLogsConfig config = null;
        // With no static context the method returns null instead of a config.
        Context context = com.instabug.library.Instabug.c;

        if (context != null) {
            Object addressMapPresenter = AddressMapPresenter.instance;
            String logsDir = com.instabug.library.internal.storage.a_2.e("logs/", context).getAbsolutePath();
            LogsMode logsMode = LogsMode.DISABLED_LOGS;
            LogsHandler[] logsHandler = new LogsHandler[1];
            logsHandler[0] = new DefaultLogsHandler();
            config = new FileLogsConfig(logsDir, logsHandler, logsMode);
        }
        return config;
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // data must wrap a GifDrawable. Any other type throws ClassCastException, because only
        // IOException is caught below.
        GifDrawable drawable = (GifDrawable) ((FragmentTitleProvider) data).get();
        boolean written = false;
        try {
            ByteBufferUtils.write(drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
            // Priority 5 is Log.WARN, so the warning prints only when that level is enabled for
            // the tag. A failed write still returns false either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return written;
    }

    @Override
    public void decodeStream(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        int rewind;
        while (true) {
            boolean hasNext = context.hasNext();
            rewind = 1;
            if (!hasNext) {
                break;
            }

            int value = context.readByte();
            // Values 32 to 63 are stored as they are, and 64 to 94 drop by 64 to 0 to 30, so 70
            // becomes 6.
            if (value >= 32 && value <= 63) {
                buffer.append((char) value);
            } else {
                if (value < 64 || value > 94) {
                    CharsetUtils.requireValid((char) value);
                    throw null;
                }
                value -= 64;
                buffer.append((char) value);
            }

            context.position++;
            if (buffer.length() < 4) {
                continue;
            }

            // Every fourth value completes a group that becomes three output characters, and the
            // buffer is emptied for the next group.
            String encoded = decodeGroup(buffer, 0);
            context.output.append(encoded);
            buffer.delete(0, 4);

            // Fewer than four items left ends the loop with state 0 and an empty buffer.
            if (CharsetUtils.countAvailable(context.data, context.position, 4) != 4) {
                context.state = 0;
                break;
            }
        }

        // Unlatch marker closing the remaining group.
        buffer.append('\u001F');

        try {
            // The buffer now holds zero to three leftover values plus the marker, so its length is
            // 1 to 4.
            int length = buffer.length();
            if (length != 0) {
                // With no leftovers the context finishes and steps forward once if more items are
                // expected than remain. It returns early when they fit in at most two remaining
                // items.
                if (length == 1) {
                    context.finish();
                    int available = context.input.length - context.getPosition();
                    int remaining = context.readCount();
                    if (remaining > available) {
                        context.setPosition(context.getPosition() + 1);
                        available = context.input.length - context.getPosition();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }

                if (length > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }

                // count is the number of leftover values. With two, say 10 and 20, the three-entry
                // group including the marker yields three characters.
                int count = length - 1;
                String encoded = decodeGroup(buffer, 0);

                if (context.hasNext() || count > 2) {
                    rewind = 0;
                }

                if (count <= 2) {
                    context.setPosition(context.getPosition() + count);
                    if (context.input.length - context.getPosition() >= 3) {
                        context.setPosition(context.getPosition() + encoded.length());
                        rewind = 0;
                    }
                }

                // rewind stays 1 only when input is exhausted, count is at most 2 and fewer than
                // three items follow. In that case the input is dropped and the position moved
                // back by count instead of emitting the group.
                if (rewind != 0) {
                    context.input = null;
                    context.position -= count;
                } else {
                    context.output.append(encoded);
                }
            }
        } finally {
            // Runs on every exit, including the early return and thrown exceptions, so the context
            // always leaves with state 0.
            context.state = 0;
        }
    }

    public void createTables(SQLiteDatabase database) {
        switch (version) {
            case 7:
                if (database != null) {
                    Logger2.log("IBG_MIGRATION", "clearBugsAndCrashesTables");
                    database.execSQL("DELETE FROM crashes_table");
                    database.execSQL("DELETE FROM bugs_table");
                    return;
                }

                break;
            default: {
                // IF NOT EXISTS lets this run on a schema that already has some of these tables
                // without failing.
                MigrationHelper.executeSql(database,
                        "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
                        "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT)",
                        "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
                        "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)"
                );
            }
        }
    }


    public void dropTables(SQLiteDatabase database) {
        MigrationHelper.executeSql(
                database,
                "DROP TABLE IF EXISTS crashes_table",
                "DROP TABLE IF EXISTS anrs_table",
                "DROP TABLE IF EXISTS bugs_table",
                "DROP TABLE IF EXISTS ndk_crashes_table");
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        switch (version) {
            default:
                // Dropping before creating discards every stored row and leaves empty tables. The
                // call that follows passes crash_state to a_2.d.
                dropTables(database);
                createTables(database);
                com.instabug.library.internal.storage.a_2.d("crash_state");
                break;
            case 7:
                Logger2.log("IBG_MIGRATION", "migration 20_21");
                // Nothing beyond logging happens when the static context is null. createTables
                // here takes its version 7 path and empties the two tables.
                if (com.instabug.library.Instabug.c != null) {
                    createTables(database);
                    clearAttachmentDirectory(com.instabug.library.Instabug.c);
                }

                break;
        }
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(EncodeOptions encodeOptions) {
        // SOURCE matches encode, which writes the GIF's original bytes rather than a transformed
        // image.
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }
}
