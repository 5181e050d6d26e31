package ui;

import host.ViewContext;

import mvp.BaseView;

/**
 * Positions passed to the tint methods are computed by the presenter from the fragment manager.
 */
public interface AnnouncementView extends BaseView<ViewContext> {
    void setNegativeTint(int position);

    void setPositiveTint(int position);

    void setLoadingVisible(boolean isLoading);
}
