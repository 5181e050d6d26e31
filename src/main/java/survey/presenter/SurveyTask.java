/*
 * Runnable that, when run, passes its survey to the repository's asynchronous session-counter
 * update.
 */
package survey.presenter;

import app.survey2.SurveyRepository;

import model.Survey;

public class SurveyTask implements Runnable {
    public final Survey survey;

    public SurveyTask(Survey survey) {
        this.survey = survey;
    }

    @Override public void run() {
        SurveyRepository.updateSessionCounterAsync(survey);
    }
}
