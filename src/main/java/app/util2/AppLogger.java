/*
 * Sends log messages to a single background looper, then on to logcat and a database log. The
 * public entry points wrap each message in a LogTask or LogThrowableTask and post it to the
 * looper, which is created on first use. Each task formats its text and calls writeToDb, and for
 * some levels writeLogcat too. Both writers split text longer than 3000 characters into chunks.
 * They map level 2 to verbose, 3 to debug, 4 to info, 5 to warn and every other value to error.
 * writeLogcat goes through android.util.Log, while writeToDb builds a CrashReport and hands it to
 * a named executor or to ErrorLogger.
 */
package app.util2;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.crash.CrashReport;
import app.executor.AppExecutors;
import app.logging.DebugLogTask;
import app.logging.ErrorLogger;
import app.logging.InfoLogTask;
import app.logging.VerboseLogTask;
import app.logging.WarnLogTask;
import app.utils.AnnouncementDao;

public class AppLogger {
    /**
     * Shared by every caller. It stays null until the first post creates it, and it is never reset
     * afterwards.
     */
    public static Handler loggingHandler;

    /**
     * The task kinds decide the sinks. Kind 2 writes level 3 to the database only, kind 0 writes
     * level 6 to both sinks, kind 1 writes level 4 to the database only, and kind 3 writes level 5
     * to both.
     */
    public static void debug(String tag, Object message, Object... args) {
        post(new LogTask(tag, message, args, 2));
    }

    public static void error(String tag, Object message, Object... args) {
        post(new LogTask(tag, message, args, 0));
    }

    /**
     * Throwable task kind 0 writes level 6 to the database and logcat, with the throwable
     * attached.
     */
    public static void errorWithThrowable(String tag, Throwable throwable, Object... args) {
        post(new LogThrowableTask(tag, args, throwable, 0));
    }

    public static void info(String tag, Object message, Object... args) {
        post(new LogTask(tag, message, args, 1));
    }

    public static void logLine(String tag, String message, int level) {
        writeLogcat(tag, message, level, null);
    }

    public static void writeLogcat(String tag, String message, int level, Throwable throwable) {
        // Example: 7000 characters are logged as two 3000-character chunks and then the last 1000.
        // The chunks carry no throwable, so the stack trace is logged once afterwards through the
        // recursive call with an empty message.
        if (message.length() > 3000) {
            while (message.length() > 3000) {
                logLine(tag, message.substring(0, 3000), level);
                message = message.substring(3000);
            }
            if (message.length() > 0) {
                logLine(tag, message, level);
            }
            if (throwable != null) {
                // An empty message passes the length check and reaches the Log call with the
                // throwable attached.
                writeLogcat(tag, "", level, throwable);
                return;
            }
            return;
        }
        String line = AnnouncementDao.logPrefix() + ": " + message;
        try {
            // Level 6, as used by the error tasks, falls through to Log.e, just like any value
            // other than 2 to 5.
            if (level == 2) {
                Log.v(AnnouncementDao.buildTag("ACME", tag), line, throwable);
            } else if (level == 3) {
                Log.d(AnnouncementDao.buildTag("ACME", tag), line, throwable);
            } else if (level == 4) {
                Log.i(AnnouncementDao.buildTag("ACME", tag), line, throwable);
            } else if (level != 5) {
                Log.e(AnnouncementDao.buildTag("ACME", tag), line, throwable);
            } else {
                Log.w(AnnouncementDao.buildTag("ACME", tag), line, throwable);
            }
        } catch (Exception e) {
            // In local unit tests android.util.Log is not mocked, so fall back to stdout.
            if ((e instanceof RuntimeException) && e.getMessage().contains("in android.util.Log not mocked. See http://g.co/androidstudio/not-mocked for details.")) {
                System.out.println(AnnouncementDao.buildTag("ACME", tag) + line);
                if (throwable != null) {
                    throwable.printStackTrace(System.out);
                }
            }
        }
    }

    public static void logLineToDb(String tag, String message, int level) {
        writeToDb(tag, message, level, null);
    }

    public static void writeToDb(String tag, String message, int level, Throwable throwable) {
        if (message.length() > 3000) {
            while (message.length() > 3000) {
                logLineToDb(tag, message.substring(0, 3000), level);
                message = message.substring(3000);
            }
            if (message.length() > 0) {
                logLineToDb(tag, message, level);
            }
            if (throwable != null) {
                writeToDb(tag, "", level, throwable);
                return;
            }
            return;
        }
        String line = AnnouncementDao.logPrefix() + ": " + message;
        // The CrashReport's toString text is what every branch stores.
        CrashReport crashReport = new CrashReport(level, AnnouncementDao.buildTag("ACME", tag), line, throwable);
        // An IllegalStateException thrown while dispatching is caught and dropped, so it never
        // reaches the logging thread.
        try {
            if (level == 2) {
                String report = crashReport.toString();
                AppExecutors.forName("Database-Logging").execute(new VerboseLogTask(report));
            } else if (level == 3) {
                String report = crashReport.toString();
                AppExecutors.forName("Database-Logging").execute(new DebugLogTask(report));
            } else if (level == 4) {
                String report = crashReport.toString();
                AppExecutors.forName("Database-Logging").execute(new InfoLogTask(report));
            } else if (level != 5) {
                // Error-level reports go to ErrorLogger on the calling thread, not through the
                // Database-Logging executor.
                ErrorLogger.log(crashReport.toString());
            } else {
                String report = crashReport.toString();
                AppExecutors.forName("Database-Logging").execute(new WarnLogTask(report));
            }
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Synchronized so that two first calls at the same moment can't each start a HandlerThread.
     * Tasks then run one at a time, in the order they were posted.
     */
    public static synchronized void post(Runnable runnable) {
        if (loggingHandler == null) {
            HandlerThread handlerThread = new HandlerThread("LoggingThread");
            handlerThread.start();
            loggingHandler = new Handler(handlerThread.getLooper());
        }
        loggingHandler.post(runnable);
    }

    public static void warn(String tag, Object message, Object... args) {
        post(new LogTask(tag, message, args, 3));
    }

    public static void warnWithThrowable(String tag, Throwable throwable, Object... args) {
        // Throwable task kind 1 writes level 5 to the database and logcat.
        post(new LogThrowableTask(tag, args, throwable, 1));
    }
}
