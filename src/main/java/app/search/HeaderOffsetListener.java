/*
 * Lets a view holder take the sideways offset that it shifts its content by.
 */
package app.search;

public interface HeaderOffsetListener {
    void onOffsetChanged(int offset);
}
