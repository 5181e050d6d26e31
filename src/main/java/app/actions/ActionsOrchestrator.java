/*
 * Runs a batch of actions in two stages: every action in actions runs synchronously on the calling
 * thread, then one task is submitted to the executor that runs pendingActions. Both stages go
 * through runAction, so an exception from one action is caught and the remaining actions still
 * run.
 */
package app.actions;

import app.executor.AppExecutors;
import app.executor.SafeRunnable;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ActionsOrchestrator {

  private static final String LOG_TAG = "ActionsOrchestrator";

  public final List<Action> actions;
  public final List<Action> pendingActions;
  public final Executor executor;

  public ActionsOrchestrator(final Executor executor) {
    this.executor = executor;
    this.actions = new ArrayList<>();
    this.pendingActions = new ArrayList<>();
  }

  public void runAll() {
    for(Action action : actions) {
      runAction(action);
    }

    // The pending stage is queued only after every direct action has returned, so pending actions
    // run after them on the executor's thread.
    executor.execute(new SafeRunnable(new OrchestratorTask(this)));
  }

  public final void runAction(Action action) {
    Logger2.debug(LOG_TAG, "runAction");
    try {
      action.run();
    } catch (Exception e) {
      // An exception whose message is null is swallowed without any log entry.
      if(e.getMessage() != null)
        Logger2.error(LOG_TAG, e.getMessage(), e);
    }
  }

  /**
   * Uses the shared background executor, so pending actions never run on the caller's thread.
   */
  public static ActionsOrchestrator create() {
    return new ActionsOrchestrator(AppExecutors.getInstance().backgroundExecutor);
  }
}
