/*
 * Presenter callbacks for a user configuration screen: turning loading on and off and showing one
 * configuration option, on top of FilterView.
 */
package app.customer.config;

import com.eltara.k.customer.add.config.UserConfigOption;

import filter.FilterView;

public interface UserConfigPresenterContract extends FilterView {
    void showLoading();

    void hideLoading();

    void showUserConfig(UserConfigOption userConfigOption);
}
