/*
 * One Observer class serves several LiveData sources of the order summary presenter, and caseIndex
 * picks the behaviour at construction. Cases 0 and 1 handle order view states. On loading they
 * show the spinner. On error they report it and rebuild the items with the flag set. On success
 * they finish or continue the flow. Every other index ignores the emitted value and rebuilds the
 * items with the flag cleared. A wrongly typed value for a case fails on its cast, even where the
 * value is not read afterwards.
 */
package app.order.summary;

import androidx.lifecycle.Observer;

import app.address2.LocalAddress;

import analytics.AnalyticsTracker;

import org.threeten.bp.temporal.ChronoUnit;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import retrofit2.HttpException;

import app.util2.AppLogger;

import site.model.Site;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import app.orders.request.Order;
import app.orders.request.OrderDetails;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PresenterObserver implements Observer {

    public final CreateOrderSummaryPresenter presenter;
    public final int caseIndex;

    public PresenterObserver(CreateOrderSummaryPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        // The switch has only a default branch, so the presenter is stored for every index.
        switch (this.caseIndex) {
            default:
                this.presenter = presenter;
                break;
        }
    }

    // 0: reschedule result, 1: placed order, others: rebuild the items
    public final void onChanged(Object value) {
        switch (this.caseIndex) {
            case 0: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null state is ignored, with no loading, error or success handling.
                if (state != null) {
                    if (state instanceof SuccessResult) {
                        // Tracks "order_rescheduled" only when the update message is one of
                        // SUBSCRIBED_EVENTS; the screen finishes with the result either way.
                        if (CreateOrderSummaryPresenter.SUBSCRIBED_EVENTS.contains(((OrderDetails) ((SuccessResult) state).result).updateMessage)) {
                            AnalyticsTracker analytics = presenter.analytics;
                            AnalyticsTracker.track(analytics, "order_rescheduled", null, null, null, null, 30);
                        }

                        CreateOrderSummaryFragment fragment = (CreateOrderSummaryFragment) presenter.view;
                        // Passes only the update message back to the host, wrapped in a new
                        // SuccessResult.
                        SuccessResult result = new SuccessResult(((OrderDetails) ((SuccessResult) state).result).updateMessage, null, 2);
                        fragment.setOrderResultAndFinish(result);
                    } else if (state instanceof ErrorState) {
                        Throwable error = ((ErrorState) state).error;
                        boolean isUnprocessable;
                        // HTTP 422 (Unprocessable Entity) ends the screen and hands the error
                        // back. Any other error, including non-HTTP failures, keeps the user on
                        // the screen.
                        if (error instanceof HttpException && ((HttpException) error).code() == 422) {
                            isUnprocessable = true;
                        } else {
                            isUnprocessable = false;
                        }

                        if (isUnprocessable) {
                            CreateOrderSummaryFragment fragment = (CreateOrderSummaryFragment) presenter.view;
                            // The new ErrorState carries only the throwable.
                            ErrorState result = new ErrorState(((ErrorState) state).error, null);
                            fragment.setOrderResultAndFinish(result);
                        } else {
                            ((BaseFragment) presenter.view).hideLoading();
                            ((CreateOrderSummaryFragment) presenter.view).showError(((ErrorState) state).error);
                            // Rebuilds with the flag set, unlike the data-change cases further
                            // down, which pass false.
                            boolean rebuild = true;
                            presenter.rebuildItems(rebuild);
                        }
                    } else if (state instanceof LoadingState) {
                        ((BaseFragment) presenter.view).showLoading();
                    }
                }

                return;
            }

            case 1: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (state != null) {
                    if (state instanceof SuccessResult) {
                        // A success may carry a null order. Analytics are then skipped, but the
                        // success handler is still launched.
                        Order order = (Order) state.getValue();
                        LocalDateTime startTime;
                        if (order != null) {
                            startTime = order.localStartTime;
                        } else {
                            startTime = null;
                        }

                        if (startTime != null) {
                            LocalDate startDate = startTime.toLocalDate();
                            if (startDate != null) {
                                AnalyticsTracker analytics = presenter.analytics;
                                ChronoUnit unit = ChronoUnit.DAYS;
                                LocalDate today = LocalDate.now();
                                Objects.requireNonNull(unit);
                                // Whole days from the device's current date to the start date. For
                                // example, a start three days after today gives 3, and a start in
                                // the past gives a negative number.
                                long daysAhead = today.until(startDate, unit);
                                // The company id is sent only when the order model has a user;
                                // otherwise null is sent.
                                AnalyticsTracker.track(analytics, "order_placed", null, null, daysAhead, presenter.getOrderModel().getUser() == null ? null : presenter.getOrderModel().getUser().companyId, 6);
                            }
                        }

                        // Tied to the fragment's view lifecycle. The handler runs only while that
                        // lifecycle is at least resumed, waits otherwise, and is dropped once the
                        // view is destroyed.
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(((CreateOrderSummaryFragment) presenter.view).getViewLifecycleOwner()).launchWhenResumed(new PlaceOrderSuccessHandler(presenter, order));
                    } else if (state instanceof ErrorState) {
                        // Handled like the non-422 errors in case 0: hide loading, show the error,
                        // rebuild with the flag set.
                        AppLogger.debug("UI", "Error in placing the order");
                        ((BaseFragment) presenter.view).hideLoading();
                        ((CreateOrderSummaryFragment) presenter.view).showError(state.getError());
                        boolean rebuild = true;
                        presenter.rebuildItems(rebuild);
                    } else if (state instanceof LoadingState) {
                        ((BaseFragment) presenter.view).showLoading();
                    }
                }

                return;
            }

            case 2: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                // The job site itself is not read; any change only triggers a rebuild.
                Site jobSite = (Site) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            case 3: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            case 4: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                // Same as the cases around it: the emitted local address only triggers a rebuild.
                LocalAddress localAddress = (LocalAddress) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            case 5: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            case 6: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                LocalDate date = (LocalDate) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            case 7: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }

            // Any index above 7, or a negative one, lands here and expects a Map value.
            default: {
                CreateOrderSummaryPresenter presenter = this.presenter;
                Map map = (Map) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                boolean rebuild = false;
                presenter.rebuildItems(rebuild);
                return;
            }
        }
    }
}
