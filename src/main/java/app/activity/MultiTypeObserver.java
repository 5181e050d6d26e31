package app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.common.share.ShareQrCodeFragment;
import com.eltara.k.common.socket.SocketService;
import com.eltara.k.customer.R;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import com.eltara.k.customer.registration.email.EmailFragment;
import com.eltara.k.customer.registration.postal.PostalCodeFragment;

import announcement2.AnnouncementRepository;
import announcement2.model.Announcement;
import announcement2.model.AnnouncementRef;
import adapters.BindingDelegate;
import adapters.CommonListAdapter;
import adapters.ViewHolderFactory;
import app.api.models.ApiNotificationSettings;
import app.api.models.OrderAlertPreferences;
import app.calendar.items.CalendarMessageItem;
import app.calendar.items.DayNumberItem;
import app.calendar.items.DayOfWeekHeaderItem;
import app.calendar.items.DividerItem;
import app.calendar.items.MonthHeaderItem;
import app.calendar.presenter.AppCalendar;
import app.calendar.presenter.CalendarAdapter;
import app.calendar.presenter.CalendarConfiguration;
import app.calendar.presenter.CalendarHelper;
import app.calendar.presenter.CalendarItemClickListener;
import app.calendar.presenter.CalendarPresenter;
import app.calendar.presenter.CalendarState;
import app.calendar.presenter.CalendarView;
import app.calendar.presenter.DateDescendingComparator;
import app.calendar.presenter.DateStepper;
import app.calendar.presenter.MonthSpanSizeLookup;
import app.calendar.presenter.ScrollToSelectionAction;
import app.comments.CommentsStateHelper;
import app.company2.Company;
import app.device.DeviceAuthentication;
import app.display.CalendarTextProvider;
import app.display.DateTimeFormatter;
import app.filter.FilterTabModel;
import app.jobsite.SiteAccessRight;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jalbevel.JalbeVelButtonModel;
import app.map.MapMarker;
import app.map.MapMarkerBuilder;
import app.map.OrderMapFragmentHost;
import app.model3.Payload;
import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;
import app.notifications.ui.NotificationSettingsAdapter;
import app.notifications.ui.NotificationSettingsPresenter;
import app.notifications.ui.NotificationSettingsViewModel2;
import app.order.OrderDetailsMapPresenter;
import app.order.map.OrderMapLocationPresenter;
import app.orderdetail.PaperActionRunnable;
import app.orderdetail.items.ActionButtonItem;
import app.orderdetail.items.ContactItem;
import app.orderdetail.items.DetailRowItem;
import app.orderdetail.items.DividerRowItem;
import app.orderdetail.items.HeaderItem;
import app.orderdetail.items.LocationItem;
import app.orderdetail.items.NoteItem;
import app.orderdetail.items.ProductItem;
import app.orderdetail.items.ProgressItem;
import app.orderdetail.items.PumpItem;
import app.orderdetail.items.ScheduleItem;
import app.order.summary2.SpacerItem;
import app.orderdetail.items.WarningItem;
import app.orderdetail.tickets.TicketItem;
import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;
import app.orderdetail2.OrderItemPageChangeCallback;
import app.orderdetail2.OrderItemTabConfigurator;
import app.orderdetail2.OrderItemsPagerAdapter;
import app.orders.OrderProgressBarInfo;
import app.orders.OrdersInfoHelper;
import app.orders.actions.ItemActionListener;
import app.orders.actions.OrderItemActionHandler;
import app.orders.chat.BaseOrderActivity;
import app.orders.options.OrderOptionsPresenter;
import app.orders.progress.OrderProgressExplanationScreen;
import app.orders.progress.OrderProgressExplanationView;
import app.orders.request.Order;
import app.order.api.OrderItem;
import app.orders.request.VolumeQuantity;
import app.order.api.OrderStatus;
import app.orders.ui.OrderStatusColors;
import app.payload2.TicketFiltersKt;
import app.registration.SignUpForm;
import app.registration.email.EmailView;
import app.registration.postal.PostalCodeView;
import app.registration.presenter.PostalCodePresenter;
import app.report.ReportOverview;
import app.report.ReportViewModel;
import tr.TalroLiaModel;
import app.review2.ValidationUtils;
import app.selection.SelectionKt;
import app.share.ShareQrCodePresenter;
import app.sites.items.CompanyHeaderItem;
import app.sites.items.PaymentOptionItem;
import app.jalbevel.JalbeVelViewModel;
import app.report.export.JobsiteNameComparator;
import app.socket.events.ScreenUpdateObserver;
import app.spotlight.LocalizedStringResolver;
import app.user.UserRepository;
import app.util2.RsmLogger;
import app.utils.AppUtils;
import customer.message.OrderMessageRepository;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import ordermessages.OrderMessage;
import permissions.PermissionUtils;
import app.preferences.IncludeUnknownProfilesPreference;
import app.preferences.PreferencesStore;
import app.preferences.SelectedSiteIdsPreference;
import app.preferences.SelectedUserIdsPreference;
import site.model.Site2;
import spotlight.details.SpotLightDetailsPresenter;
import spotlight.details.SpotLightDotsRunnable;
import spotlight.details.SpotLightItem;
import spotlight.details.SpotLightItemFactory;
import spotlight.details.SpotLightPageListener;
import spotlight.details.SpotLightRetryAction;
import tasks.ItemsCountedRunnable;
import views.TextViews;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.LongIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.Period;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.temporal.WeekFields;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.NaturalOrderComparator;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.threeten.bp.ZonedDateTime;

/**
 * One observer class shared by many screens; {@link #kind} selects which target
 * the observed value is delivered to.
 */
public final class MultiTypeObserver implements Observer {
    /**
     * The object each case casts back to its own type. The constructor pairs it with kind, and
     * nothing checks the pairing again, so a target whose runtime type differs from what its case
     * expects fails with ClassCastException on the first emission.
     */
    public final Object target;
    /**
     * Set once by the constructor and never changed. Values 0 to 25 each have their own case. 26,
     * set by the TalroLiaModel constructor, is the only value that falls through to default.
     */
    public final int kind;

    public MultiTypeObserver(CalendarPresenter presenter) { this.target = presenter; this.kind = 11; }

    public MultiTypeObserver(ReportViewModel viewModel) { this.target = viewModel; this.kind = 24; }

    public MultiTypeObserver(FilterTabModel model) { this.target = model; this.kind = 12; }

    public MultiTypeObserver(ShareQrCodePresenter presenter) { this.target = presenter; this.kind = 5; }

    public MultiTypeObserver(SocketService service) { this.target = service; this.kind = 6; }

    public MultiTypeObserver(AnnouncementRepository repository) { this.target = repository; this.kind = 8; }

    public MultiTypeObserver(SpotLightDetailsPresenter presenter) { this.target = presenter; this.kind = 9; }

    public MultiTypeObserver(BaseOrderActivity activity) { this.target = activity; this.kind = 10; }

    public MultiTypeObserver(UserRepository repository) { this.target = repository; this.kind = 7; }

    public MultiTypeObserver(LiveData data) { this.target = data; this.kind = 15; }

    public MultiTypeObserver(JalbeVelButtonModel button) { this.target = button; this.kind = 13; }

    public MultiTypeObserver(OrdersInfoHelper helper) { this.target = helper; this.kind = 14; }

    public MultiTypeObserver(OrderDetailsMapPresenter presenter) { this.target = presenter; this.kind = 16; }

    public MultiTypeObserver(OrderDetailsFragment fragment) { this.target = fragment; this.kind = 17; }

    public MultiTypeObserver(OrderItemActionHandler handler) { this.target = handler; this.kind = 18; }

    public MultiTypeObserver(OrderProgressExplanationView view) { this.target = view; this.kind = 19; }

    public MultiTypeObserver(OrderDetailsActivity activity) { this.target = activity; this.kind = 20; }

    public MultiTypeObserver(NotificationSettingsPresenter presenter) { this.target = presenter; this.kind = 3; }

    public MultiTypeObserver(TalroLiaModel model) { this.target = model; this.kind = 26; }

    public MultiTypeObserver(NotificationSettingsViewModel2 viewModel) { this.target = viewModel; this.kind = 2; }

    public MultiTypeObserver(FragmentViewBindingDelegate delegate) { this.target = delegate; this.kind = 1; }

    public MultiTypeObserver(OrderOptionsPresenter presenter) { this.target = presenter; this.kind = 21; }

    public MultiTypeObserver(StartUpBaseActivity activity) { this.target = activity; this.kind = 0; }

    public MultiTypeObserver(g0_2 state) { this.target = state; this.kind = 22; }

    public MultiTypeObserver(PostalCodePresenter presenter) { this.target = presenter; this.kind = 23; }

    public MultiTypeObserver(OrderMapLocationPresenter presenter) { this.target = presenter; this.kind = 4; }

    public MultiTypeObserver(JalbeVelViewModel viewModel) { this.target = viewModel; this.kind = 25; }

    /**
     * Turns the overview into list rows: for each company, a header row, then one row per site
     * with orders, sorted by name, with the last site flagged. Loading and error states are
     * forwarded to sitesState.
     */
    private void updateSites(Object result) {
        JalbeVelViewModel viewModel = (JalbeVelViewModel) this.target;
        ViewState siteResult = (ViewState) result;
        if (siteResult instanceof SuccessResult) {
            LiveData sites = viewModel.sitesState;
            ReportOverview overview = (ReportOverview) ((SuccessResult) siteResult).data;
            List<Order> orders = overview.orders;
            List<Site2> allSites = overview.sites;
            // orders grouped by their site id
            Map<String, List<Order>> map1 = new LinkedHashMap<>();
            // Orders are grouped in the order their site ids first appear. For example, orders at
            // sites a, b, a give a → 2 orders and b → 1 order.
            for (Order order : orders) {
                String siteId = order.siteId;
                List<Order> group = map1.get(siteId);
                if (group == null) {
                    group = new ArrayList<>();
                    map1.put(siteId, group);
                }
                group.add(order);
            }
            List<PaymentOptionItem> options = new ArrayList<>();
            for (Map.Entry<String, List<Order>> entry : map1.entrySet()) {
                String siteId = entry.getKey();
                PaymentOptionItem option = null;
                // Orders without a site id get no row.
                if (siteId != null) {
                    Site2 site = null;
                    for (Site2 s : allSites) {
                        if (Intrinsics.areEqual(s.id, siteId)) {
                            site = s;
                            break;
                        }
                    }
                    // Orders whose site is missing from the overview's site list are dropped as
                    // well.
                    if (site == null) continue;
                    option = new PaymentOptionItem(site, site.name, entry.getValue().size(), false);
                }
                if (option == null) continue;
                options.add(option);
            }
            List<PaymentOptionItem> filtered = new ArrayList<>();
            for (PaymentOptionItem option : options) {
                // Only sites with at least one order are listed.
                if (option.orderCount <= 0) continue;
                filtered.add(option);
            }
            // sites grouped by company
            Map<Company, List<PaymentOptionItem>> map2 = new LinkedHashMap<>();
            for (PaymentOptionItem option : filtered) {
                Company company = option.site.company;
                List<PaymentOptionItem> group = map2.get(company);
                if (group == null) {
                    group = new ArrayList<>();
                    map2.put(company, group);
                }
                group.add(option);
            }
            // Companies are ordered by ExtensionKt.COMPANY_ORDER. The insertion order from above
            // does not carry over.
            SortedMap<Company, List<PaymentOptionItem>> sorted = MapsKt.toSortedMap(map2, ExtensionKt.COMPANY_ORDER);
            List<List> resultList = new ArrayList<>(sorted.size());
            for (Map.Entry<Company, List<PaymentOptionItem>> entry : sorted.entrySet()) {
                Company company = entry.getKey();
                List<PaymentOptionItem> companySites = entry.getValue();
                List resolved = null;
                // Sites whose company is null get no header and no rows. Their group becomes an
                // empty list.
                if (company != null) {
                    List header = CollectionsKt.listOf(new CompanyHeaderItem(company.id, company.name));
                    List<PaymentOptionItem> sortedSites = CollectionsKt.sortedWith(companySites, new JobsiteNameComparator<>());
                    PaymentOptionItem last = CollectionsKt.lastOrNull(sortedSites);
                    // Only the last site of each company is flagged, after sorting, so the flag
                    // follows the displayed order.
                    if (last != null) last.isLast = true;
                    resolved = CollectionsKt.plus(header, sortedSites);
                }
                if (resolved == null) {
                    resolved = EmptyList.INSTANCE;
                }
                resultList.add(resolved);
            }
            // The per-company lists are flattened into one list. For example, company C with sites
            // x and y gives [header C, x, y (last)].
            LiveDataResultKt.setSuccess(sites, CollectionsKt.flatten(resultList));
            return;
        }
        if (siteResult instanceof ErrorState) {
            Throwable error = ((ErrorState) siteResult).error;
            LiveDataResultKt.setErrorDefault(viewModel.sitesState, error, false, 2);
        } else if (siteResult instanceof LoadingState) {
            LiveDataResultKt.setLoadingDefault(viewModel.sitesState, false, 1);
        }
    }

    /**
     * Turns the cancel and reschedule entries on or off from the order's status. With no state or
     * no order, both keep their current enabled state.
     */
    private void updateOrderOptions(Object result) {
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) this.target;
        ViewState optionsResult = (ViewState) result;
        List<OrderStatus> disabledStatuses = OrderOptionsPresenter.CANCEL_DISABLED_STATUSES;
        Order order = null;
        if (optionsResult != null) {
            OrderDetailsUiObject details = (OrderDetailsUiObject) optionsResult.getData();
            if (details != null) {
                order = details.order;
            }
        }
        // Each entry is set explicitly in both directions. A status change in either direction is
        // reflected on every emission.
        if (order != null) {
            if (OrderOptionsPresenter.CANCEL_DISABLED_STATUSES.contains(order.status)) {
                TextView cancelOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.cancelOrder);
                if (cancelOrder != null) cancelOrder.setEnabled(false);
            } else {
                TextView cancelOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.cancelOrder);
                if (cancelOrder != null) cancelOrder.setEnabled(true);
            }
            if (OrderOptionsPresenter.RESCHEDULE_DISABLED_STATUSES.contains(order.status)) {
                TextView rescheduleOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.rescheduleOrder);
                if (rescheduleOrder != null) rescheduleOrder.setEnabled(false);
            } else {
                TextView rescheduleOrder = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view).findCachedViewById(R.id.rescheduleOrder);
                if (rescheduleOrder != null) rescheduleOrder.setEnabled(true);
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        // Dispatches on the kind fixed at construction. The observed value arrives untyped, and
        // each branch casts it to the type its LiveData emits.
        switch (this.kind) {
            case 0: {
                StartUpBaseActivity activity = (StartUpBaseActivity) this.target;
                ViewState authResult = (ViewState) data;
                // A null state is treated as a failure with no error, and the loading indicator is
                // left as it is.
                if (authResult == null) { activity.onAuthenticationFailed(null); break; }
                if (authResult instanceof LoadingState) {
                    activity.showLoading();
                } else if (authResult instanceof ErrorState) {
                    activity.hideLoading();
                    activity.onAuthenticationFailed(((ErrorState) authResult).error);
                } else if (authResult instanceof SuccessResult) {
                    SuccessResult authSuccess = (SuccessResult) authResult;
                    // A success without a user counts as a failure. Loading is hidden first so the
                    // failure path starts from a cleared indicator.
                    if (((DeviceAuthentication) authSuccess.data).user == null) {
                        activity.hideLoading();
                        RsmLogger.debug("UI",
                                "Device authentication success was called, but no user was present in the response, that's a failure!");
                        activity.onAuthenticationFailed(null);
                    } else {
                        PreferencesViewModel prefModel = activity.getPreferencesViewModel();
                        DeviceAuthentication deviceAuth = (DeviceAuthentication) authSuccess.data;
                        User user = deviceAuth.user;
                        List<String> siteIds = null;
                        if (user != null) {
                            List<SiteAccessRight> siteRights = user.siteAccessRights;
                            if (siteRights != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(siteRights, 10));
                                for (SiteAccessRight right : siteRights) {
                                    ids.add(right.siteId);
                                }
                                siteIds = ids;
                            }
                        }
                        // A user without site access rights, or with none listed, gets an empty
                        // site selection.
                        if (siteIds == null || siteIds.isEmpty()) {
                            prefModel.store.put(SelectedSiteIdsPreference.INSTANCE, EmptyList.INSTANCE);
                        } else {
                            PreferencesStore prefs = prefModel.store;
                            SelectedSiteIdsPreference key = SelectedSiteIdsPreference.INSTANCE;
                            // The stored selection is read straight from shared preferences under
                            // this key string. The write below goes through
                            // SelectedSiteIdsPreference, so a change to one key is not picked up
                            // by the other.
                            String json = prefs.sharedPreferences.getString("selected_site_ids", null);
                            Object parsed = prefs.serializer.fromJson(json, List.class);
                            List selectedSites = (List) (parsed == null ? EmptyList.INSTANCE : parsed);
                            // Keeps only stored ids the user can still access. For example, access
                            // to a and b with stored b and c keeps b.
                            if (!selectedSites.isEmpty()) {
                                List<String> filtered = new ArrayList<>(selectedSites.size());
                                for (String id : (List<String>) selectedSites) {
                                    if (siteIds.contains(id)) filtered.add(id);
                                }
                                selectedSites = filtered;
                            }
                            // When nothing stored survives, every accessible site is selected. For
                            // example, access to a and b with stored c selects a and b.
                            if (!selectedSites.isEmpty()) {
                                prefModel.store.put(SelectedSiteIdsPreference.INSTANCE, selectedSites);
                            } else {
                                prefModel.store.put(SelectedSiteIdsPreference.INSTANCE, siteIds);
                            }
                        }
                        // The site selection is written before onStartUpResult, so whatever runs
                        // next sees the updated preference.
                        activity.onStartUpResult((DeviceAuthentication) authSuccess.data);
                    }
                }
                break;
            }
            case 1: {
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.target;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) data;
                // A null owner means the fragment has no view at the moment, so nothing is
                // registered until the next owner arrives.
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle()
                            .addObserver(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
                }
                break;
            }
            case 2: {
                NotificationSettingsViewModel2 viewModel = (NotificationSettingsViewModel2) this.target;
                User user = (User) data;
                // Only a user that has preferences with notification settings updates the screen.
                // Anything else leaves the current items showing.
                if (user != null) {
                    UserPreferences preferences = user.preferences;
                    if (preferences != null) {
                        NotificationSettings settings = preferences.notificationSettings;
                        if (settings != null) {
                            // The current source value is pushed into settingsState before the
                            // items are rebuilt from the new settings.
                            viewModel.settingsState.o(viewModel.settingsSource.current());
                            viewModel.showItems(viewModel.toItems(settings));
                        }
                    }
                }
                break;
            }
            case 3: {
                NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) this.target;
                ViewState settingsResult = (ViewState) data;
                if (settingsResult instanceof SuccessResult) {
                    RsmLogger.info("UI", "Successfully loaded notification settings");
                    List items = (List) ((SuccessResult) settingsResult).data;
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) presenter.view;
                    Objects.requireNonNull(fragment);
                    // cached lookup of the settings list view
                    Map<Integer, View> viewCache = fragment.viewCache;
                    View cachedView = viewCache.get(R.id.notificationSettings);
                    // A view that is not found is not cached, so a later emission looks it up
                    // again once the fragment has a view.
                    if (cachedView == null) {
                        View root = fragment.getView();
                        if (root != null) {
                            cachedView = root.findViewById(R.id.notificationSettings);
                            if (cachedView != null) {
                                viewCache.put(R.id.notificationSettings, cachedView);
                            } else {
                                cachedView = null;
                            }
                        } else {
                            cachedView = null;
                        }
                    }
                    RecyclerView recyclerView = (RecyclerView) cachedView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // An existing adapter gets the new items. Otherwise an adapter and a
                        // layout manager are set once, together.
                        if (adapter instanceof NotificationSettingsAdapter) {
                            ((NotificationSettingsAdapter) adapter).setItems(items);
                        } else {
                            NotificationSettingsPresenter represent = fragment.getPresenter();
                            recyclerView.setAdapter(new NotificationSettingsAdapter(items, represent));
                            Context context = recyclerView.getContext();
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        }
                    }
                } else if (settingsResult instanceof LoadingState) {
                    RsmLogger.info("UI", "Loading notification settings");
                } else if (settingsResult instanceof ErrorState) {
                    // Errors are only logged, and the list keeps its previous items.
                    RsmLogger.errorWithThrowable("UI", ((ErrorState) settingsResult).error, "Somehow an unexpected failure came up");
                }
                break;
            }
            case 4: {
                OrderMapLocationPresenter presenter2 = (OrderMapLocationPresenter) this.target;
                ViewState mapResult = (ViewState) data;
                // A null state throws NullPointerException here. This case does not ignore null
                // the way most others do.
                Objects.requireNonNull(mapResult);
                if (mapResult instanceof ErrorState) {
                    Throwable t = mapResult.getError();
                    // The permission request is only repeated while no rationale has been
                    // recorded. Once the flag is set, the same error skips this branch, fails the
                    // ResolvableApiException test and is only logged.
                    if (Intrinsics.areEqual(t == null ? null : t.getMessage(), "NO_LOCATION_PERMISSION_KEY")
                            && !presenter2.locationSettings.isPermissionRationaleShown()) {
                        FragmentActivity activity = ((OrderDetailsMapFragment) presenter2.host).getActivity();
                        // The flag is set only when the system reports that a rationale should be
                        // shown. Without an activity, or on a first denial with no rationale, the
                        // permission is requested again on the next error.
                        if (activity == null ? false
                                : PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                            presenter2.locationSettings.setPermissionRationaleShown(true);
                        }
                        OrderMapFragmentHost host = presenter2.host;
                        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
                        Fragment fragment = (OrderDetailsMapFragment) host;
                        Objects.requireNonNull(fragment);
                        // Request code 101 identifies this permission request in the fragment's
                        // onRequestPermissionsResult. Code 102 below does the same for the
                        // resolution result.
                        fragment.requestPermissions(perms, 101);
                    } else if (t instanceof ResolvableApiException && !presenter2.locationSettings.isResolutionRequested()) {
                        // The flag is set before the resolution dialog starts. A second error
                        // arriving while the dialog is still open then falls through to the log
                        // branch instead of starting another resolution.
                        presenter2.locationSettings.setResolutionRequested(true);
                        OrderMapFragmentHost host = presenter2.host;
                        ResolvableApiException exception = (ResolvableApiException) t;
                        Fragment fragment = (OrderDetailsMapFragment) host;
                        Objects.requireNonNull(fragment);
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            try {
                                exception.startResolutionForResult(activity, 102);
                            } catch (IntentSender.SendIntentException e) {
                                // startResolutionForResult declares a checked SendIntentException
                                // that onChanged cannot declare. It is rethrown unchanged instead
                                // of wrapped.
                                throw sneakyThrow(e);
                            }
                        }
                    } else {
                        RsmLogger.errorWithThrowable("UI", t, "Failed to obtain user location");
                    }
                } else if (mapResult instanceof SuccessResult) {
                    presenter2.showUserLocation();
                }
                break;
            }
            case 5: {
                ShareQrCodePresenter presenter3 = (ShareQrCodePresenter) this.target;
                ViewState qrResult = (ViewState) data;
                // A null state changes nothing.
                if (qrResult != null) {
                    if (qrResult instanceof LoadingState) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).findCachedViewById(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.showRetryOption(); }
                    } else if (qrResult instanceof SuccessResult) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).findCachedViewById(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.hideProgressBar(); }
                        Bitmap qrBitmap = (Bitmap) qrResult.getData();
                        // A success without a bitmap hides the progress but leaves the image as it
                        // was.
                        if (qrBitmap != null) {
                            ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter3.view;
                            Objects.requireNonNull(fragment);
                            AppCompatImageView qrCode = (ShapeableImageView) fragment.findCachedViewById(R.id.qrCode);
                            if (qrCode != null) { qrCode.setImageBitmap(qrBitmap); }
                        }
                    } else if (qrResult instanceof ErrorState) {
                        BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter3.view).findCachedViewById(R.id.loadingIndicator);
                        if (loadingIndicator != null) { loadingIndicator.hideProgressBar(); }
                        ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter3.view;
                        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedViewById(R.id.loadingIndicator);
                        PaperActionRunnable retry = new PaperActionRunnable(fragment);
                        // The error state needs the indicator: a missing view throws
                        // NullPointerException here, while the hide call above tolerates it.
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, false);
                    }
                }
                break;
            }
            case 6: {
                SocketService socketService = (SocketService) this.target;
                Set<UUID> workerIds = (Set<UUID>) data;
                if (workerIds != null) {
                    for (UUID workerId : workerIds) {
                        CommentsStateHelper helper = socketService.getCommentsState();
                        // Each worker id is observed only once. Ids already in commentsState are
                        // skipped on later emissions.
                        if (!helper.workerIds.contains(workerId)) {
                            CommentsStateHelper state = socketService.getCommentsState();
                            // The id is recorded before observing, and the plus call assigns a new
                            // set rather than changing the old one.
                            state.workerIds = SetsKt.plus(state.workerIds, workerId);
                            WorkManager workManager = socketService.workManager;
                            // workManager must be initialised before worker ids arrive. An
                            // uninitialised access throws.
                            if (workManager == null) { Intrinsics.throwUninitializedPropertyAccessException("workManager"); throw null; }
                            LiveData workInfoLive = workManager.getWorkInfoByIdLiveData(workerId);
                            // The observation is tied to the service's lifecycle and ends with it.
                            workInfoLive.observe(socketService, new ScreenUpdateObserver(socketService, workInfoLive, workerId));
                        }
                    }
                }
                break;
            }
            case 7: {
                UserRepository repository = (UserRepository) this.target;
                WorkInfo workInfo = (WorkInfo) data;
                // Only a succeeded work result triggers the update. Other states, and null, are
                // ignored.
                if ((workInfo == null ? null : workInfo.getState()) == WorkInfo.State.SUCCEEDED) {
                    User cachedUser = (User) repository.getUserLiveData().getValue();
                    if (cachedUser != null) {
                        PreferencesStore prefs = repository.store;
                        SelectedSiteIdsPreference siteKey = SelectedSiteIdsPreference.INSTANCE;
                        String json = prefs.sharedPreferences.getString("selected_site_ids", null);
                        Object parsed = prefs.serializer.fromJson(json, List.class);
                        // Each stored value falls back when nothing is parsed: an empty list for
                        // the site and user selections, and false for including unknown profiles.
                        List selectedSites = (List) (parsed == null ? EmptyList.INSTANCE : parsed);
                        PreferencesStore userPrefs = repository.store;
                        SelectedUserIdsPreference userKey = SelectedUserIdsPreference.INSTANCE;
                        String userJson = userPrefs.sharedPreferences.getString("selected_user_ids", null);
                        Object userParsed = userPrefs.serializer.fromJson(userJson, List.class);
                        List selectedUsers = (List) (userParsed == null ? EmptyList.INSTANCE : userParsed);
                        PreferencesStore notifPrefs = repository.store;
                        String notifJson = notifPrefs.sharedPreferences.getString("notification_settings", null);
                        Object notifParsed = notifPrefs.serializer.fromJson(notifJson, ApiNotificationSettings.class);
                        ApiNotificationSettings remoteNotif = (ApiNotificationSettings) (notifParsed == null ? null : notifParsed);
                        NotificationSettings notificationSettings = null;
                        if (remoteNotif != null) {
                            boolean distinctive = remoteNotif.distinctive_sound_dispatch_messages;
                            OrderAlertPreferences listedPrefs = remoteNotif.listed_orders;
                            OrderNotificationSettings listed = new OrderNotificationSettings(listedPrefs);
                            OrderAlertPreferences unlistedPrefs = remoteNotif.unlisted_orders;
                            OrderNotificationSettings unlisted = new OrderNotificationSettings(unlistedPrefs);
                            notificationSettings = new NotificationSettings(distinctive, listed, unlisted);
                        }
                        // Without stored notification settings, a fixed default set is used.
                        // Listed orders get more alerts than unlisted orders.
                        if (notificationSettings == null) {
                            TruckEnRouteNotificationSettings truckEnRoute = new TruckEnRouteNotificationSettings(true, false, true);
                            OrderNotificationSettings listed = new OrderNotificationSettings(true, true, true, truckEnRoute);
                            TruckEnRouteNotificationSettings truckUnlisted = new TruckEnRouteNotificationSettings(false, false, true);
                            OrderNotificationSettings unlisted = new OrderNotificationSettings(false, false, false, truckUnlisted);
                            notificationSettings = new NotificationSettings(true, listed, unlisted);
                        }
                        PreferencesStore prefsStore = repository.store;
                        IncludeUnknownProfilesPreference include = IncludeUnknownProfilesPreference.INSTANCE;
                        String includeJson = prefsStore.sharedPreferences.getString("include_unknown_profiles", null);
                        Object includeParsed = prefsStore.serializer.fromJson(includeJson, Boolean.class);
                        boolean includeUnknownProfiles = (Boolean) (includeParsed == null ? Boolean.FALSE : includeParsed);
                        // Only the preferences are built here. They combine the stored selections,
                        // notification settings and the unknown-profile flag.
                        repository.updateUser(User.copy(cachedUser, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, new UserPreferences(selectedSites, selectedUsers, notificationSettings, includeUnknownProfiles),
                                null, null, 114687));
                    }
                }
                break;
            }
            case 8: {
                AnnouncementRepository repository2 = (AnnouncementRepository) this.target;
                List changedRefs = (List) data;
                ViewState<List<Announcement>> announcementState = repository2.announcementsState.getValue();
                // The dismissed list changed, so the current announcement state is filtered again.
                // Nothing happens until a state exists.
                if (announcementState != null) {
                    ViewState newState;
                    if (announcementState instanceof SuccessResult) {
                        Iterable announcements = (List) ((SuccessResult) announcementState).data;
                        Iterable dismissedRefs = (List<AnnouncementRef>) repository2.dismissedAnnouncements.getValue();
                        List dismissedIds = null;
                        if (dismissedRefs != null) {
                            List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                            for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                ids.add(dismissedRef.id);
                            }
                            dismissedIds = ids;
                        }
                        // No dismissed list means nothing is filtered out.
                        if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                        List<Object> filteredAnnouncements = new ArrayList<>();
                        for (Object announcement : announcements) {
                            if (!dismissedIds.contains(((Announcement) announcement).id)) filteredAnnouncements.add(announcement);
                        }
                        // The state keeps its kind after filtering. A success stays a success
                        // holding only announcements that were not dismissed.
                        newState = new SuccessResult<>(filteredAnnouncements, null, 2);
                    } else if (announcementState instanceof ErrorState) {
                        Object announcements = announcementState.getData();
                        List<Object> currentAnnouncements = null;
                        if (announcements != null) {
                            Iterable dismissedRefs = (List<AnnouncementRef>) repository2.dismissedAnnouncements.getValue();
                            List dismissedIds = null;
                            if (dismissedRefs != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                                for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                    ids.add(dismissedRef.id);
                                }
                                dismissedIds = ids;
                            }
                            if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                            currentAnnouncements = new ArrayList<>();
                            for (Object announcement : (List) announcements) {
                                if (!dismissedIds.contains(((Announcement) announcement).id)) currentAnnouncements.add(announcement);
                            }
                        }
                        Throwable error = ((ErrorState) announcementState).error;
                        // An error keeps its error and its last data, minus dismissed entries.
                        // Missing data stays null.
                        newState = new ErrorState<>(error, currentAnnouncements);
                    } else {
                        // Only success, error and loading are expected. Any other state throws.
                        if (!(announcementState instanceof LoadingState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object announcements = announcementState.getData();
                        List<Object> currentAnnouncements = null;
                        if (announcements != null) {
                            Iterable dismissedRefs = (List<AnnouncementRef>) repository2.dismissedAnnouncements.getValue();
                            List dismissedIds = null;
                            if (dismissedRefs != null) {
                                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dismissedRefs, 10));
                                for (AnnouncementRef dismissedRef : (Iterable<AnnouncementRef>) dismissedRefs) {
                                    ids.add(dismissedRef.id);
                                }
                                dismissedIds = ids;
                            }
                            if (dismissedIds == null) dismissedIds = EmptyList.INSTANCE;
                            currentAnnouncements = new ArrayList<>();
                            for (Object announcement : (List) announcements) {
                                if (!dismissedIds.contains(((Announcement) announcement).id)) currentAnnouncements.add(announcement);
                            }
                        }
                        Throwable error = announcementState.getError();
                        // Loading keeps any partial data, filtered the same way, and any error it
                        // carries.
                        newState = new LoadingState<>(currentAnnouncements, error);
                    }
                    repository2.announcementsState.m(newState);
                }
                break;
            }
            case 9: {
                SpotLightDetailsPresenter presenter4 = (SpotLightDetailsPresenter) this.target;
                ViewState announcementsResult = (ViewState) data;
                // The three result checks are separate ifs, not else-if. A state matches only one
                // of them, and the success branch may return early.
                if (announcementsResult instanceof LoadingState) {
                    announcementsResult.getData();
                    announcementsResult.getError();
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    // Visibility 8 is GONE, so the dots take no space while loading. The success
                    // branch below sets 0, VISIBLE.
                    dots.setVisibility(8);
                    ((SpotLightDetailsActivity) presenter4.activity).getBinding().loadingIndicator.showRetryOption();
                }
                if (announcementsResult instanceof SuccessResult) {
                    List announcements = (List) ((SuccessResult) announcementsResult).data;
                    ((SpotLightDetailsActivity) presenter4.activity).getBinding().loadingIndicator.hideProgressBar();
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    dots.setVisibility(0);
                    // An empty announcement list has nothing to page through and sends the user to
                    // current orders instead.
                    if (!announcements.isEmpty()) {
                        LocalizedStringResolver stringResolver = presenter4.stringResolver;
                        Objects.requireNonNull(stringResolver);
                        List<SpotLightItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(announcements, 10));
                        for (Announcement announcement : (List<Announcement>) announcements) {
                            String id = announcement.id;
                            // Titles are resolved without arguments. Only the message uses the
                            // announcement's argument list. Each falls back to its default text.
                            String title = stringResolver.resolve(announcement.titleKey, EmptyList.INSTANCE, announcement.titleDefault);
                            String message = stringResolver.resolve(announcement.messageKey, announcement.messageArgs, announcement.messageDefault);
                            Integer drawable = announcement.type.getDrawableResId();
                            // Announcement types without a drawable use the generic message icon.
                            int drawableRes = drawable == null ? R.drawable.ic_message : drawable.intValue();
                            String categoryName = AppUtils.getCategoryName(announcement);
                            ZonedDateTime timestamp = announcement.timestamp;
                            // An announcement without a timestamp shows no time.
                            String time = timestamp == null ? null : stringResolver.formatter.formatRelative(timestamp.q);
                            items.add(new SpotLightItem(id, title, message, drawableRes, categoryName, time));
                        }
                        // position of the message requested by the intent, or -1
                        Iterator<SpotLightItem> iterator = items.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            String id = iterator.next().id;
                            Intent intent = ((SpotLightDetailsActivity) presenter4.activity).getIntent();
                            if (Intrinsics.areEqual(id,
                                    intent == null ? null : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"))) {
                                break;
                            }
                            index++;
                        }
                        Integer position = index;
                        if (!(position.intValue() != -1)) position = null;
                        int startPosition;
                        // The requested message is not among the current items. With a non-null
                        // dismissed list, the screen stays only if the requested id is one of the
                        // dismissed refs; otherwise it leaves for current orders. An intent
                        // without the extra counts as "not dismissed" unless a dismissed ref has a
                        // null id.
                        if (position == null) {
                            List<AnnouncementRef> dismissed = (List<AnnouncementRef>) presenter4.viewModel.getDismissedAnnouncements().getValue();
                            boolean matchesNoDismissedAnnouncement = false;
                            if (dismissed != null) {
                                boolean found = false;
                                if (!dismissed.isEmpty()) {
                                    for (AnnouncementRef ref : dismissed) {
                                        String id = ref.id;
                                        Intent intent = ((SpotLightDetailsActivity) presenter4.activity).getIntent();
                                        if (Intrinsics.areEqual(id,
                                                intent == null ? null : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"))) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                // A null dismissed list leaves matchesNoDismissedAnnouncement
                                // false, so the screen stays at the saved position. An empty list
                                // sets it true and leaves the screen.
                                matchesNoDismissedAnnouncement = !found;
                            }
                            if (matchesNoDismissedAnnouncement) {
                                ((SpotLightDetailsActivity) presenter4.activity).openCurrentOrders(null);
                                return;
                            }
                            // The saved page is clamped into the item range. For example, a saved
                            // position 5 with 3 items opens page 2, and a negative position opens
                            // page 0.
                            startPosition = ValidationUtils.clamp(presenter4.viewModel.getCurrentPosition(), 0, items.size() - 1);
                        } else {
                            startPosition = position;
                        }
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        Objects.requireNonNull(detailsActivity);
                        int newSize = items.size();
                        ConstraintLayout dotsLayout = detailsActivity.getBinding().dots;
                        // One child of the dots layout is not counted as a dot. For example, 4
                        // children and 5 items means oldSize 3 and diff 2, so two dots are added.
                        int oldSize = dotsLayout.getChildCount() - 1;
                        if (newSize != oldSize) {
                            int dotSize = dotsLayout.getResources().getDimensionPixelOffset(R.dimen.spotlightDetailsDotSize);
                            int diff = newSize - oldSize;
                            int added = 0;
                            while (added < diff) {
                                added++;
                                Context ctx = dotsLayout.getContext();
                                View dotView = new View(ctx);
                                dotView.setLayoutParams(new ConstraintLayout.LayoutParams(dotSize, dotSize));
                                dotView.setBackgroundResource(R.drawable.background_grey_border_rounded);
                                dotView.setId(View.generateViewId());
                                dotsLayout.addView(dotView);
                            }
                            List dotViews = SequencesKt.toList(ViewGroupKt.getChildren(dotsLayout));
                            int surplus = oldSize - newSize;
                            // Removes the last "surplus" children. For example, 4 children and 1
                            // item gives surplus 2, so the last two children go and two remain.
                            // When dots were added, surplus is negative and takeLast gets 0.
                            Iterator dotIterator = CollectionsKt.takeLast(dotViews, surplus < 0 ? 0 : surplus).iterator();
                            while (dotIterator.hasNext()) {
                                dotsLayout.removeView((View) dotIterator.next());
                            }
                            // Dot positions are only laid out after the next global layout, and
                            // only when the dot count changed. An emission with the same count
                            // leaves the dots as they were.
                            ExtensionKt.doOnGlobalLayout(dotsLayout, new SpotLightDotsRunnable(dotsLayout, detailsActivity, startPosition));
                        }
                        ViewPager2 viewPager = detailsActivity.getBinding().viewPager;
                        RecyclerView.Adapter adapter = viewPager.getAdapter();
                        CommonListAdapter listAdapter = adapter instanceof CommonListAdapter ? (CommonListAdapter) adapter : null;
                        // An existing adapter only receives the new items. The page listener is
                        // registered once, in the creation branch below, so it is never registered
                        // twice.
                        if (listAdapter != null) { listAdapter.submitItems(items, false); }
                        if (listAdapter == null) {
                            SpotLightItemFactory factory = detailsActivity.getItemFactory();
                            ViewHolderFactory[] factories = { SpotLightItem.FACTORY };
                            viewPager.setAdapter(new CommonListAdapter<>(items, factory, factories));
                            SpotLightPageListener listener = new SpotLightPageListener(detailsActivity);
                            viewPager.registerOnPageChangeCallback(listener);
                            // One page is kept alive on each side of the current one.
                            viewPager.setOffscreenPageLimit(1);
                            // The start page is applied only when the adapter is first created.
                            // Later emissions submit new items and keep whatever page the user is
                            // on.
                            viewPager.setCurrentItem(startPosition, false);
                        }
                    } else {
                        ((SpotLightDetailsActivity) presenter4.activity).openCurrentOrders(null);
                    }
                }
                if (announcementsResult instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) announcementsResult;
                    View dots = ((SpotLightDetailsActivity) presenter4.activity).getBinding().dots;
                    dots.setVisibility(8);
                    // The retry action and the second argument of showErrorState differ between
                    // online and offline, so each gets its own error presentation.
                    if (presenter4.connectivity.get().isOnline()) {
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        BackgroundLoadingIndicator indicator = detailsActivity.getBinding().loadingIndicator;
                        SpotLightRetryAction retry = new SpotLightRetryAction(detailsActivity, 0);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, true);
                    } else {
                        SpotLightDetailsActivity detailsActivity = (SpotLightDetailsActivity) presenter4.activity;
                        BackgroundLoadingIndicator indicator = detailsActivity.getBinding().loadingIndicator;
                        SpotLightRetryAction retry = new SpotLightRetryAction(detailsActivity, 1);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, false);
                    }
                }
                break;
            }
            case 10: {
                BaseOrderActivity activity2 = (BaseOrderActivity) this.target;
                Map<String, ViewState<OrderMessage>> messages = (Map<String, ViewState<OrderMessage>>) data;
                if (messages != null) {
                    for (Map.Entry<String, ViewState<OrderMessage>> entry : messages.entrySet()) {
                        ViewState msgState = entry.getValue();
                        Objects.requireNonNull(msgState);
                        // Only failed messages are reported, and only those whose id is not in
                        // handledMessageIds. As long as an id is absent there, the failure is
                        // reported again on every emission.
                        if (msgState instanceof ErrorState) {
                            OrderMessageRepository orderMsgRepo = activity2.getMessageRepository();
                            String messageId = entry.getKey();
                            if (!orderMsgRepo.handledMessageIds.contains(messageId)) {
                                OrderMessage orderMessage = entry.getValue().getData();
                                // A failure without message data, or without an order id, cannot
                                // be reported and is skipped.
                                if (orderMessage == null) continue;
                                String orderId = orderMessage.orderId;
                                if (orderId == null) continue;
                                activity2.onMessageFailed(orderId, entry.getKey());
                            }
                        }
                    }
                }
                break;
            }
            case 11:
                updateCalendar(data);
                break;
            case 12: {
                FilterTabModel filterModel = (FilterTabModel) this.target;
                User currentUser = (User) data;
                // The user is forwarded only when it differs by equals. This avoids a repeated
                // emission to observers of currentUser.
                if (!Intrinsics.areEqual(filterModel.currentUser.getValue(), currentUser)) {
                    filterModel.currentUser.m(currentUser);
                }
                break;
            }
            case 13: {
                JalbeVelButtonModel jalbeVelModel = (JalbeVelButtonModel) this.target;
                ViewState jobResult = (ViewState) data;
                // Loading and error keep the last site list shown.
                if (jobResult instanceof SuccessResult) {
                    ((MutableLiveData) jalbeVelModel.sitesState).m(((SuccessResult) jobResult).data);
                }
                break;
            }
            case 14: {
                OrdersInfoHelper infoHelper = (OrdersInfoHelper) this.target;
                User orderUser = (User) data;
                if (orderUser != null) {
                    UserPreferences output = orderUser.preferences;
                    // This only ever turns the filter indicator on. Clearing it is not done here.
                    if (output != null && !Intrinsics.areEqual(SelectionKt.selectedFilter(output), null)) {
                        infoHelper.setFilterActive(true);
                    }
                }
                break;
            }
            case 15: {
                LiveData liveData = (LiveData) this.target;
                List items = (List) data;
                // Every emitted list is wrapped as a success, including an empty list or null.
                LiveDataResultKt.setSuccess(liveData, items);
                break;
            }
            case 16: {
                OrderDetailsMapPresenter presenter5 = (OrderDetailsMapPresenter) this.target;
                ViewState orderResult = (ViewState) data;
                // A null state throws NullPointerException here. A state without data is ignored.
                OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) orderResult.getData();
                if (orderDetails != null) {
                    List<OrderItem> orderItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderDetails.items, 10));
                    for (OrderDetailsOrderItemUiObject item : orderDetails.items) {
                        orderItems.add(item.orderItem);
                    }
                    OrderItem selectedOrderItem = null;
                    for (OrderItem item : orderItems) {
                        String id = item.id;
                        String orderItemId = ((OrderDetailsMapFragment) presenter5.host).requireArguments().getString("ORDER_ITEM_ID");
                        // The ORDER_ITEM_ID argument is required. A missing argument throws as
                        // soon as there is at least one item to compare.
                        Intrinsics.checkNotNull(orderItemId);
                        if (Intrinsics.areEqual(id, orderItemId)) { selectedOrderItem = item; break; }
                    }
                    MapMarkerBuilder markerBuilder = presenter5.markerBuilder;
                    Site2 site = null;
                    for (Site2 s : orderDetails.sites) {
                        // Without a matching item, the site and payload filters compare against
                        // null. The markers are then built without the item's site.
                        if (Intrinsics.areEqual(s.id, selectedOrderItem == null ? null : selectedOrderItem.siteId)) { site = s; break; }
                    }
                    Order order = orderDetails.order;
                    List<Payload> payloadsToShow = orderDetails.payloads;
                    List readyPayloads = null;
                    if (payloadsToShow != null) {
                        readyPayloads = new ArrayList<>();
                        for (Payload payload : payloadsToShow) {
                            // Only payloads of the selected item that are meant for the map become
                            // markers. Null payloads give no payload markers.
                            if (Intrinsics.areEqual(payload.orderItemId, selectedOrderItem == null ? null : selectedOrderItem.id)
                                    && TicketFiltersKt.isShownOnMap(payload)) {
                                readyPayloads.add(payload);
                            }
                        }
                    }
                    List<MapMarker> markers = markerBuilder.buildMarkers(site, order, readyPayloads == null ? (List) EmptyList.INSTANCE : readyPayloads);
                    OrderDetailsMapFragment orderMapFragment = (OrderDetailsMapFragment) presenter5.host;
                    Objects.requireNonNull(orderMapFragment);
                    MutableStateFlow<List<MapMarker>> markersState = orderMapFragment.markers;
                    List<MapMarker> oldValue = markersState.getValue();
                    markersState.setValue(markers);
                }
                break;
            }
            case 17: {
                OrderDetailsFragment fragment = (OrderDetailsFragment) this.target;
                ViewState detailsResult = (ViewState) data;
                if (detailsResult != null) {
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) detailsResult.getData();
                    if (orderDetails != null) {
                        ViewPager2 viewPager = (ViewPager2) fragment.findCachedViewById(R.id.orderItemViewPager);
                        if (viewPager != null) {
                            // Only the first emission with details builds the pager, the page
                            // callback and the tabs. The items list is handed to the pager adapter
                            // here only, so later emissions do not pass new items to it from this
                            // method.
                            if (!(viewPager.getAdapter() instanceof OrderItemsPagerAdapter)) {
                                List<OrderDetailsOrderItemUiObject> items = orderDetails.items;
                                viewPager.setAdapter(new OrderItemsPagerAdapter(items, fragment));
                                OrderItemPageChangeCallback callback = new OrderItemPageChangeCallback(fragment);
                                viewPager.registerOnPageChangeCallback(callback);
                                TabLayout tabLayout = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                                ViewPager2 pager = (ViewPager2) fragment.findCachedViewById(R.id.orderItemViewPager);
                                OrderItemTabConfigurator configurator = new OrderItemTabConfigurator(viewPager, fragment, orderDetails);
                                // attach must follow setAdapter. TabLayoutMediator throws
                                // IllegalStateException when the ViewPager2 has no adapter at
                                // attach time, and attach is what creates the tabs that the
                                // selection below looks up.
                                new TabLayoutMediator(tabLayout, pager, configurator).attach();
                                int selectedOrderItemIndex = -1, i = 0;
                                for (OrderDetailsOrderItemUiObject item : fragment.getOrderItems()) {
                                    if (Intrinsics.areEqual(item.orderItem.id, (String) fragment.selectedOrderItemId.getValue())) {
                                        selectedOrderItemIndex = i;
                                        break;
                                    }
                                    i++;
                                }
                                // The stored selected item id is restored to its tab. The view
                                // model gets that id only when a matching item exists. With no
                                // match, the first tab stays selected.
                                if (selectedOrderItemIndex >= 0) {
                                    TabLayout tabs = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                                    if (tabs != null) {
                                        TabLayout.Tab tab = tabs.getTabAt(selectedOrderItemIndex);
                                        if (tab != null) { tabs.selectTab(tab, true); }
                                    }
                                    fragment.getViewModel().selectedOrderItemId = (String) fragment.selectedOrderItemId.getValue();
                                }
                            } else {
                                // Later emissions re-apply the currently selected tab and refresh
                                // the toolbar instead of rebuilding the pager.
                                fragment.onOrderItemSelected(((TabLayout) fragment.findCachedViewById(R.id.orderItemTabs)).getSelectedTabPosition());
                                fragment.updateToolbar();
                            }
                        }
                        View tabLayout = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                        // Tabs are shown only for more than one item. The cast result is used
                        // without a null check, so the tabs view must exist whenever details
                        // arrive.
                        tabLayout.setVisibility(orderDetails.items.size() > 1 ? 0 : 8);
                    }
                }
                break;
            }
            case 18: {
                OrderItemActionHandler handler = (OrderItemActionHandler) this.target;
                ViewState itemResult = (ViewState) data;
                if (itemResult != null) {
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) itemResult.getData();
                    if (orderDetails != null) {
                        OrderDetailOrderItemFragment itemFragment = (OrderDetailOrderItemFragment) handler.view;
                        Objects.requireNonNull(itemFragment);
                        Object parsedArgument = null;
                        // Picks the item named by the fragment's ORDER_ITEM_ID_KEY argument. With
                        // no match, or no arguments, the list is emptied.
                        Iterator<OrderDetailsOrderItemUiObject> iterator = orderDetails.items.iterator();
                        while (iterator.hasNext()) {
                            OrderDetailsOrderItemUiObject item = iterator.next();
                            String itemId = item.orderItem.id;
                            Bundle arguments = itemFragment.getArguments();
                            if (Intrinsics.areEqual(itemId, arguments == null ? null : arguments.getString("ORDER_ITEM_ID_KEY"))) {
                                parsedArgument = item;
                                break;
                            }
                        }
                        OrderDetailsOrderItemUiObject itemToRender = (OrderDetailsOrderItemUiObject) parsedArgument;
                        List items = null;
                        if (itemToRender != null) { items = itemToRender.rows; }
                        if (items == null) { items = EmptyList.INSTANCE; }
                        CommonBindingListAdapter adapter = itemFragment.adapter;
                        // An existing adapter only receives the new rows. The row delegates and
                        // layout manager are set once, when it is created.
                        if (adapter != null) {
                            CommonBindingListAdapter.submitItems(adapter, items, false, 2);
                        }
                        if (adapter == null) {
                            ItemActionListener actionListener = itemFragment.getActionListener();
                            LifecycleOwner viewLifecycle = itemFragment.getViewLifecycleOwner();
                            BindingDelegate[] delegates = { HeaderItem.DELEGATE, DetailRowItem.DELEGATE, TicketItem.DELEGATE,
                                    DividerRowItem.DELEGATE, NoteItem.DELEGATE, ProgressItem.DELEGATE, ContactItem.DELEGATE,
                                    LocationItem.DELEGATE, ProductItem.DELEGATE, ScheduleItem.DELEGATE, PumpItem.DELEGATE,
                                    WarningItem.DELEGATE, SpacerItem.DELEGATE, ActionButtonItem.DELEGATE };
                            adapter = new CommonBindingListAdapter<>(items, actionListener, viewLifecycle, delegates);
                            RecyclerView recyclerView = (RecyclerView) itemFragment.findCachedViewById(R.id.orderDetailsItems);
                            recyclerView.setAdapter(adapter);
                            RecyclerView view = (RecyclerView) itemFragment.findCachedViewById(R.id.orderDetailsItems);
                            Context context = itemFragment.getContext();
                            view.setLayoutManager(new LinearLayoutManager(context));
                        }
                        // The adapter is stored back so the next emission reuses it instead of
                        // creating another.
                        itemFragment.adapter = adapter;
                    }
                }
                break;
            }
            case 19:
                updateOrderProgress(data);
                break;
            case 20: {
                OrderDetailsActivity activity3 = (OrderDetailsActivity) this.target;
                ViewState detailsResult2 = (ViewState) data;
                if (detailsResult2 != null) {
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) detailsResult2.getData();
                    if (orderDetails != null) {
                        activity3.showOrderDetails(orderDetails);
                    }
                }
                break;
            }
            case 21:
                updateOrderOptions(data);
                break;
            case 22: {
                g0_2 emailHost = (g0_2) this.target;
                SignUpForm signUpForm = (SignUpForm) data;
                if (com.eltara.k.customer.R(signUpForm == null ? null : signUpForm.email)) {
                    Button nextButton = (Button) ((EmailFragment) (EmailView) emailHost.s).findCachedViewById(R.id.signUpNext);
                    if (nextButton != null) { nextButton.setEnabled(true); }
                } else {
                    Button nextButton = (Button) ((EmailFragment) (EmailView) emailHost.s).findCachedViewById(R.id.signUpNext);
                    if (nextButton != null) { nextButton.setEnabled(false); }
                }
                break;
            }
            case 23: {
                PostalCodePresenter postalPresenter = (PostalCodePresenter) this.target;
                SignUpForm postalForm = (SignUpForm) data;
                String postalCode = postalForm == null ? null : postalForm.postalCode;
                // A blank postal code, spaces only, keeps the next button disabled.
                if (postalCode == null || StringsKt.isBlank(postalCode)) {
                    Button postalNextButton = (Button) ((PostalCodeFragment) (PostalCodeView) postalPresenter.view).findCachedViewById(R.id.signUpNext);
                    if (postalNextButton != null) { postalNextButton.setEnabled(false); }
                } else {
                    Button postalNextButton = (Button) ((PostalCodeFragment) (PostalCodeView) postalPresenter.view).findCachedViewById(R.id.signUpNext);
                    if (postalNextButton != null) { postalNextButton.setEnabled(true); }
                }
                break;
            }
            case 24: {
                ReportViewModel reportModel = (ReportViewModel) this.target;
                User pouredUser = (User) data;
                if (pouredUser != null) {
                    UserPreferences preferences = pouredUser.preferences;
                    if (preferences != null) {
                        List<String> siteIds = preferences.selectedSiteIds;
                        // The report reloads only when the selected site ids change. A null list
                        // keeps the previous selection.
                        if (siteIds != null && !Intrinsics.areEqual(siteIds, reportModel.selectedSiteIds)) {
                            reportModel.selectedSiteIds = siteIds;
                            reportModel.reload(true);
                        }
                    }
                }
                break;
            }
            case 25:
                updateSites(data);
                break;
            default:
                // Only kind 26, the TalroLiaModel target, arrives here.
                handleDefaultResult(data);
        }
    }

    /**
     * Rebuilds every calendar row from the configured date range and selection: an optional
     * message, then for each month a title, a divider, seven weekday headers, another divider,
     * week rows of seven days, and a closing divider. A null calendar changes nothing.
     */
    private void updateCalendar(Object result) {
        CalendarPresenter presenter = (CalendarPresenter) this.target;
        AppCalendar calendar = (AppCalendar) result;
        if (calendar != null) {
            CalendarState state = presenter.state;
            CalendarConfiguration configuration = calendar.configuration;
            Pair selectedRange = calendar.selection;
            Objects.requireNonNull(state);
            CalendarHelper helper = state.helper;
            LocalDate startDate = configuration.startDate;
            LocalDate endDate = configuration.endDate;
            boolean groupByYear = configuration.groupByYear;
            Objects.requireNonNull(helper);
            // every day between the configured start and end date
            Iterable days;
            if (startDate == null) {
                days = EmptyList.INSTANCE;
            } else {
                Ref.ObjectRef lastDay = new Ref.ObjectRef<>();
                if (endDate == null) {
                    days = EmptyList.INSTANCE;
                } else {
                    lastDay.element = endDate;
                    // A start after the end is swapped, so the range always runs forward one day
                    // at a time.
                    if (startDate.compareTo(endDate) > 0) {
                        lastDay.element = startDate;
                        startDate = endDate;
                    }
                    Ref.ObjectRef currentDay = new Ref.ObjectRef<>();
                    currentDay.element = startDate;
                    Period step = Period.ofDays(1);
                    // The day list is finished before grouping. DateStepper gets the end date as
                    // its limit, and when either bound is null there are no days and only the
                    // message row is built.
                    days = SequencesKt.toList(SequencesKt.generateSequence(currentDay.element, new DateStepper(currentDay, step, lastDay)));
                    // With groupByYear, years are ordered by the comparator passed to toSortedMap,
                    // and the days inside each year are sorted with DateDescendingComparator.
                    // Without it, days stay in ascending order.
                    if (groupByYear) {
                        LinkedHashMap daysByYear = new LinkedHashMap<>();
                        for (Object day : days) {
                            Integer year = ((LocalDate) day).getYear();
                            Object yearDays = daysByYear.get(year);
                            if (yearDays == null) {
                                yearDays = new ArrayList<>();
                                daysByYear.put(year, yearDays);
                            }
                            ((List) yearDays).add(day);
                        }
                        TreeMap sortedYears = (TreeMap) MapsKt.toSortedMap(daysByYear, NaturalOrderComparator.INSTANCE);
                        ArrayList sortedDays = new ArrayList<>(sortedYears.size());
                        for (Map.Entry entry : (Set<Map.Entry>) sortedYears.entrySet()) {
                            List monthDays = (List) entry.getValue();
                            sortedDays.add(CollectionsKt.sortedWith(monthDays, new DateDescendingComparator<>()));
                        }
                        days = CollectionsKt.flatten(sortedDays);
                    }
                }
            }
            // A LinkedHashMap keeps the year order produced above. Months and weeks below are
            // grouped the same way, so rows follow the order of the day list.
            LinkedHashMap yearGroups = new LinkedHashMap<>();
            for (Object day : days) {
                Integer year = ((LocalDate) day).getYear();
                Object yearDays = yearGroups.get(year);
                if (yearDays == null) {
                    yearDays = new ArrayList<>();
                    yearGroups.put(year, yearDays);
                }
                ((List) yearDays).add(day);
            }
            CalendarTextProvider textProvider = state.textProvider;
            Objects.requireNonNull(textProvider);
            Locale locale = textProvider.localeProvider.getLocale();
            String[] shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();
            // the first entry of getShortWeekdays() is empty, keep the last seven
            int count = shortWeekdays.length - 1;
            if (count < 0) {
                count = 0;
            }
            if (!(count >= 0)) {
                String message = "Requested element count " + count + " is less than zero.";
                throw new IllegalArgumentException(message);
            }
            List weekdayNames;
            if (count == 0) {
                weekdayNames = EmptyList.INSTANCE;
            } else {
                int length = shortWeekdays.length;
                if (count >= length) {
                    weekdayNames = ArraysKt.toList(shortWeekdays);
                } else if (count == 1) {
                    weekdayNames = CollectionsKt.listOf(shortWeekdays[length - 1]);
                } else {
                    ArrayList names = new ArrayList<>(count);
                    weekdayNames = names;
                    for (int i = length - count; i < length; i++) {
                        names.add(shortWeekdays[i]);
                    }
                }
            }
            // rotate(-1) moves the first name to the end. For example, Sun Mon … Sat becomes Mon …
            // Sat Sun.
            if (Intrinsics.areEqual(WeekFields.of(textProvider.localeProvider.getLocale()), WeekFields.SUNDAY_START)) {
                Collections.rotate(weekdayNames, -1);
            }
            int headerCount = CollectionsKt.collectionSizeOrDefault(weekdayNames, 10);
            ArrayList<DayOfWeekHeaderItem> weekdayHeaders = new ArrayList<>(headerCount);
            for (String name : (List<String>) weekdayNames) {
                // The month given here is only used as a template. Each month rebuilds these
                // headers with its own month below.
                Month currentMonth = LocalDate.now().getMonth();
                weekdayHeaders.add(new DayOfWeekHeaderItem(name, currentMonth));
            }
            ArrayList yearItems = new ArrayList<>(yearGroups.size());
            for (Map.Entry entry : (Set<Map.Entry>) yearGroups.entrySet()) {
                int year = ((Number) entry.getKey()).intValue();
                Iterable yearDays = (List) entry.getValue();
                LinkedHashMap monthGroups = new LinkedHashMap<>();
                for (Object day : yearDays) {
                    Month month = ((LocalDate) day).getMonth();
                    Object monthDays = monthGroups.get(month);
                    if (monthDays == null) {
                        monthDays = new ArrayList<>();
                        monthGroups.put(month, monthDays);
                    }
                    ((List) monthDays).add(day);
                }
                ArrayList monthItems = new ArrayList<>(monthGroups.size());
                for (Map.Entry monthEntry : (Set<Map.Entry>) monthGroups.entrySet()) {
                    Month month = (Month) monthEntry.getKey();
                    Iterable monthDays = (List) monthEntry.getValue();
                    CalendarHelper monthHelper = state.helper;
                    Objects.requireNonNull(monthHelper);
                    String yearSuffix;
                    // A month outside the current year gets two spaces and the year appended to
                    // its title. The current year shows the month name alone.
                    if (LocalDate.now().getYear() != year) {
                        yearSuffix = Intrinsics.stringPlus("  ", year);
                    } else {
                        yearSuffix = "";
                    }
                    CalendarTextProvider monthTextProvider = monthHelper.textProvider;
                    Objects.requireNonNull(monthTextProvider);
                    Locale monthLocale = monthTextProvider.localeProvider.getLocale();
                    // Month.ordinal() runs from 0 for JANUARY, matching the index order of
                    // DateFormatSymbols.getMonths().
                    String monthName = new DateFormatSymbols(monthLocale).getMonths()[month.ordinal()];
                    String upperMonthName = monthName.toUpperCase();
                    String title = Intrinsics.stringPlus(upperMonthName, yearSuffix);
                    MonthHeaderItem monthHeader = new MonthHeaderItem(month, title);
                    // days of the month grouped by the first day of their week
                    LinkedHashMap weekGroups = new LinkedHashMap<>();
                    for (Object day : monthDays) {
                        // Week grouping uses Locale.getDefault(), while the header names above use
                        // the text provider's locale. The two sources are independent.
                        LocalDate weekStart = ((LocalDate) day).with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
                        Object weekDays = weekGroups.get(weekStart);
                        if (weekDays == null) {
                            weekDays = new ArrayList<>();
                            weekGroups.put(weekStart, weekDays);
                        }
                        ((List) weekDays).add(day);
                    }
                    ArrayList weekItems = new ArrayList<>(weekGroups.size());
                    for (Map.Entry weekEntry : (Set<Map.Entry>) weekGroups.entrySet()) {
                        LocalDate weekStart = (LocalDate) weekEntry.getKey();
                        List weekDays = (List) weekEntry.getValue();
                        // Every week row always gets seven cells, one per day of the week. Cells
                        // outside the month or the range are still built with inRange false, so
                        // leading and trailing cells fill a full row of the seven-span grid.
                        LongProgression dayNumbers = new LongRange(1L, 7L);
                        int dayCount = CollectionsKt.collectionSizeOrDefault(dayNumbers, 10);
                        ArrayList dayItems = new ArrayList<>(dayCount);
                        LongIterator iterator = dayNumbers.iterator();
                        while (iterator.hasNext()) {
                            long dayNumber = iterator.nextLong();
                            LocalDate weekDay = weekStart.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), dayNumber);
                            boolean inRange = weekDays.contains(weekDay);
                            Function1<LocalDate, Boolean> isBoldDay = configuration.isBoldDay;
                            boolean bold = isBoldDay.invoke(weekDay).booleanValue();
                            int ordinal = configuration.selectionMode.ordinal();
                            boolean selected;
                            // Selection modes with ordinal 0 and 1 mark the first date of the
                            // pair, and ordinal 2 marks the second. Any other ordinal throws.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getSecond());
                                } else {
                                    selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getFirst());
                                }
                            } else {
                                selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getFirst());
                            }
                            int font = bold ? R.font.muli_extrabold : R.font.muli_semibold;
                            // Today is only highlighted inside the range. A padding cell that
                            // falls on today is not.
                            boolean isToday = inRange && Intrinsics.areEqual(weekDay, LocalDate.now());
                            // A single-day selection, where first equals second, is neither a
                            // range start nor a range end.
                            boolean isRangeStart = inRange && selectedRange != null
                                    && Intrinsics.areEqual(weekDay, selectedRange.getFirst())
                                    && !Intrinsics.areEqual(weekDay, selectedRange.getSecond());
                            // Both ends are exclusive here. With a selection present, compareTo
                            // needs both ends non-null, or it throws NullPointerException.
                            boolean isInsideRange = inRange && selectedRange != null
                                    && weekDay.compareTo((ChronoLocalDate) selectedRange.getFirst()) > 0
                                    && weekDay.compareTo((ChronoLocalDate) selectedRange.getSecond()) < 0;
                            boolean isRangeEnd = inRange && selectedRange != null
                                    && Intrinsics.areEqual(weekDay, selectedRange.getSecond())
                                    && !Intrinsics.areEqual(weekDay, selectedRange.getFirst());
                            // Padding cells are never shown as selected, even when their date
                            // matches the selection.
                            boolean isSelected = inRange && selected;
                            dayItems.add(new DayNumberItem(weekDay, isToday, isRangeStart, isInsideRange, isRangeEnd, inRange, isSelected, bold, font));
                        }
                        weekItems.add(dayItems);
                    }
                    List weekRows = CollectionsKt.flatten(weekItems);
                    List monthList = CollectionsKt.createListBuilder();
                    // The row order within a month is fixed: title, divider 0, weekday headers,
                    // divider 1, week rows, divider 2. The three dividers are told apart by their
                    // index.
                    monthList.add(monthHeader);
                    DividerItem topDivider = new DividerItem(month, 0);
                    monthList.add(topDivider);
                    int monthHeaderCount = CollectionsKt.collectionSizeOrDefault(weekdayHeaders, 10);
                    ArrayList monthWeekdayHeaders = new ArrayList<>(monthHeaderCount);
                    for (DayOfWeekHeaderItem header : weekdayHeaders) {
                        String dayOfWeek = header.dayOfWeek;
                        monthWeekdayHeaders.add(new DayOfWeekHeaderItem(dayOfWeek, month));
                    }
                    monthList.addAll(monthWeekdayHeaders);
                    DividerItem middleDivider = new DividerItem(month, 1);
                    monthList.add(middleDivider);
                    monthList.addAll(weekRows);
                    DividerItem bottomDivider = new DividerItem(month, 2);
                    monthList.add(bottomDivider);
                    monthItems.add(CollectionsKt.build(monthList));
                }
                yearItems.add(CollectionsKt.flatten(monthItems));
            }
            List calendarRows = CollectionsKt.flatten(yearItems);
            List newItems = CollectionsKt.createListBuilder();
            String message = configuration.message;
            // The message, when present, always comes before the first month.
            if (message != null) {
                newItems.add(new CalendarMessageItem(message));
            }
            newItems.addAll(calendarRows);
            List calendarItems = CollectionsKt.build(newItems);
            CalendarFragment fragment = (CalendarFragment) presenter.view;
            Objects.requireNonNull(fragment);
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.calendarRecyclerView);
            RecyclerView.Adapter adapter;
            if (recyclerView == null) {
                adapter = null;
            } else {
                adapter = recyclerView.getAdapter();
            }
            boolean adapterCreated;
            // An existing adapter only swaps its items. The grid and span lookup are set up once,
            // together with the adapter.
            if (adapter instanceof CalendarAdapter) {
                ((CalendarAdapter) adapter).setItems(calendarItems);
                adapterCreated = false;
            } else {
                RecyclerView listView = (RecyclerView) fragment.findCachedViewById(R.id.calendarRecyclerView);
                CalendarItemClickListener listener = fragment.getItemClickListener();
                CalendarAdapter calendarAdapter = new CalendarAdapter(calendarItems, listener);
                RecyclerView layoutTarget = (RecyclerView) fragment.findCachedViewById(R.id.calendarRecyclerView);
                Context context = fragment.getContext();
                // Seven spans hold one cell per day of the week. The span lookup decides how wide
                // the non-day rows are.
                GridLayoutManager manager = new GridLayoutManager(context, 7);
                manager.setSpanSizeLookup(new MonthSpanSizeLookup(calendarAdapter));
                layoutTarget.setLayoutManager(manager);
                listView.setAdapter(calendarAdapter);
                adapterCreated = true;
            }
            // Scrolling to the selection is queued only after the adapter is first created. Later
            // updates keep the scroll position. post runs it after the pending layout pass.
            if (adapterCreated) {
                CalendarView calendarView = presenter.view;
                ScrollToSelectionAction onItemsCounted = new ScrollToSelectionAction(presenter, calendarItems);
                CalendarFragment calendarFragment = (CalendarFragment) calendarView;
                Objects.requireNonNull(calendarFragment);
                ViewGroup group = (RecyclerView) calendarFragment.findCachedViewById(R.id.calendarRecyclerView);
                if (group != null) {
                    group.post(new ItemsCountedRunnable(calendarFragment, onItemsCounted));
                }
            }
        }
    }

    /**
     * Success shows the overview's volumes. Loading and error are forwarded to the model's state.
     */
    private void handleDefaultResult(Object result) {
        TalroLiaModel volumeModel = (TalroLiaModel) this.target;
        ViewState reportResult = (ViewState) result;
        if (reportResult instanceof SuccessResult) {
            volumeModel.showVolumes(((ReportOverview) ((SuccessResult) reportResult).data).volumes);
        } else if (reportResult instanceof LoadingState) {
            LiveDataResultKt.setLoading(volumeModel.state, true);
        } else if (reportResult instanceof ErrorState) {
            Throwable error = ((ErrorState) reportResult).error;
            LiveDataResultKt.setError(volumeModel.state, error, true);
        }
    }

    /**
     * Fills the three progress bars and the ordered-volume sentence for one order item. Anything
     * other than a success, or an item id that is not found, leaves the dialog unchanged.
     */
    private void updateOrderProgress(Object result) {
        OrderProgressExplanationView view = (OrderProgressExplanationView) this.target;
        ViewState progressResult = (ViewState) result;
        if (!(progressResult instanceof SuccessResult)) return;
        OrderDetailsUiObject details = (OrderDetailsUiObject) ((SuccessResult) progressResult).data;
        OrderDetailsOrderItemUiObject orderItem = null;
        for (OrderDetailsOrderItemUiObject item : details.items) {
            if (Intrinsics.areEqual(item.orderItem.id, view.orderItemId)) { orderItem = item; break; }
        }
        // Returning here also leaves isFirstUpdate set, so the first real update still binds
        // without animation.
        if (orderItem == null) return;
        Order order = details.order;
        BigDecimal totalQuantity = view.quantityCalculator.totalQuantity(orderItem.orderItem);
        OrderItem orderItemData = orderItem.orderItem;
        Number value = view.quantityCalculator.fraction(orderItemData.deliveredQuantity, totalQuantity);
        if (value != null) {
            float deliveredFraction = value.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroDeliveredQuantity;
            TextViews.setOptionalText(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.forOrder(order), 0.0f, 0.0f, deliveredFraction, null, 0.0f,
                    view.quantityCalculator.quantityLabel(orderItemData.deliveredQuantity, orderItemData.volume.unit), null, null, 438);
            // Bars are bound without animation on the first update and with animation after it.
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().deliveredProgress;
            // Visibility 0 is VISIBLE. The bar and its zero text replace each other: with a
            // fraction the text is cleared, and without one the bar hides.
            progress.setVisibility(0);
            progress.bind(progressInfo, animate);
        }
        if (value == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().deliveredProgress;
            // Visibility 4 is INVISIBLE, so the hidden bar still takes its space and the layout
            // does not shift.
            progress.setVisibility(4);
            OrderProgressExplanationScreen screen = view.screen;
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.volume.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroDeliveredQuantity;
            TextViews.setOptionalText(zeroText, unit);
        }
        Number value2 = view.quantityCalculator.fraction(orderItemData.batchedQuantity, totalQuantity);
        if (value2 != null) {
            float batchedFraction = value2.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroBatchedQuantity;
            TextViews.setOptionalText(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.forOrder(order), 0.0f, batchedFraction, 0.0f, null, 0.0f, null,
                    view.quantityCalculator.quantityLabel(orderItemData.batchedQuantity, orderItemData.volume.unit), null, 378);
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().batchedProgress;
            progress.setVisibility(0);
            progress.bind(progressInfo, animate);
        }
        if (value2 == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().batchedProgress;
            progress.setVisibility(4);
            OrderProgressExplanationScreen screen = view.screen;
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.volume.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroBatchedQuantity;
            TextViews.setOptionalText(zeroText, unit);
        }
        Number value3 = view.quantityCalculator.fraction(orderItemData.ticketedQuantity, totalQuantity);
        if (value3 != null) {
            float ticketedFraction = value3.floatValue();
            TextView zeroText = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().zeroTicketedQuantity;
            TextViews.setOptionalText(zeroText, null);
            OrderProgressExplanationScreen screen = view.screen;
            OrderProgressBarInfo progressInfo = new OrderProgressBarInfo(OrderStatusColors.forOrder(order), ticketedFraction, 0.0f, 0.0f, null, 0.0f, null, null,
                    view.quantityCalculator.quantityLabel(orderItemData.ticketedQuantity, orderItemData.volume.unit), 252);
            boolean animate = !view.isFirstUpdate;
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
            Objects.requireNonNull(fragment);
            OrderProgress progress = fragment.getBinding().ticketedProgress;
            progress.setVisibility(0);
            progress.bind(progressInfo, animate);
        }
        if (value3 == null) {
            View progress = ((OrderProgressExplanationDialogFragment) view.screen).getBinding().ticketedProgress;
            progress.setVisibility(4);
            OrderProgressExplanationScreen screen = view.screen;
            String unit = view.quantityCalculator.zeroQuantityText(orderItemData.volume.unit);
            TextView zeroText = ((OrderProgressExplanationDialogFragment) screen).getBinding().zeroTicketedQuantity;
            TextViews.setOptionalText(zeroText, unit);
        }
        DateTimeFormatter quantityFormatter = view.quantityFormatter;
        VolumeQuantity volumeQuantity = orderItemData.volume;
        String formattedVolume = quantityFormatter.formatQuantity(volumeQuantity, volumeQuantity.displayMode);
        OrderProgressExplanationScreen screen = view.screen;
        String sentence = view.stringProvider.getString(R.string.common_dialog_text_volumeOrdered, formattedVolume);
        OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) screen;
        Objects.requireNonNull(fragment);
        fragment.getBinding().orderedQuantity.setText(sentence);
        // Cleared only after all three bars and the sentence are set, so only later updates
        // animate.
        view.isFirstUpdate = false;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the checked exception passes
        // through without a throws clause. The declared return type lets callers write "throw
        // sneakyThrow(e)", so the compiler sees that branch end.
        throw (T) thrown;
    }
}
