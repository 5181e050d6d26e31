package views;

/**
 * View side of a presenter contract: the presenter reaches the screen hosting the view (a
 * Fragment, a wrapper context) through getViewContext().
 */
public interface BaseView<V> {

    V getViewContext();
}
