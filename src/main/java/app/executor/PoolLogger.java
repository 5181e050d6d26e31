/*
 * Callback that receives log message strings; implementers decide where they go.
 */
package app.executor;

public interface PoolLogger {

    public void log(String message);

}
