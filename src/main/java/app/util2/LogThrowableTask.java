/*
 * Runnable that carries a throwable and its arguments to the logging thread. When it runs, it
 * formats the arguments into the message and writes it with the throwable attached.
 */
package app.util2;

import app.utils.AnnouncementDao;

public final class LogThrowableTask implements Runnable {
    // Selects the log level and whether the line also goes to logcat.
    public final int kind;
    public final String tag;
    public final Object[] args;
    public final Throwable throwable;

    public LogThrowableTask(String tag, Object[] args, Throwable throwable, int kind) {
        this.kind = kind;
        // Both branches store the same fields, so kind affects only run.
        switch (kind) {
            case 1:
                this.tag = tag;
                this.args = args;
                this.throwable = throwable;
                return;
            default:
                this.tag = tag;
                this.args = args;
                this.throwable = throwable;
                return;
        }
    }

    @Override
    public final void run() {
        // Kind 0 writes level 6 and kind 1 writes level 5, each to the database and logcat. Any
        // other kind writes level 3 to the database only.
        switch (this.kind) {
            case 0:
                String tag = this.tag;
                Object[] args = this.args;
                Throwable throwable = this.throwable;
                // If the formatted text is longer than 3000 characters, each writer logs the
                // throwable once, after all the chunks.
                AppLogger.writeToDb(tag, AnnouncementDao.formatArgs(args), 6, throwable);
                AppLogger.writeLogcat(tag, AnnouncementDao.formatArgs(args), 6, throwable);
                return;
            case 1:
                String tag2 = this.tag;
                Object[] args2 = this.args;
                Throwable throwable2 = this.throwable;
                AppLogger.writeToDb(tag2, AnnouncementDao.formatArgs(args2), 5, throwable2);
                AppLogger.writeLogcat(tag2, AnnouncementDao.formatArgs(args2), 5, throwable2);
                return;
            default:
                String tag3 = this.tag;
                Object[] args3 = this.args;
                Throwable throwable3 = this.throwable;
                AppLogger.writeToDb(tag3, AnnouncementDao.formatArgs(args3), 3, throwable3);
                return;
        }
    }
}
