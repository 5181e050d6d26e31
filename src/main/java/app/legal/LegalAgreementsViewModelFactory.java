/*
 * Injection provider that builds one of three view models on each get(). The constructor stores
 * seven Provider slots and a case index, and get() casts each slot to the type the chosen case
 * needs before calling that view model's constructor with them in slot order. Index 0 gives
 * LegalAgreementsViewModel, 2 gives MenuViewModel, and any other value gives FilterTabModel. The
 * static create method fixes the index at 2.
 */
package app.legal;

import analytics.AnalyticsTracker;
import app.company.CompanyRepository;
import app.device3.DeviceManager;
import app.device3.DeviceRepository;
import app.filter.FilterTabModel;
import app.filter.FilterViewModel;
import app.navigation.menu.MenuViewModel;
import app.navigation.menu.NotificationBadgeHelper;
import network.StateLiveDataFactory;
import app.notifications.NotificationRepository;
import app.orders.OrderCollectionHelper;
import app.preferences.PreferencesStore;
import site.SiteRepository;
import statistics.StatisticsRepository;
import app.activity.StringProvider;
import app.user.UserRepository;
import app.util2.AppVariantChecker;

import javax.inject.Provider;

/**
 * Same pattern as ComponentProvider: caseIndex picks one of three view models. Field names match
 * only case 0; other cases cast the same slots to other types.
 */
public final class LegalAgreementsViewModelFactory implements Provider
{
    /**
     * At index 2 this slot holds a NotificationBadgeHelper, and at indices other than 0 and 2 a
     * UserRepository.
     */
    public final Provider deviceRepositoryProvider;
    public final Provider authHelperProvider;
    public final Provider stringsProvider;
    public final Provider appHelperProvider;
    public final Provider userRepositoryProvider;
    public final Provider preferencesProvider;
    public final Provider liveDataFactoryProvider;
    public final int caseIndex;

    public LegalAgreementsViewModelFactory(Provider deviceRepository,
                                           Provider authHelper,
                                           Provider strings,
                                           Provider appHelper,
                                           Provider userRepository,
                                           Provider preferences,
                                           Provider liveData,
                                           int caseIndex)
    {
        // Every label, including default which falls into case 0, assigns the seven slots to the
        // same fields, so construction never depends on the index.
        switch (caseIndex) {
            default:
            case 0:
                this.deviceRepositoryProvider = deviceRepository;
                this.authHelperProvider = authHelper;
                this.stringsProvider = strings;
                this.appHelperProvider = appHelper;
                this.userRepositoryProvider = userRepository;
                this.preferencesProvider = preferences;
                this.liveDataFactoryProvider = liveData;
                break;
            case 1:
                this.deviceRepositoryProvider = deviceRepository;
                this.authHelperProvider = authHelper;
                this.stringsProvider = strings;
                this.appHelperProvider = appHelper;
                this.userRepositoryProvider = userRepository;
                this.preferencesProvider = preferences;
                this.liveDataFactoryProvider = liveData;
                break;
            case 2:
                this.deviceRepositoryProvider = deviceRepository;
                this.authHelperProvider = authHelper;
                this.stringsProvider = strings;
                this.appHelperProvider = appHelper;
                this.userRepositoryProvider = userRepository;
                this.preferencesProvider = preferences;
                this.liveDataFactoryProvider = liveData;
                break;
            case 3:
                this.deviceRepositoryProvider = deviceRepository;
                this.authHelperProvider = authHelper;
                this.stringsProvider = strings;
                this.appHelperProvider = appHelper;
                this.userRepositoryProvider = userRepository;
                this.preferencesProvider = preferences;
                this.liveDataFactoryProvider = liveData;
                break;
        }
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get()
    {
        // No caching: every call reads all seven providers in field order and constructs a new
        // object, so any reuse of the result is up to the caller.
        switch (caseIndex) {
            case 0:
            {
                // Case 0 slot map: device repository to DeviceManager, auth helper to
                // DeviceRepository, then StringProvider, AppVariantChecker, UserRepository,
                // PreferencesStore and StateLiveDataFactory, matching the field names.
                DeviceManager repo = (DeviceManager) deviceRepositoryProvider.get();
                DeviceRepository auth = (DeviceRepository) authHelperProvider.get();
                StringProvider strings = (StringProvider) stringsProvider.get();
                AppVariantChecker appHelper = (AppVariantChecker) appHelperProvider.get();
                UserRepository userRepository = (UserRepository) userRepositoryProvider.get();
                PreferencesStore preferences = (PreferencesStore) preferencesProvider.get();
                StateLiveDataFactory liveData = (StateLiveDataFactory) liveDataFactoryProvider.get();

                // The new view model's constructor immediately computes and publishes the screen
                // model from the current user and preferences.
                return new LegalAgreementsViewModel(repo, auth, strings, appHelper,
                        userRepository, preferences, liveData);
            }
            case 2:
            {
                // Case 2 slot map: deviceRepository slot to NotificationBadgeHelper, authHelper to
                // NotificationRepository, strings to PreferencesStore, appHelper to
                // StringProvider, userRepository to AnalyticsTracker, preferences to
                // StatisticsRepository, liveData to StateLiveDataFactory.
                NotificationBadgeHelper companyRepository = (NotificationBadgeHelper) deviceRepositoryProvider.get();
                NotificationRepository notificationRepository = (NotificationRepository) authHelperProvider.get();
                PreferencesStore preferences = (PreferencesStore) stringsProvider.get();
                StringProvider strings = (StringProvider) appHelperProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) userRepositoryProvider.get();
                StatisticsRepository statisticsRepository = (StatisticsRepository) preferencesProvider.get();
                StateLiveDataFactory liveData = (StateLiveDataFactory) liveDataFactoryProvider.get();
                // The local named companyRepository holds the NotificationBadgeHelper passed first
                // to MenuViewModel.
                return new MenuViewModel(companyRepository, notificationRepository, preferences, strings,
                        analyticsTracker, statisticsRepository, liveData);
            }
            // Any index other than 0 or 2 (1 included) builds FilterTabModel.
            default:
            {
                // Default slot map: deviceRepository slot to UserRepository, authHelper to
                // SiteRepository, strings to CompanyRepository, appHelper to
                // OrderCollectionHelper, userRepository to a Boolean, preferences to
                // NotificationRepository, liveData to StateLiveDataFactory.
                UserRepository userRepository = (UserRepository) deviceRepositoryProvider.get();
                SiteRepository siteRepository = (SiteRepository) authHelperProvider.get();
                // The local named filterTabModel holds the CompanyRepository passed as the third
                // constructor argument.
                CompanyRepository filterTabModel = (CompanyRepository) stringsProvider.get();
                OrderCollectionHelper orderCollectionHelper = (OrderCollectionHelper) appHelperProvider.get();
                // The Boolean is unboxed here, so a provider returning null throws
                // NullPointerException, and one returning a non-Boolean throws ClassCastException,
                // before FilterTabModel is built.
                boolean booleanValue = (Boolean) userRepositoryProvider.get();
                NotificationRepository notificationRepository = (NotificationRepository) preferencesProvider.get();
                StateLiveDataFactory liveData = (StateLiveDataFactory) liveDataFactoryProvider.get();
                return new FilterTabModel(userRepository, siteRepository, filterTabModel, orderCollectionHelper,
                        booleanValue, notificationRepository, liveData);
            }
        }
    }

    /**
     * Shortcut for case 2: the arguments must follow MenuViewModel's constructor order.
     */
    public static LegalAgreementsViewModelFactory create(Provider<NotificationBadgeHelper> companyRepository,
                                              Provider<NotificationRepository> notificationRepository,
                                              Provider<PreferencesStore> preferences,
                                              Provider<StringProvider> strings,
                                              Provider<AnalyticsTracker> analyticsTracker,
                                              Provider<StatisticsRepository> statisticsRepository,
                                              Provider<StateLiveDataFactory> live)
    {
        // The seven typed providers fill the slots positionally, so the index-2 casts in get()
        // line up with the generic types declared here.
        return new LegalAgreementsViewModelFactory(companyRepository, notificationRepository, preferences, strings,
                analyticsTracker, statisticsRepository, live, 2);
    }
}
