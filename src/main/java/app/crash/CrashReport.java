/*
 * Captures an error as a status, code, message, creation time and optional printed stack trace,
 * and toString renders all of these as JSON through the shared Gson from GsonHolder.
 */
package app.crash;

import retrofit2.HttpException;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

import app.json.GsonHolder;

/**
 * Simple POJO serialized to JSON by toString
 */

public class CrashReport implements Serializable {

    public int status;
    public String code;
    public String message;
    public Date timestamp;
    public String stackTrace;

    public CrashReport(int status, String code, String message, Throwable throwable) {
        this.status = status;
        this.code = code;
        this.message = message;
        // The time is taken when the report is built, not when the throwable was thrown.
        timestamp = Calendar.getInstance().getTime();

        // With a null throwable, stackTrace stays null and is serialized as such.
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            stackTrace = sw.toString();
            // A throwable without a message keeps its printed trace exactly as printStackTrace
            // wrote it.
            if (throwable.getMessage() != null) {
                String exceptionName = throwable.getClass().getCanonicalName();
                // The separator must be the one printStackTrace used between lines, or the pattern
                // below finds no first frame and nothing is replaced.
                String lineSeparator = System.getProperty("line.separator");
                if (throwable instanceof HttpException) {
                    exceptionName += ": " + throwable.getMessage();
                }

                // '.*' stops at line breaks, so only the line before the first frame changes.
                // "a.B: text" becomes "a.B", unless an HttpException put the message back.
                stackTrace = stackTrace
                        .replaceFirst(".*" + lineSeparator + "\tat", exceptionName + lineSeparator + "\tat");
            }
        }
    }

    @Override public String toString() {
        // Serializes every public field, so the stack trace and timestamp appear in the JSON
        // alongside status, code and message.
        String json = GsonHolder.getGson().toJson(this);
        return json;
    }
}
