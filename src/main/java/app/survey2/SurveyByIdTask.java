/*
 * Wraps SessionTracker.getSurveyById as a Task, so the lookup by id can be handed to an executor.
 */
package app.survey2;

import app.tasks.Task;

public class SurveyByIdTask implements Task {
    public final long surveyId;

    public SurveyByIdTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public Object run() {
        return SessionTracker.getSurveyById(surveyId);
    }
}
