/*
 * Answers whether a survey with the given id exists: the result is true only when SessionTracker's
 * lookup returns a non-null Survey.
 */
package app.survey2;

import model.Survey;
import app.tasks.Task;

public class SurveyExistsTask implements Task {
    public final long surveyId;

    public SurveyExistsTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public Object run() {
        Survey survey = SessionTracker.getSurveyById(surveyId);
        return survey != null;
    }
}
