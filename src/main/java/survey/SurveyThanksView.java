/*
 * View contract for the thanks screen covering string lookup and loading and error display.
 */
package survey;

import androidx.fragment.app.Fragment;

import views.BaseView;

public interface SurveyThanksView extends BaseView<Fragment> {

    String getString(int resId);

    void showLoading();

    void showError();
}
