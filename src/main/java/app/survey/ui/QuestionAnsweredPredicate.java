/*
 * Presenter for a SurveyPageView whose isQuestionAnswered reports whether a chosen question of the
 * given survey has a non-empty answer.
 */
package app.survey.ui;

import android.text.TextUtils;

import app.presenter.BasePresenter;

import model.Survey;

import reporting.ErrorReporter;

public class QuestionAnsweredPredicate extends BasePresenter {
    public Survey survey;

    public QuestionAnsweredPredicate(SurveyPageView surveyPageView, Survey survey) {
        super(surveyPageView);
        this.survey = survey;
    }

    public boolean isQuestionAnswered(Survey survey, int index) {
        int questionIndex = index;
        // Surveys of type 2 always check a fixed question
        if (survey.type == 2) {
            // Example: a type-2 survey checks index 1 when usesSecondQuestion is true and index 2
            // otherwise, ignoring the index argument.
            questionIndex = 1;
            if (!survey.usesSecondQuestion) {
                questionIndex = 2;
            }
        }
        if (questionIndex >= survey.questions.size()) {
            return false;
        }
        // A negative index passes the size check but makes get throw; the exception is reported
        // and the question is treated as unanswered.
        try {
            return !TextUtils.isEmpty(survey.questions.get(questionIndex).answer);
        } catch (Exception e) {
            ErrorReporter.report(e, "Error while getting question from survey questions list");
            return false;
        }
    }
}
