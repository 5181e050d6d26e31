package app.executor;

/**
 * Writes a stack trace as text: the exception's name on the first line, then one "\tat frame" line
 * per element.
 */
public final class StackTraceFormatter {

    private StackTraceFormatter() {
    }

    public static String format(StackTraceElement[] stackTrace, String exceptionName) {
        StringBuilder builder = new StringBuilder();
        if (exceptionName != null) {
            builder.append(exceptionName);
        }
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                builder.append('\n').append("\tat ").append(element);
            }
        }
        return builder.toString();
    }
}
