package survey.presenter;

import context.ContextWrapper2;

import contract.BaseView;

/**
 * Views are used through a WeakReference held by SurveyPresenter.
 */
public interface SurveyView extends BaseView<ContextWrapper2> {
    void setDismissible(boolean isDismissible);

    /**
     * Shows the page identified by the given value, as computed by
     * {@link navigation.SurveyPageCalculator}.
     */
    void showPage(int targetFragment);
    /**
     * Takes the same calculated value as showPage.
     */
    void hidePage(int targetFragment);

    void setProgressVisible(boolean isProgressVisible);

}
