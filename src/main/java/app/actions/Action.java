package app.actions;

/**
 * One unit of work for the ActionsOrchestrator. run may throw; the orchestrator catches and logs
 * the exception and goes on with the next action.
 */
public interface Action {
    void run() throws Exception;
}
