/*
 * Thanks-screen presenter that only hands its view to the base presenter.
 */
package survey;

import app.presenter.BasePresenter;

public class SurveyThanksPresenter extends BasePresenter {
    public SurveyThanksPresenter(SurveyThanksView view) {
        super(view);
    }
}
