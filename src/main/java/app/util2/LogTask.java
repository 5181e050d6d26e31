/*
 * Runnable that carries one message and its format arguments to the logging thread. When it runs,
 * it formats them and writes the text at a level chosen by kind.
 */
package app.util2;

import app.utils.AnnouncementDao;

public final class LogTask implements Runnable {
    // Selects the log level and whether the line also goes to logcat.
    public final int kind;
    public final String tag;
    public final Object message;
    public final Object[] args;

    public LogTask(String tag, Object message, Object[] args, int kind) {
        this.kind = kind;
        // Every branch stores the same three fields, so kind affects only run.
        switch (kind) {
            case 1:
                this.tag = tag;
                this.message = message;
                this.args = args;
                return;
            case 2:
                this.tag = tag;
                this.message = message;
                this.args = args;
                return;
            case 3:
                this.tag = tag;
                this.message = message;
                this.args = args;
                return;
            default:
                this.tag = tag;
                this.message = message;
                this.args = args;
                return;
        }
    }

    @Override
    public final void run() {
        // Kind 0 writes level 6 to the database and logcat, 1 writes level 4 to the database, 2
        // writes level 3 to the database, and 3 writes level 5 to both. Any other kind writes
        // level 2 to the database.
        switch (this.kind) {
            case 0:
                String tag = this.tag;
                Object message = this.message;
                Object[] args = this.args;
                // The text is formatted separately for each sink, so formatMessage runs twice for
                // kinds 0 and 3, and the database write comes first.
                AppLogger.writeToDb(tag, AnnouncementDao.formatMessage(message, args), 6, null);
                AppLogger.writeLogcat(tag, AnnouncementDao.formatMessage(message, args), 6, null);
                return;
            case 1:
                AppLogger.writeToDb(this.tag, AnnouncementDao.formatMessage(this.message, this.args), 4, null);
                return;
            case 2:
                AppLogger.writeToDb(this.tag, AnnouncementDao.formatMessage(this.message, this.args), 3, null);
                return;
            case 3:
                String tag4 = this.tag;
                Object message4 = this.message;
                Object[] args4 = this.args;
                AppLogger.writeToDb(tag4, AnnouncementDao.formatMessage(message4, args4), 5, null);
                AppLogger.writeLogcat(tag4, AnnouncementDao.formatMessage(message4, args4), 5, null);
                return;
            default:
                AppLogger.writeToDb(this.tag, AnnouncementDao.formatMessage(this.message, this.args), 2, null);
                return;
        }
    }
}
