/*
 * Defines what the step list screen must do: show and hide progress, show steps, and handle delete
 * and open requests from rows.
 */
package ui.reprosteps;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import views.BaseView;
import models.ReproStep;

public interface StepsView extends BaseView<Fragment> {
    void showProgress();

    void hideProgress();

    void showSteps(ArrayList<ReproStep> steps);

    void deleteStep(int adapterPosition, ReproStep step);

    void openStep(String title, String filePath);
}
