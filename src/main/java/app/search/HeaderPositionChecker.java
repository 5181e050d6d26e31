/*
 * Lets the sticky header decoration ask an adapter whether a position holds a header.
 */
package app.search;

public interface HeaderPositionChecker {
    boolean isHeaderPosition(int position);
}
