/*
 * Static helpers with no shared state. They cover plane geometry on PointF values, reads, updates
 * and deletes on anrs_table through DatabaseManager, and a three-state byte code for nullable
 * Booleans. They also handle cursor column lookups that retry with backquoted names, string
 * formatting and joining, and view background coloring. Each ANR helper opens the database itself.
 * deleteAnr and updateAnr wrap their single statement in a transaction.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.Instabug;



import app.logging.Logger2;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MiscUtils {

    /**
     * Gives the distance from pointF3 to the infinite line through pointF and pointF2: the cross
     * product of the two offsets from pointF, divided by the length from pointF to pointF2. For
     * the line (0,0)-(4,0) and the point (1,3), the cross product is 4*3-0*1=12 and the length is
     * 4, giving 3. If pointF equals pointF2, the result is 0/0, which is NaN.
     */
    public static double pointLineDistance(PointF pointF, PointF pointF2, PointF pointF3) {
        double[] resultPoint = new double[]{pointF.x, pointF.y};
        double[] resultPoint2 = new double[]{pointF2.x, pointF2.y};
        double[] resultPoint3 = new double[]{pointF3.x, pointF3.y};
        double[] resultPoint4 = new double[2];
        double[] resultPoint5 = new double[2];
        resultPoint4[0] = resultPoint2[0] - resultPoint[0];
        resultPoint4[1] = resultPoint2[1] - resultPoint[1];
        resultPoint5[0] = resultPoint3[0] - resultPoint[0];
        resultPoint5[1] = resultPoint3[1] - resultPoint[1];
        return Math.abs(((resultPoint4[0] * resultPoint5[1]) - (resultPoint4[1] * resultPoint5[0])) / Math.sqrt(((resultPoint[0] - resultPoint2[0]) * (resultPoint[0] - resultPoint2[0])) + ((resultPoint[1] - resultPoint2[1]) * (resultPoint[1] - resultPoint2[1]))));
    }

    /**
     * Returns the direction in degrees of the vector from (f3,f4) to (f,f2), in the range -180 to
     * 180; from (0,0) to (1,1) it gives 45.
     */
    public static float angleBetween(float f, float f2, float f3, float f4) {
        return (float) Math.toDegrees(Math.atan2(f2 - f4, f - f3));
    }

    /**
     * Rotates pointF in place by f3 degrees around (f,f2) and returns that same instance; (1,0)
     * turned 90 degrees around the origin becomes about (0,1).
     */
    public static PointF rotatePoint(float f, float f2, float f3, PointF pointF) {
        double radians = (f3 * Math.PI) / ((double) 180);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double d = (double) (pointF.x - f);
        double d2 = (double) (pointF.y - f2);
        pointF.x = (((float) ((d * cos) - (d2 * sin))) + f);
        pointF.y = (((float) ((d * sin) + (d2 * cos))) + f2);
        return pointF;
    }

    /**
     * Writes into a new PointF, so the pointF passed in is left unchanged.
     */
    public static PointF polarToPoint(float f, float f2, PointF pointF) {
        PointF pointF2 = new PointF();
        setPolarPoint(f, f2, pointF, pointF2);
        return pointF2;
    }

    public static PointF midpoint(PointF pointF, PointF pointF2) {
        PointF pointF3 = new PointF();
        pointF3.x = (pointF.x + pointF2.x) / 2.0f;
        pointF3.y = (pointF.y + pointF2.y) / 2.0f;
        return pointF3;
    }

    /**
     * Returns an empty list when Instabug.getApplicationContext() is null. Any failure during the query is logged and the
     * states read so far are returned, so the list may be partial.
     */
    public static List<String> getAnrStates() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (Instabug.getApplicationContext() != null) {
            Cursor cursor = null;
            try {
                cursor = DatabaseManager.getInstance().openDatabase().query("anrs_table", new String[]{"state"}, null, null, null, null, null);
                // If moveToFirst returns false the table has no rows, and the empty list is
                // returned.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        arrayList.add(cursor.getString(cursor.getColumnIndex("state")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger2.logError("AnrReportsDbHelper", "Error while getting ANRs state files");
            } finally {
                // Runs whether the query and reads succeed or throw, so the cursor is closed
                // either way.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    /**
     * Writes into pointF2 the point at radius f and angle f2 degrees from pointF; radius 2 at 90
     * degrees from (1,1) gives about (1,3).
     */
    public static void setPolarPoint(float f, float f2, PointF pointF, PointF pointF2) {
        double d = ((double) f2) * Math.PI;
        double d2 = (double) 180;
        pointF2.x = (pointF.x + ((float) (Math.cos(d / d2) * ((double) f))));
        pointF2.y = (pointF.y + ((float) (Math.sin(d / d2) * ((double) f))));
    }

    public static void drawLine(Canvas canvas, PointF pointF, PointF pointF2, Paint paint) {
        canvas.drawLine(pointF.x, pointF.y, pointF2.x, pointF2.y, paint);
    }

    /**
     * Encodes a nullable Boolean as null -1, false 0 and true 1; byteToBoolean reverses this.
     */
    public static byte booleanToByte(Boolean bool) {
        byte b = 0;
        if (bool == null) {
            return -1;
        }
        if (bool.booleanValue()) {
            b = 1;
        }
        return b;
    }

    /**
     * Any byte other than 0 or 1, including the -1 that booleanToByte writes for null, maps back
     * to null.
     */
    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        }
        if (b == 1) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * Any Throwable thrown by close is logged under the closeable's class name and is not rethrown
     * to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Throwable th) {
            Logger2.exception("ClosableUtils", "Failed to close " + closeable.getClass().getSimpleName(), th);
        }
    }

    public static void deleteAnr(String str) {
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        String[] strArr = {str};
        // database.setTransactionSuccessful() is reached only when the delete returns without
        // throwing, while database.endTransaction() runs in the finally either way.
        database.beginTransaction();
        try {
            // Deletes the rows whose anr_id equals str; str is bound as a query argument and is
            // not placed into the SQL text.
            database.delete("anrs_table", "anr_id=? ", strArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }
    }

    public static void updateAnr(String str, ContentValues contentValues) {
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        String[] strArr = {str};
        database.beginTransaction();
        try {
            // As in deleteAnr, setTransactionSuccessful is reached only if the update returns, and
            // endTransaction runs either way.
            database.update("anrs_table", contentValues, "anr_id=? ", strArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }
    }

    /**
     * Tries the plain name, then the same name in backquotes, such as `order` after order; the
     * result is -1 if neither exists.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return columnIndex < 0 ? cursor.getColumnIndex("`" + columnName + "`") : columnIndex;
    }

    public static int getColumnIndexOrThrowSafe(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        // When neither the plain nor the backquoted name exists, getColumnIndexOrThrow throws
        // IllegalArgumentException.
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    // Sums the element hash codes; ~~ keeps the int overflow explicit.
    public static int computeSetHash(Set<?> keys) {
        int hash = 0;
        for (Object key : keys) {
            // Null elements add 0, and an empty set gives 0. Because addition wraps and commutes,
            // the result does not depend on iteration order.
            hash = ~~(hash + (key != null ? key.hashCode() : 0));
        }
        return hash;
    }


    /**
     * Returns false when Instabug.getApplicationContext() holds no context or no accessibility service is available.
     */
    public static boolean isAccessibilityEnabled() {
        Context context = Instabug.getApplicationContext();
        if (context != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null) {
                return accessibilityManager.isEnabled();
            }
        }
        return false;
    }

    /**
     * Replaces each %s with the next argument, in order. Arguments are first turned into strings
     * in place, so the caller's array is changed. An argument whose toString throws becomes a
     * marker naming its class, identity hash and exception. A null template becomes "null".
     */
    public static String lenientFormat(String template, Object... args) {
        String str = String.valueOf(template);
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            try {
                obj = String.valueOf(obj);
            } catch (Exception e) {
                String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + str2, e);
                obj = "<" + str2 + " threw " + e.getClass().getName() + ">";
            }
            args[i] = obj;
        }
        // The capacity is only an estimate of 16 characters per argument; the builder grows beyond
        // it if needed.
        StringBuilder stringBuilder = new StringBuilder((args.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        while (i2 < args.length) {
            int indexOf = str.indexOf("%s", i3);
            // Once no %s remains, the loop stops; any %s beyond the number of arguments stays in
            // the text as written.
            if (indexOf == -1) {
                break;
            }
            stringBuilder.append(str, i3, indexOf);
            stringBuilder.append(args[i2]);
            i3 = indexOf + 2;
            i2++;
        }
        stringBuilder.append(str, i3, str.length());
        // Leftover arguments are appended in brackets, so ("a %s b", 1, 2) gives "a 1 b [2]".
        if (i2 < args.length) {
            stringBuilder.append(" [");
            int i4 = i2 + 1;
            stringBuilder.append(args[i2]);
            while (i4 < args.length) {
                stringBuilder.append(", ");
                stringBuilder.append(args[i4]);
                i4++;
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
    // Interleaves two strings; the first may be at most one character longer
    public static String interleave(String first, String second)
    {
        // Only a length difference of 0 or 1 passes; for example, ("abc","de") gives "adbec",
        // while ("ab","abc") throws.
        int lenDiff = first.length() - second.length();
        if (lenDiff < 0 || lenDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // The guard skips the last step when first is one character longer.
            if (second.length() > i)
                sb.append(second.charAt(i));
        }
        return sb.toString();
    }

    /**
     * first must be non-null because its length is read; a null second is printed as "null", and
     * String.valueOf sizes the builder for that.
     */
    public static String joinWithColon(String first, String second) {
        int length = first.length();
        String valueOf = String.valueOf(second);
        StringBuilder sb = new StringBuilder(length + 1 + valueOf.length());
        return sb.append(first).append(":").append(second).toString();
    }

    /**
     * Uses the same null rules as joinWithColon: firstPart must be non-null, while null second or
     * third parts appear as "null".
     */
    public static String joinThreeWithColon(String firstPart, String secondPart, String thirdPart) {
        int firstLength = firstPart.length();
        String str = String.valueOf(secondPart);
        int secondLength = str.length();
        String str2 = String.valueOf(thirdPart);
        StringBuilder sb = new StringBuilder(firstLength + 2 + secondLength + str2.length());
        sb.append(firstPart).append(":").append(secondPart).append(":");
        sb.append(thirdPart);
        return sb.toString();
    }

    public static String mapLookup(String str, String[] objArr, String[] objArr2) {
        // Treats the arrays as parallel keys and values and scans only the shorter length, so keys
        // {"a","b"} with values {"1"} never match "b".
        int min = Math.min(objArr.length, objArr2.length);
        for (int i = 0; i < min; i++) {
            Object obj = objArr[i];
            // A null str matches a null key; otherwise equals is used. The value at the first
            // matching index is returned, or null if none matches.
            if (!(str == null && obj == null) && (str == null || !str.equals(obj))) {
                continue;
            } else {
                return objArr2[i];
            }
        }
        return null;
    }

    public static void setViewBackgroundColor(View view, int i) {
        if (view != null) {
            Drawable background = view.getBackground();
            // A null view, a null background or any other drawable type leaves the view unchanged.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(i);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(i);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(i);
            }
        }
    }
}
