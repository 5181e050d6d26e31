/*
 * Handles a finished step load: it stores the list on the presenter, hides the progress indicator,
 * then shows the steps in the view.
 */
package ui.reprosteps;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import models.ReproStep;

public class StepsLoadCallback implements Consumer<ArrayList<ReproStep>> {
    public final StepsPresenter presenter;
    public final StepsView view;

    public StepsLoadCallback(StepsPresenter presenter, StepsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(ArrayList<ReproStep> reproSteps) {
        presenter.steps = reproSteps;
        view.hideProgress();
        view.showSteps(reproSteps);
    }
}
