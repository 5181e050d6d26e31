/*
 * Lets a caller ask whether something is ready through one boolean query.
 */
package app.order.create;

public interface Refreshable {
   boolean isReady();
}
