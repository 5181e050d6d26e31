/*
 * Callback that adds one onFinished notification to the FilterView contract.
 */
package app.callback2;

import filter.FilterView;

public interface FinishListener extends FilterView {
    void onFinished();
}
