/*
 * One Observer class serves two OrdersModel subscriptions, and caseIndex picks which one. Index 0
 * turns a User's preferences into an order filter and publishes it to filterLiveData only when it
 * differs from the current value. Every other index turns a ViewState that holds a set of orders
 * into a ViewState of the same kind that holds the distinct local start dates of those orders, and
 * writes it to orderInfoLiveData.
 */
package app.orders.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.order4.OrderInfo;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import order.FlowUtils;

import java.util.ArrayList;
import java.util.Set;

public final class OrdersLiveDataObserver implements Observer {
    /**
     * Fixed at construction, and selects the branch in onChanged: 0 handles the filter and any
     * other value handles the dates.
     */
    public final int caseIndex;
    public final OrdersModel owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        Object result = null;
        switch (i) {
            case 0: {
                OrdersModel model = this.owner;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // A null user or null preferences leaves result null. A null filter is still
                // published whenever the current value is not null.
                if (user != null) {
                    UserPreferences userPreferences = user.userPreferences;
                    if (userPreferences != null) {
                        result = FlowUtils.toOrderFilter(userPreferences);
                    }
                }
                // The equality check means an update to a User that does not change the filter
                // does not re-notify filterLiveData observers.
                if (!Intrinsics.areEqual(model.filterLiveData.getValue(), result)) {
                    ((MutableLiveData) model.filterLiveData).setValue(result);
                }
                return;
            }
            default: {
                OrdersModel model = this.owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                MutableLiveData liveData = model.orderInfoLiveData;
                // A null ViewState falls through with result still null, so orderInfoLiveData is
                // cleared.
                if (viewState != null) {
                    if (viewState instanceof SuccessResult) {
                        // Each order maps to the date part of localStartTime, and orders without a
                        // start time are skipped. Orders starting at 09:00 and 17:30 on the same
                        // day, plus one with no start time, give a set of one date.
                        Iterable orders = (Set) ((SuccessResult) viewState).result;
                        ArrayList dates = new ArrayList<>();
                        for (OrderInfo orderInfo : (Iterable<OrderInfo>) orders) {
                            LocalDateTime startTime = orderInfo.localStartTime;
                            LocalDate localDate;
                            if (startTime == null) {
                                localDate = null;
                            } else {
                                localDate = startTime.toLocalDate();
                            }
                            if (localDate == null) {
                                continue;
                            }
                            dates.add(localDate);
                        }
                        Set set = CollectionsKt.toSet(dates);
                        result = new SuccessResult<>(set, null, 2);
                    } else if (viewState instanceof ErrorState) {
                        Object value = viewState.getValue();
                        if (value != null) {
                            Iterable orders = (Set) value;
                            ArrayList dates = new ArrayList<>();
                            for (OrderInfo orderInfo : (Iterable<OrderInfo>) orders) {
                                LocalDateTime startTime = orderInfo.localStartTime;
                                LocalDate localDate;
                                if (startTime == null) {
                                    localDate = null;
                                } else {
                                    localDate = startTime.toLocalDate();
                                }
                                if (localDate == null) {
                                    continue;
                                }
                                dates.add(localDate);
                            }
                            result = CollectionsKt.toSet(dates);
                        }
                        Throwable error = ((ErrorState) viewState).error;
                        result = new ErrorState<>(error, result);
                    } else {
                        // Any ViewState subtype other than success, error or loading fails with
                        // NoWhenBranchMatchedException.
                        if (!(viewState instanceof LoadingState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object value = viewState.getValue();
                        if (value != null) {
                            Iterable orders = (Set) value;
                            ArrayList dates = new ArrayList<>();
                            for (OrderInfo orderInfo : (Iterable<OrderInfo>) orders) {
                                LocalDateTime startTime = orderInfo.localStartTime;
                                LocalDate localDate;
                                if (startTime == null) {
                                    localDate = null;
                                } else {
                                    localDate = startTime.toLocalDate();
                                }
                                if (localDate == null) {
                                    continue;
                                }
                                dates.add(localDate);
                            }
                            result = CollectionsKt.toSet(dates);
                        }
                        // The LoadingState keeps both the partial dates, when present, and any
                        // error it carried.
                        Throwable error = viewState.getError();
                        result = new LoadingState<>(result, error);
                    }
                }
                liveData.setValue(result);
                return;
            }
        }
    }

    /**
     * i must be 0 for the filter branch. Any other value selects the order-date branch.
     */
    public OrdersLiveDataObserver(OrdersModel ordersModel, int i) {
        this.caseIndex = i;
        this.owner = ordersModel;
    }
}
