/*
 * Passes its node to IndexedObserver.index when prepareNode is called, then returns that same
 * node.
 */
package app.ui;

import tasks.ResultTask;

public class ViewInfoProvider implements ResultTask {

    public final ViewInfo node;

    public ViewInfoProvider(ViewInfo node) {
        this.node = node;
    }

    @Override
    public Object prepareNode() {
        IndexedObserver.index(node);

        return node;
    }
}
