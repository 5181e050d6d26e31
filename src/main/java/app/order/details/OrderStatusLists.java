/*
 * Holds the dependencies that button suppliers such as BeginPouringButtonFactory and
 * WashingButtonFactory read through their captured instance, plus four fixed lists shared by every
 * instance. WashingButtonFactory checks a payload's status against FINISHED_STATUSES to decide
 * whether its button is enabled.
 */
package app.order.details;

import app.activity.StringProvider;

import app.customer.common.UserDisplayFormatter;

import app.ssd.CollectionUtilsKt;

import app.user.UserRepository;

import app.util2.AppVariantChecker;

import api.dto.SignerType;

import app.model3.BatchStatus;

import com.eltara.k.common.payload.ui.timeline.TimelineStep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderStatusLists
{
    public final UserRepository userRepository;
    public final UserDisplayFormatter jobTimesHelper;
    public final AppVariantChecker appHelper;
    public final StringProvider strings;

    public static final Companion Companion = new Companion(null);
    
    public static final List<SignerType> DRIVER_JOB_TYPES = CollectionUtilsKt.listOfAll(new SignerType[]{SignerType.THIRD_PARTY_AND_DRIVER, SignerType.CD_AND_DRIVER});
    /**
     * IN_PROGRESS_STATUSES and FINISHED_STATUSES share no member, and POURING is in neither, so a
     * pouring payload is classed as neither in progress nor finished by these lists.
     */
    public static final List<BatchStatus> IN_PROGRESS_STATUSES = CollectionUtilsKt.listOfAll(new BatchStatus[]{BatchStatus.SCHEDULED, BatchStatus.TICKETED, BatchStatus.LOADING, BatchStatus.EN_ROUTE, BatchStatus.ON_SITE});
    public static final List<BatchStatus> FINISHED_STATUSES = CollectionUtilsKt.listOfAll(new BatchStatus[]{BatchStatus.RECALLED, BatchStatus.DELIVERED, BatchStatus.CANCELLED, BatchStatus.DELETED});
    /**
     * Five steps kept in this order, from WASHING down to START_LOAD; code that walks the list
     * sees them in that sequence.
     */
    public static final List<TimelineStep> TIMELINE_STEPS = CollectionUtilsKt.listOfAll(new TimelineStep[]{TimelineStep.WASHING, TimelineStep.BEGIN_POURING, TimelineStep.ON_SITE, TimelineStep.EN_ROUTE, TimelineStep.START_LOAD});

    public OrderStatusLists(final UserRepository userRepository, final UserDisplayFormatter jobTimesHelper, final AppVariantChecker appHelper, final StringProvider strings)
    {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(jobTimesHelper, "jobTimesHelper");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.userRepository = userRepository;
        this.jobTimesHelper = jobTimesHelper;
        this.appHelper = appHelper;
        this.strings = strings;
    }

    /**
     * Companion declares no members, and its constructor ignores its argument.
     */
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker configHolder)
        {
        }
    }

}
