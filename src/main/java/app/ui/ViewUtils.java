/*
 * Static helpers of three kinds: reading and writing user_events_logs rows keyed by event
 * identifier and uuid, argument and state checks that throw on bad input, and view and colour
 * utilities such as dip conversion, theme lookups, keyboard hiding, luminance tests and alpha
 * compositing. It also builds or reuses a ViewModel's coroutine scope on the immediate main
 * dispatcher. Both table-writing steps share buildEventValues, so they write the same four
 * columns.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;

import com.instabug.library.util.j_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import coroutines.JobHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import diagnostics.ErrorReporter;

import dispatchers.MainDispatchers;

import io.reactivex.disposables.Disposable;

import events.BusEvent;
import events.DependencyProvider;

import functions.ServiceProvider;

import androidx.core.graphics.ColorUtils;

import app.logging.Logger2;

import preferences.ConfigStore;

import storage.DatabaseManager;

import theme.ThemeResolver;

import tracking.EventTracker;

public class ViewUtils {
    public static ConfigStore settings;
    public static EventTracker tracker;

    public static long saveUserEvent(
            String event, int event_logging_count, String uuid, boolean isAnonymous) {
        long affectedRow = -1;
        DatabaseManager dbManager = DatabaseManager.getInstance();
        SQLiteDatabaseWrapper database = dbManager.getDatabase();
        try {
            ContentValues eventValues =
                    ViewUtils.buildEventValues(event, event_logging_count, uuid, isAnonymous);
            // f0 is reached only if w and O complete without throwing; C runs in every case
            // through the finally block.
            database.w();
            affectedRow = database.O("user_events_logs", null, eventValues);
            database.f0();
        } catch (Exception e) {
            Logger2.warn("UserEventsDbHelper", "Inserting user events failed due to: " + e.getMessage());
            ErrorReporter.report(e, "Inserting user events failed due to: " + e.getMessage());
            // Reset so that a failed first step always falls through to the second one below.
            affectedRow = -1;
        } finally {
            database.C();
            synchronized (database) {
            }
        }

        // Runs when the first step threw or O returned a value below 1; the second step matches
        // rows by both event identifier and uuid and writes the same four columns.
        if (affectedRow < 1) {
            SQLiteDatabaseWrapper database2 = DatabaseManager.getInstance().getDatabase();
            String[] whereArgs = new String[]{event, uuid};
            try {
                database2.w();
                affectedRow =
                        database2.h0("user_events_logs", ViewUtils.buildEventValues(event, event_logging_count, uuid, isAnonymous),
                                "event_identifier=? AND uuid=?", whereArgs);
                database2.f0();
            } catch (Exception e) {
                Logger2.warn("UserEventsDbHelper", "Updating user event failed due to: " + e.getMessage());
                ErrorReporter.report(e, "Updating user event failed due to: " + e.getMessage());
                // -1 is the result when this step throws too.
                affectedRow = -1;
            } finally {
                database2.C();
                synchronized (database2) {
                }
            }
        }
        return affectedRow;
    }

    public static int getOccurrenceCount(String event, String uuid) {
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            // Only the count column is read, taken from the first matching row if several exist.
            String[] columns = {"event_logging_count"};
            cursor = database.Z(
                    "user_events_logs",
                    columns,
                    "event_identifier = ? AND uuid = ? ",
                    new String[]{event, uuid},
                    null,
                    null,
                    null);
            // search operation completed
            int count;
            // A null cursor and an empty result both give 0, the same value returned after an
            // exception, so callers cannot tell these cases apart.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    count = cursor.getInt(cursor.getColumnIndex("event_logging_count"));
                } else {
                    count = 0;// no rows returned with such args
                }
            } else {
                count = 0; // search operation failed
            }
            return count;
        } catch (Exception e) {
            Logger2.error("UserEventsDbHelper", "retrieve occurrences count failed: ", e);
            ErrorReporter.report(e, "retrieve user events occurrences count failed: " + e.getMessage());
        } finally {
            // Runs on every path, including the early return with a count.
            if (cursor != null) {
                cursor.close(); // close cursor after query if not null
            }
            synchronized (database) {
            }
        }
        return 0;
    }

    /**
     * is_anonymous is stored through the boolean put of ContentValues; both saveUserEvent steps
     * call this with the same arguments.
     */
    public static ContentValues buildEventValues(
            String event, int event_logging_count, String uuid, boolean isAnonymous) {
        ContentValues values = new ContentValues();
        values.put("event_identifier", event);
        values.put("event_logging_count", event_logging_count);
        values.put("uuid", uuid);
        values.put("is_anonymous", isAnonymous);
        return values;
    }

    /**
     * Returns the value unchanged so it can be used inline; zero passes, while -1 throws with the
     * name and value in the message.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Without a context the dip value is returned unscaled; otherwise it is multiplied by display
     * density and truncated, e.g. 10.6 dip at density 2 gives 21 px.
     */
    public static int dipToPx(Context ctx, float dip) {
        if (ctx == null) {
            return (int) dip;
        }
        return (int)
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dip, ctx.getResources().getDisplayMetrics());
    }

    /**
     * The key is checked first, so when both are null the message reports the missing key.
     */
    public static void checkKeyAndValue(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int resolveThemeInt(Context context, int resId, int def) {
        TypedValue value = ThemeResolver.resolveAttribute(context, resId);
        // def is returned when ThemeResolver gives null.
        return value != null ? value.data : def;
    }

    /**
     * Never returns: it throws, and the AssertionError return type lets callers write throw
     * internalAssertionError(...) as checkState does. The template is a String.format pattern
     * filled with args.
     */
    public static AssertionError internalAssertionError(String template, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(template, args));
    }

    public static void checkState(boolean tc, String bugIdString, Object... errorArgs) {
        if (!tc) {
            throw internalAssertionError(bugIdString, errorArgs);
        }
    }

    /**
     * An existing scope stored under the job key tag is reused; otherwise a new one pairs a
     * SupervisorJob, so one failing child does not cancel the others, with the immediate main
     * dispatcher.
     */
    public static final CoroutineScope getViewModelScope(final ViewModel viewModel) {
        CoroutineScope scope =
                (CoroutineScope) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        Job job = SupervisorKt.SupervisorJob(null);
        MainDispatcherLoader dispatchers = MainDispatcherLoader.INSTANCE;
        MainCoroutineDispatcher immediate = MainDispatchers.INSTANCE.getImmediate();
        // setTagIfAbsent returns the value already stored if another caller set the tag first, so
        // every caller gets the same scope.
        return (CoroutineScope)
                viewModel.setTagIfAbsent(
                        "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                        new CloseableCoroutineScope(
                                CoroutineContext.Element.DefaultImpls
                                        .plus((Job) job, immediate)));
    }

    public static int getThemeColorForView(View view, @AttrRes int colorAttribute) {
        return ThemeResolver.resolveColor(view.getContext(), colorAttribute, view.getClass().getCanonicalName());
    }

    /**
     * Like internalAssertionError, but attaches cause before throwing.
     */
    public static AssertionError internalAssertionErrorWithCause(
            Throwable cause, String template, Object... args) {
        AssertionError error =
                new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(template, args));
        error.initCause(cause);
        throw error;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // With no focused view, a new View stands in so there is still a view to take a window
        // token from.
        if (v == null) {
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private static final double COLOR_THRESHOLD = 0.5;

    public static boolean isLightColor(@ColorInt int color) {
        // Zero, fully transparent black, is treated as dark without computing luminance.
        if (color == 0) return false;
        // The per-thread array from ColorUtils is reused as scratch space instead of allocating on
        // every call.
        ThreadLocal<double[]> tempArray = ColorUtils.TEMP_ARRAY;
        double[] outXyz = tempArray.get();
        if (outXyz == null) {
            outXyz = new double[3];
            tempArray.set(outXyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // sRGB to linear components, then to CIE XYZ; Y is the relative luminance
        double sr = red / 255.0;
        double linearRed = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = green / 255.0;
        double linearGreen = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = blue / 255.0;
        double linearBlue = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
        outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
        outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
        // The colour is light when its relative luminance Y exceeds 0.5: white gives Y = 1.0 and
        // is light, while mid grey 128,128,128 linearises to about 0.216 and counts as dark. Alpha
        // plays no part beyond the zero check.
        return outXyz[1] / 100.0 > COLOR_THRESHOLD;
    }

    public static boolean isMediaUri(Uri uri) {
        // Only content Uris whose authority is exactly media match; null returns false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE in either dimension fails, and sizes up to 512 by 384 pass: 512x384 is
     * valid, 513x100 is not. Other negative values pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    /**
     * Minimum is tested first, so clamp(-2, 0, 10) gives 0 and clamp(15, 0, 10) gives 10.
     */
    public static int clamp(int value, int minimum, int maximum) {
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    @ColorInt
    public static int applyAlpha(
            @ColorInt int backgroundColor, @ColorInt int overlayColor, @FloatRange(from=0.0, to=1.0) float alpha) {
        // The overlay's own alpha is scaled by alpha and rounded before compositing over the
        // background; an opaque overlay with alpha 0.5 gets alpha round(127.5) = 128.
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(
                        overlayColor,
                        Math.round(alpha * Color.alpha(overlayColor))),
                backgroundColor);
    }

    /**
     * Subscribes through DependencyProvider's shared instance; the returned Disposable is how the
     * caller stops observing.
     */
    public static Disposable provideCache(ServiceProvider<BusEvent> provider) {
        return DependencyProvider.getInstance().observe(provider);
    }

    /**
     * Passes str with the constant 20 to j_2.m.
     */
    public static String truncateString(String str) {
        return j_2.m(str, 20);
    }
}
