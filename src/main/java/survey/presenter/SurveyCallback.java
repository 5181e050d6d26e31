package survey.presenter;

import model.Survey;

/**
 * Callback interface for survey-related events.
 */
public interface SurveyCallback {

    /**
     * Called when a page is selected in the survey.
     *
     * @param pageNumber The page number that is selected.
     */
    void onPageSelected(int pageNumber);

    /**
     * Called when a survey is shown.
     *
     * @param survey The shown survey.
     */
    void onSurveyShown(Survey survey);

    /**
     * Called when a survey is dismissed.
     *
     * @param survey The dismissed survey.
     */
    void onSurveyDismissed(Survey survey);
}
