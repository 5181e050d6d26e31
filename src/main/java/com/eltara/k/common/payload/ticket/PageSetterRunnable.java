/*
 * Applies a pager height after a delay. It holds the fragment, the pager and the value to use, and
 * applies them once the runnable is run.
 */
package com.eltara.k.common.payload.ticket;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapters.BindingAdaptersKt;

import com.eltara.k.common.app.ViewExtensionsKt;

/**
 * Posted by TicketsFragment.setTelnoRioHeight when the pager is in the middle of a layout pass.
 */
public final class PageSetterRunnable implements Runnable {
   public final Fragment fragment;
   public final ViewPager2 pager;
   public final int position;

   public PageSetterRunnable(Fragment fragment, ViewPager2 pager, int position) {
      this.fragment = fragment;
      this.pager = pager;
      this.position = position;
   }

   @Override
   public final void run() {
      // The runnable runs later, after being posted, and by then the fragment's view may be gone;
      // in that case nothing happens.
      if (ViewExtensionsKt.isViewAvailable(this.fragment)) {
         // position holds the height that setTelnoRioHeight passed when it posted this runnable.
         BindingAdaptersKt.setViewHeight(this.pager, this.position);
      }
   }
}
