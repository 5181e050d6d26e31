/*
 * Filter-screen presenter type; it declares nothing beyond what FinishListener brings.
 */
package filter;

import app.callback2.FinishListener;

public interface FilterPresenter extends FinishListener {
}
