/*
 * Runs the orchestrator's pending actions in list order through runAction, so one failing action
 * does not stop the rest.
 */
package app.actions;

public class OrchestratorTask implements Runnable {

  public final ActionsOrchestrator orchestrator;

  public OrchestratorTask(final ActionsOrchestrator orchestrator) {
    this.orchestrator = orchestrator;
  }

  @Override public void run() {
    for(Action action : orchestrator.pendingActions) {
      orchestrator.runAction(action);
    }
  }
}
