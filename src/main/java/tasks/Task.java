package tasks;

/**
 * One call of the bug-reporting SDK's public API, run once the SDK is checked to be built and
 * enabled (see apichecker.ApiChecker).
 */
public interface Task {
    void run() throws Exception;
}
