/*
 * Error codes Gson can map by name from the "code" key.
 */
package app.bulkorder.error;

public enum BulkOrderLoadingErrorCode {
  MISSING_SELECTED_SITES
}
