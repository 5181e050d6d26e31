/*
 * View contract for a survey page fragment: it receives a survey and moves between questions.
 */
package app.survey.ui;

import androidx.fragment.app.Fragment;

import views.BaseView;

import model.Survey;

public interface SurveyPageView extends BaseView<Fragment> {
    void setSurvey(Survey survey);

    void showNextQuestion();

    void showPreviousQuestion();
}
