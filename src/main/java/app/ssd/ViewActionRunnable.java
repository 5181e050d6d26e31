/*
 * Runnable that asks the SSD fragment's presenter, cast to SSDPresenter, to fetch and observe SSD
 * values. Mode 0 and every other mode run the same call, so the mode value does not change the
 * effect.
 */
package app.ssd;

import com.eltara.k.common.payload.ssd.SSDFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewActionRunnable implements Runnable {
  public final int mode;
  public final SSDFragment fragment;

  public ViewActionRunnable(SSDFragment ssdFragment,int mode) {
    this.mode=mode;
    this.fragment = ssdFragment;
  }

  @Override
  public final void run() {
    SSDFragment fragment;
    switch(mode) {
      case 0:
        fragment = this.fragment;
        SSDFragment.Companion companion0 = SSDFragment.Companion;
        // getPresenter() must return an SSDPresenter, or the cast throws ClassCastException.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((SSDPresenter) fragment.getPresenter()).fetchAndObserveSSDValues();
        break;
      default:
        fragment = this.fragment;
        SSDFragment.Companion companion1 = SSDFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((SSDPresenter) fragment.getPresenter()).fetchAndObserveSSDValues();
    }
  }
}
