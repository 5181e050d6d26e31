/*
 * View contract driven by the presenter and cleanup task: tints chosen by position, and loading
 * visibility.
 */
package ui;

import androidx.fragment.app.Fragment;

import views.BaseView;

public interface AnnouncementView extends BaseView<Fragment> {
    void setNegativeTint(int position);

    void setPositiveTint(int position);

    void setLoadingVisible(boolean isLoading);
}
