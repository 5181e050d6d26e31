/*
 * Turns the inflated fragment_ssd root view into a FragmentSsdBinding; SSDFragment hands INSTANCE
 * to its view-binding delegate. invoke looks up four required children in a fixed order and stops
 * at the first one it cannot find, so the exception names that view.
 */
package com.eltara.k.common.payload.ssd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.FragmentSsdBinding;

import androidx.viewbinding.ViewBindings;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SSDFragmentBinder extends FunctionReferenceImpl implements Function1 {
   public static final SSDFragmentBinder INSTANCE = new SSDFragmentBinder();

   public SSDFragmentBinder() {
      // Describes itself as a one-argument reference to FragmentSsdBinding.bind, but invoke does
      // the lookups itself.
      super(1, FragmentSsdBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSsdBinding;", 0);
   }

   @Override
   public Object invoke(Object o) {
      View view = (View) o;
      // id of the child checked last, reported when it is missing
      int id = R.id.batchData;
      // Each lookup runs only if the previous view was found, and id is advanced before each
      // lookup. A missing view therefore leaves its own id behind: if batchData is found but
      // emptyText is absent, id holds R.id.emptyText.
      SpecialRecyclerView batchData = (SpecialRecyclerView) ViewBindings.findChildViewById(view, R.id.batchData);
      if (batchData != null) {
         id = R.id.emptyText;
         TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.emptyText);
         if (emptyText != null) {
            id = R.id.horizontalScrollView;
            HorizontalScrollViewWithListener horizontalScrollView = (HorizontalScrollViewWithListener) ViewBindings.findChildViewById(view,
                  R.id.horizontalScrollView);
            if (horizontalScrollView != null) {
               id = R.id.loadingIndicator;
               BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view,
                     R.id.loadingIndicator);
               if (loadingIndicator != null) {
                  // The root view must be a ConstraintLayout, because it is cast to one here.
                  return new FragmentSsdBinding((ConstraintLayout) view, batchData, emptyText, horizontalScrollView, loadingIndicator);
               }
            }
         }
      }
      // Reached only when a lookup returned null. The resource name has the package:id/entry form,
      // so a missing emptyText is reported as that entry under the app package.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
