/*
 * Routes each value a LiveData emits to one of two behaviours, chosen by the integer kind that the
 * constructor stores next to an untyped target. Passing a FragmentViewBindingDelegate gives kind
 * 1: each emitted LifecycleOwner gets a new lifecycle observer built around that delegate. Passing
 * a LiveData gives kind 15: each emitted list is handed, with that LiveData, to
 * LiveDataResultKt.setSuccess. Both fields are final, so what onChanged does depends only on which
 * constructor was used and on the incoming value. A static helper also lets checked exceptions be
 * thrown without a throws clause.
 */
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import com.eltara.k.customer.R;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import announcement2.Announcement;
import announcement2.AnnouncementRef;
import adapters.BindingDelegate;
import adapters.CommonListAdapter;
import adapters.ViewHolderFactory;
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
import app.company2.Company;
import app.display.CalendarTextProvider;
import app.display.DateTimeFormatter;
import app.filter.FilterTabModel;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jalbevel.JalbeVelButtonModel;
import app.map.MapMarker;
import app.map.MapMarkerBuilder;
import app.map.OrderMapFragmentHost;
import app.model3.Payload;
import app.notification.NotificationSettings;
import app.notifications.ui.NotificationSettingsAdapter;
import app.notifications.ui.NotificationSettingsPresenter;
import app.notifications.ui.NotificationSettingsViewModelImpl;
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
import app.spotlight.LocalizedStringResolver;
import app.util2.AppLogger;
import app.utils.AppUtils;
import customer.message.OrderMessageRepository;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import ordermessages.OrderMessage;
import permissions.PermissionUtils;
import site.model.Site;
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
     * Holds whatever object the constructor received, typed as Object, so onChanged casts it back
     * according to kind. The two fields must match: a target stored by the LiveData constructor
     * only fits the case-15 cast, and reading it under case 1 would throw ClassCastException.
     */
    public final Object target;
    /**
     * Set once by the constructor and never changed. Values 0 to 25 each have their own case. 26,
     * set by the TalroLiaModel constructor, is the only value that falls through to default.
     */
    public final int kind;

    /**
     * Pairs a LiveData target with kind 15, so later emissions are treated as lists. For example,
     * a source that emits a three-element list leads to one setSuccess call with that list and
     * this LiveData.
     */
    public MultiTypeObserver(LiveData data) { this.target = data; this.kind = 15; }

    /**
     * Pairs the binding delegate with kind 1, so each emitted value is expected to be a
     * LifecycleOwner. The delegate is not used here; it is only stored for the observers created
     * later.
     */
    public MultiTypeObserver(FragmentViewBindingDelegate delegate) { this.target = delegate; this.kind = 1; }



    /**
     * LiveData calls this with each new value. The value is typed Object and is cast per case, so
     * a value of the wrong type for the stored kind ends in ClassCastException rather than being
     * ignored.
     */
    @Override
    public final void onChanged(Object data) {
        // Only kinds 1 and 15 have a branch, and there is no default. Any other kind matches
        // nothing, and the call returns without effect.
        switch (this.kind) {
            case 1: {
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.target;
                // A null owner is allowed: casting null succeeds, and the check below then skips
                // the work, so a null emission adds no observer.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) data;
                if (lifecycleOwner != null) {
                    // Each non-null emission registers a fresh observer wrapping the same delegate
                    // on that owner's lifecycle. If the same owner is emitted twice it receives
                    // two separate observers, because nothing here tracks earlier registrations.
                    lifecycleOwner.getLifecycle()
                            .addObserver(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
                }
                // This break keeps case 1 from falling into case 15, where the delegate would be
                // cast to LiveData.
                break;
            }
            case 15: {
                LiveData liveData = (LiveData) this.target;
                // The emitted value is cast to a raw List with no element check. A null emission
                // stays null and is passed on as it is.
                List items = (List) data;
                // Hands the list and the stored LiveData to LiveDataResultKt.setSuccess, and
                // nothing else happens for this kind. A source observed this way therefore
                // produces one such call per emitted value.
                LiveDataResultKt.setSuccess(liveData, items);
                break;
            }
        }
    }




    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no cast actually happens and the
        // original throwable, checked or not, propagates unchanged. At call sites the compiler
        // infers T as RuntimeException, so callers need no throws declaration. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
