/*
 * Runnable that first requires owner.q to be non-null. It then builds an orchestrator holding a
 * single DisposeAction, which wraps an IndexedObserver over a LegacyMigrator, and runs it.
 */
package app.instabug.tasks;

import app.actions.ActionsOrchestrator;
import app.actions.DisposeAction;
import app.legacy.LegacyMigrator;
import com.instabug.library.r_2;
import observer.IndexedObserver;

import java.util.Objects;

public class SchedulerStartTask implements Runnable {
    public final r_2 owner;

    public SchedulerStartTask(r_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // A null owner.q throws here, before any action is created or run.
        Objects.requireNonNull(owner.q);

        ActionsOrchestrator orchestrator = ActionsOrchestrator.create();
        DisposeAction dAction = new DisposeAction(new IndexedObserver(new LegacyMigrator(6)));

        orchestrator.actions.add(dAction);

        // Perform the actions
        orchestrator.runAll();
    }
}
