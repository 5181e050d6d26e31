/*
 * Fragment-based view that a presenter drives through progress and error display calls.
 */
package app.ui.events;

import androidx.fragment.app.Fragment;

import views.BaseView;

public interface ViewContract extends BaseView<Fragment> {

    void showProgress();

    void hideProgress();

    void showError();

}
