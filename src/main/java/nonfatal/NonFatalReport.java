package nonfatal;

/**
 * A caught exception kept as a non-fatal report: its type, message, stack trace and the frame it
 * was raised at.
 */
public class NonFatalReport {
    public String exceptionType;
    public String message;
    public String stackTrace;
    public String className;
    public String fileName;
    public String methodName;
    public int lineNumber;
}
