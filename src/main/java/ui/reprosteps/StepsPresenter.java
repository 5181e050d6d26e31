/*
 * Presenter for the step list: steps holds the last loaded list, and loadSubscription can hold the
 * Disposable of a load.
 */
package ui.reprosteps;

import java.util.ArrayList;

import app.presenter.BasePresenter;
import io.reactivex.disposables.Disposable;
import models.ReproStep;

public class StepsPresenter extends BasePresenter {

    public ArrayList<ReproStep> steps = new ArrayList<>();
    public Disposable loadSubscription;

    public StepsPresenter(StepsView view) {
        super(view);
    }
}
