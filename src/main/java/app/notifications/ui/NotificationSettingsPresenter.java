/*
 * Links the settings list to the view model. The constructor starts observing the row list for the
 * owner's lifecycle. As the list's ViewBinder, bindViews turns a row's opt-in value into a copy of
 * NotificationSettings with a single flag changed, and stores it through setState. It then checks
 * permission and channel state and asks the fragment to show a go-to-settings dialog when either
 * is off. Rows with no opt-in, or a null current state, change nothing.
 */
package app.notifications.ui;

import android.view.View;

import adapters.ViewBinder;
import app.activity.NotificationSettingsListObserver;
import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;
import app.notifications2.NotificationOptIn;
import app.notifications2.NotificationSettingsRow;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.customer.R;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsPresenter implements ViewBinder<NotificationSettingsRow> {

    /**
     * This is the lifecycle owner for observing and, once cast, the fragment that shows dialogs,
     * so dialogs need the owner to be a NotificationSettingsFragment.
     */
    public final NotificationSettingsOwner view;
    public final NotificationSettingsViewModel viewModel;

    public NotificationSettingsPresenter(NotificationSettingsOwner view, NotificationSettingsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.viewModel = viewModel;
        // Observing starts in the constructor, so the view model's LiveData must exist before the
        // presenter is built.
        viewModel.getItems().observe(view, new NotificationSettingsListObserver(this));
    }

    @Override
    public void bindViews(NotificationSettingsRow notificationSettingsRow, View[] viewArr) {
        Intrinsics.checkNotNullParameter(notificationSettingsRow, "item");
        Intrinsics.checkNotNullParameter(viewArr, "sharedTransitionViews");
        NotificationOptIn optInData = notificationSettingsRow.getOptIn();
        if (optInData == null) {
            return;
        }

        NotificationSettings settings = viewModel.getState();
        if (settings == null) {
            return;
        }

        // copy$default takes a bitmask of the arguments to keep from the original. For
        // NotificationSettings, bit 1 is the dispatch-sound flag, bit 2 is listedOrders and bit 4
        // is unlistedOrders. Mask 6 keeps both order groups and replaces only the flag.
        if (optInData instanceof NotificationOptIn.DistinctiveSoundDispatchOptIn) {
            settings = NotificationSettings.copy$default(settings, optInData.isOptedIn(), null, null, 6);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersShowNotificationsOptIn) {
            // Mask 5 replaces only listedOrders. Inside it, mask 14 (2+4+8) keeps everything
            // except the first order flag, which takes the opt-in value.
            settings = NotificationSettings.copy$default(settings, false,
                    OrderNotificationSettings.copy$default(settings.listedOrders, optInData.isOptedIn(),
                            false, false, null, 14),
                    null, 5);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersNewOrderOptIn) {
            // Mask 13 (1+4+8) replaces only the second order flag.
            settings = NotificationSettings.copy$default(settings, false,
                    OrderNotificationSettings.copy$default(settings.listedOrders, false, optInData.isOptedIn(),
                    false, null, 13),
                    null, 5);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersOrderUpdateOptIn) {
            // Mask 11 (1+2+8) replaces only the third order flag.
            settings = NotificationSettings.copy$default(settings, false,
                    OrderNotificationSettings.copy$default(settings.listedOrders, false, false,
                    optInData.isOptedIn(), null, 11), null, 5);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersTruckEnRouteShowNotificationsOptIn) {
            // Mask 7 replaces only truckEnRoute, and mask 6 inside it replaces only its first
            // flag.
            settings = NotificationSettings.copy$default(settings, false, OrderNotificationSettings
                    .copy$default(settings.listedOrders, false, false, false,
                    TruckEnRouteNotificationSettings.copy$default(settings.listedOrders.truckEnRoute,
                    optInData.isOptedIn(), false, false, 6), 7), null, 5);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersTruckEnRouteFirstTruckOptIn) {
            // Mask 1 replaces the second and third truck flags together, always with opposite
            // values. Opting in gives (true, false) and opting out gives (false, true), so exactly
            // one of the two is on.
            settings = NotificationSettings.copy$default(settings, false, OrderNotificationSettings
                    .copy$default(settings.listedOrders, false, false, false,
                    TruckEnRouteNotificationSettings.copy$default(settings.listedOrders.truckEnRoute, false,
                    optInData.isOptedIn(), !optInData.isOptedIn(), 1), 7), null, 5);
        } else if (optInData instanceof NotificationOptIn.ListedOrdersTruckEnRouteEveryTruckOptIn) {
            // This mirrors the first-truck case with the values swapped: opting in gives (false,
            // true).
            OrderNotificationSettings listedOrders = settings.listedOrders;
            TruckEnRouteNotificationSettings truckEnRoute = listedOrders.truckEnRoute;
            boolean optedIn = optInData.isOptedIn();
            settings = NotificationSettings.copy$default(settings, false, OrderNotificationSettings
                    .copy$default(listedOrders, false, false, false,
                    TruckEnRouteNotificationSettings.copy$default(truckEnRoute, false,
                    !optInData.isOptedIn(), optedIn, 1), 7), null, 5);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersShowNotificationsOptIn) {
            // The unlisted cases repeat the listed ones with mask 3 (1+2), which keeps the
            // dispatch flag and listedOrders and replaces only unlistedOrders.
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(settings.unlistedOrders,
                    optInData.isOptedIn(), false, false, null, 14), 3);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersNewOrderOptIn) {
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(settings.unlistedOrders, false,
                    optInData.isOptedIn(), false, null, 13), 3);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersOrderUpdateOptIn) {
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(settings.unlistedOrders, false, false,
                    optInData.isOptedIn(), null, 11), 3);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersTruckEnRouteShowNotificationsOptIn) {
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(settings.unlistedOrders, false, false,
                    false, TruckEnRouteNotificationSettings.copy$default(settings.unlistedOrders.truckEnRoute,
                    optInData.isOptedIn(), false, false, 6), 7), 3);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersTruckEnRouteFirstTruckOptIn) {
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(settings.unlistedOrders, false, false,
                    false, TruckEnRouteNotificationSettings.copy$default(settings.unlistedOrders.truckEnRoute, false,
                    optInData.isOptedIn(), !optInData.isOptedIn(), 1), 7), 3);
        } else if (optInData instanceof NotificationOptIn.UnlistedOrdersTruckEnRouteEveryTruckOptIn) {
            OrderNotificationSettings unlistedOrders = settings.unlistedOrders;
            TruckEnRouteNotificationSettings truckEnRoute = unlistedOrders.truckEnRoute;
            boolean optedIn = optInData.isOptedIn();
            settings = NotificationSettings.copy$default(settings, false, null,
                    OrderNotificationSettings.copy$default(unlistedOrders, false, false, false,
                    TruckEnRouteNotificationSettings.copy$default(truckEnRoute, false,
                    !optInData.isOptedIn(), optedIn, 1), 7), 3);
        } else {
            // This is reached only for an opt-in subtype not handled above.
            throw new NoWhenBranchMatchedException();
        }
        // The new state is stored before the checks, so it is saved whether or not a dialog
        // follows.
        viewModel.setState(settings);
        // The permission check comes first, and channels are checked only when permission is
        // granted, so at most one dialog appears per toggle.
        if (!viewModel.arePermissionsGranted()) {
            ((NotificationSettingsFragment) view).showDialog(R.string.kMapp_appNotificationPermissionSettingsDialog_androidTitle,
                    R.string.kMapp_appNotificationPermissionDialog_androidTextGoToSettings,
                    R.string.common_dialog_button_settings);
        } else {
            if (viewModel.areChannelsEnabled()) {
                return;
            }
            ((NotificationSettingsFragment) view).showDialog(R.string.kMapp_appNotificationPermissionChannelDialog_androidTitle,
                    R.string.kMapp_appNotificationPermissionDialog_androidTextGoToChannel,
                    R.string.common_dialog_button_settings);
        }
    }
}
