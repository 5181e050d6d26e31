/*
 * Single-method callback through which a failure is handed over as an Exception.
 */
package app.callback;

public interface ErrorListener {
	void onError(Exception e);
}
