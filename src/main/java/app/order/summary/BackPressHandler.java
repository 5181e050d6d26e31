/*
 * Kotlin one-argument callback that is invoked with the back-pressed callback. It forwards a back
 * press on the order summary screen to the fragment's presenter and returns Unit.
 */
package app.order.summary;

import androidx.activity.OnBackPressedCallback;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler extends Lambda implements Function1 {

  public final CreateOrderSummaryFragment fragment;

  public BackPressHandler(CreateOrderSummaryFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Object invoke(Object callback) {
    // Only checks that the callback is non-null; nothing else reads it.
    Intrinsics.checkNotNullParameter((OnBackPressedCallback) callback, "$this$addCallback");
    ((CreateOrderSummaryPresenter)this.fragment.getPresenter()).onBackPressed();
    return Unit.INSTANCE;
  }
}
