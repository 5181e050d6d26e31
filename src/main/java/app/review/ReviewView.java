/*
 * View contract for ReviewPresenter. It shows the review or a two-answer choice dialog, and
 * receives the session after each answered step, next step or completed step.
 */
package app.review;

import androidx.fragment.app.Fragment;

import views.BaseView;

import model.Survey;

public interface ReviewView extends BaseView<Fragment> {

    void showReview(Survey session);

    void showChoiceDialog(String who, String text, String first, String second);

    void onPrimaryAnswered(Survey session);

    void onSecondaryAnswered(Survey session);

    void onNextStep(Survey session);

    void onStepCompleted(Survey session);

    void showRatingDialog(String positive, String def, String text, String positive2);
}
