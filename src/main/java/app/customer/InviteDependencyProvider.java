/*
 * One provider class serves several unrelated bindings: the index fixed at construction picks
 * which switch branch get runs. The delegate must supply the type that branch casts to, or get
 * throws ClassCastException. Branches either wrap the delegate's product in a new object (use
 * cases, view models, config defaults), derive something from it (a DAO, Retrofit services, an
 * intent flag) or return it after a null check. Each get call asks the delegate again.
 */
package app.customer;

import android.content.Intent;

import announcement2.AnnouncementApi;
import announcement2.AnnouncementRepository;

import announcements2.AnnouncementsViewModel;

import analytics.AnalyticsTracker;

import app.activity.BaseActivity;
import app.config.remote.CustomerRemoteConfigDefaults;
import app.config.remote.CustomerRemoteConfigDefaultsProvider;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import approvedproduct.ApprovedProductDao;

import retrofit2.Retrofit;

import spotlight.details.SpotlightDetailsModel;

import statistics.StatisticsService;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class InviteDependencyProvider implements Provider {
    /**
     * Branches exist for 0 to 7 and for 9. The value 8 and any other value fall to default, which
     * builds the statistics service.
     */
    public final int providerIndex;

    public final Provider delegate;

    public InviteDependencyProvider(Provider delegate, int providerIndex) {
        this.providerIndex = providerIndex;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 0:
                return new GetInvitedCustomersUseCase(
                        ((CustomerInviteRepository) delegate.get())

                );

            case 1:
                return new InviteCustomerUseCase(
                        ((CustomerInviteRepository) delegate.get())

                );

            case 2:
                HistoryDatabase historyDatabase = ((HistoryDatabase) delegate.get());
                Intrinsics.checkNotNullParameter(historyDatabase, "historyDatabase");
                ApprovedProductDao announcementDao = historyDatabase.getRecentApprovedProductDao();
                // A null DAO throws NullPointerException with this message rather than being
                // handed to the graph.
                Objects.requireNonNull(announcementDao, "Cannot return null from a non-@Nullable @Provides method");
                return announcementDao;

            case 3:
                Retrofit r = ((Retrofit) delegate.get());
                Intrinsics.checkNotNullParameter(r, "retrofit");
                // Retrofit builds an implementation of the AnnouncementApi interface from its
                // annotations.
                AnnouncementApi announcementApi = r.create(AnnouncementApi.class);
                Objects.requireNonNull(announcementApi, "Cannot return null from a non-@Nullable @Provides method");
                return announcementApi;

            case 4:
                AnnouncementRepository announcementRepository = ((AnnouncementRepository) delegate.get());
                return new AnnouncementsViewModel(announcementRepository);

            case 5:
                AnnouncementRepository announcementRepository2 = ((AnnouncementRepository) delegate.get());
                return new SpotlightDetailsModel(announcementRepository2);

            case 6:
                AnalyticsTracker tracker = (AnalyticsTracker) delegate.get();
                // The tracker is returned unchanged; the check only rejects a null one.
                Intrinsics.checkNotNullParameter(tracker, "customerAnalyticsService");
                return tracker;

            case 7:
                BaseActivity baseActivity = (BaseActivity) delegate.get();
                Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
                Intent intent = baseActivity.getIntent();
                // A missing extra and a null intent both give false. For example, an intent
                // carrying the extra set to true gives true.
                return intent != null ? Boolean.valueOf(intent.getBooleanExtra("IS_FOREMAN_SELECTION_ALLOWED", false)) : false;

            case 9:
                CustomerRemoteConfigDefaultsProvider custRemoteConfigProv = ((CustomerRemoteConfigDefaultsProvider) delegate.get());
                return new CustomerRemoteConfigDefaults(
                        custRemoteConfigProv

                );

            default:
                // r was declared in case 3 and is in scope across the whole switch block, so
                // default reassigns it instead of declaring it again.
                r = ((Retrofit) delegate.get());
                Intrinsics.checkNotNullParameter(r, "retrofit");
                StatisticsService statisticsApi = r.create(StatisticsService.class);
                Objects.requireNonNull(statisticsApi, "Cannot return null from a non-@Nullable @Provides method");
                return statisticsApi;
        }
    }
}
