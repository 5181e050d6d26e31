/*
 * Screen operations the order summary presenter calls on its host view: loading and error display,
 * navigation, finishing with an order result, a snackbar, a discard dialog and lifecycle access.
 */
package app.order.summary;

import android.content.res.Resources;

public interface OrderSummaryHost {
    Resources getResources();

    void showLoading();

    void hideLoading();

    void showNetworkIssue();

    void showError(Throwable error);

    androidx.navigation.NavController findNavController();

    void setOrderResultAndFinish(network.ViewState<app.order.api.OrderUpdateMessage> viewState);

    void showContactDispatcherSnackbar();

    androidx.lifecycle.LifecycleOwner getLifecycleOwner();

    void showDiscardDialog();
}
