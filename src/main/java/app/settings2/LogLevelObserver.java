/*
 * Reacts to changes in the logging level: null and other values are ignored, levels 1 and 2 are
 * only logged, and level 0 also runs a dispose action through a new ActionsOrchestrator.
 */
package app.settings2;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.actions.ActionsOrchestrator;
import app.actions.DisposeAction;
import app.legacy.LegacyMigrator;
import app.observers.IndexedObserver;

public class LogLevelObserver implements Observer<Integer> {
    @Override
    public void onChanged(Integer i) {
        if (i == null) {
            return;
        }
        switch (i) {
            case 1:
            case 2:
                Log.d("a", "logging level: " + i);
                break;
            case 0:
                Log.d("a", "logging level: " + i);
                ActionsOrchestrator orchestrator = ActionsOrchestrator.create();
                DisposeAction disposeAction = new DisposeAction(new IndexedObserver(new LegacyMigrator(6)));
                // The dispose action has to be in the orchestrator's list before execute runs, or
                // it is not run.
                orchestrator.actions.add(disposeAction);
                orchestrator.execute();
                break;
        }
    }
}
