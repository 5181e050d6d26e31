/*
 * Declares what a user configuration screen's view model must provide. Current state is read as
 * StateFlow streams, edits go through void calls, and saving is returned as a Flow.
 */
package app.customer.config;

import api.dto.CustomerAccessLevel;

import app.company2.Company;
import app.customer2.Contact;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import com.eltara.k.customer.add.config.UserConfigOption;

import kotlin.Unit;

import network.ViewState;

import site.model.Site;

import app.jobsite.view.ChipItem;

import java.util.List;
import java.util.Map;

/**
 * State and actions for editing a customer user's configuration. Screens observe the StateFlow streams
 * and push edits through the setters.
 */
public interface UserConfigViewModel {
    StateFlow<ViewState<List<Site>>> observeOrders();

    StateFlow<UserConfigOption> observeUserConfig();

    StateFlow<Map<String, ChipItem>> observeItems();

    /**
     * Takes a single chip change, whereas setItems replaces the whole keyed map and removeItem
     * drops one key.
     */
    void applyUpdate(ChipItem chipItem);

    void setItems(Map<String, ChipItem> items);

    void removeItem(String key);

    void resetState();

    void reloadData();

    void setUserConfig(UserConfigOption userConfigOption);

    Company findFilterItem(String key);

    boolean hasChanges();

    boolean isNameValid(String name);

    /**
     * Saving returns a Flow of ViewState, so the caller reads progress and outcome from its
     * emissions rather than from a return value.
     */
    Flow<ViewState<Unit>> saveUserConfigChanges(Contact customer, List<Site> orders,
                                                        List<Company> filters, CustomerAccessLevel level);
}
