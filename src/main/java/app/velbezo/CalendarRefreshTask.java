/*
 * Runnable that the calendar loading indicator receives as its error-state action; when run, it
 * asks the view model behind the fragment's order presenter to scroll to the top.
 */
package app.velbezo;

import com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRefreshTask implements Runnable {
	public final int kind;
	public final VelbeZoFragment fragment;

	@Override
	public final void run() {
		switch (kind) {
			// Both kinds run the same steps, and the fragment's presenter must be set before run
			// or this throws.
			case 0:
				VelbeZoFragment velbeZoFragment = fragment;
				int i = VelbeZoFragment.STABILITY;
				Intrinsics.checkNotNullParameter(velbeZoFragment, "this$0");
				VelbeZoPresenter velbeZoPresenter = velbeZoFragment.presenter2;
				if (velbeZoPresenter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
					throw null;
				}
				velbeZoPresenter.viewModel.scrollToTop();
				return;
			default:
				VelbeZoFragment velbeZoFragment2 = fragment;
				int i2 = VelbeZoFragment.STABILITY;
				Intrinsics.checkNotNullParameter(velbeZoFragment2, "this$0");
				VelbeZoPresenter velbeZoPresenter2 = velbeZoFragment2.presenter2;
				if (velbeZoPresenter2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
					throw null;
				}
				velbeZoPresenter2.viewModel.scrollToTop();
				return;
		}
	}

	public CalendarRefreshTask(VelbeZoFragment velbeZoFragment, int i) {
		this.kind = i;
		this.fragment = velbeZoFragment;
	}
}
