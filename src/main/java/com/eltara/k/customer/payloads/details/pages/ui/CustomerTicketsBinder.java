/*
 * Turns the inflated root of the customer tickets layout into a ComponentFactory that holds the
 * root, cast to FrameLayout, and ten required child views found by id. Each lookup runs only if
 * the previous one succeeded, and a missing child ends the chain with a NullPointerException
 * naming that child's resource. The single INSTANCE is passed as the binder to the fragment's view
 * binding delegate.
 */
package com.eltara.k.customer.payloads.details.pages.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.ComponentFactory;

import androidx.viewbinding.ViewBindings;

import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;
import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implemented as a one-argument Kotlin function so it can be handed to code that takes a
 * Function1.
 */
public final class CustomerTicketsBinder extends FunctionReference implements Function1 {
  /**
   * Holds no state, so one shared instance serves every binding.
   */
  public static final CustomerTicketsBinder INSTANCE = new CustomerTicketsBinder();

  // Looks up every required child in turn; the id of the first missing one is reported.
  @Override
  public Object invoke(Object p0) {
    // A non-View argument fails the cast before the null check runs.
    View view = (View) p0;
    Intrinsics.checkNotNullParameter(view, "p0");
    // The id is updated before each lookup, so on exit it names the first child not found. For
    // example, if bottomLayout and mapLayoutHolder exist but mapOverlayLayout does not, the
    // exception names mapOverlayLayout.
    int id = R.id.bottomLayout;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
    if (linearLayout != null) {
      id = R.id.mapLayoutHolder;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mapLayoutHolder);
      if (constraintLayout != null) {
        id = R.id.mapOverlayLayout;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mapOverlayLayout);
        if (constraintLayout1 != null) {
          id = R.id.mapOverlayText;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mapOverlayText);
          if (textView != null) {
            id = R.id.payloadComments;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.payloadComments);
            if (recyclerView != null) {
              id = R.id.payloadDeliveredOverlay;
              TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.payloadDeliveredOverlay);
              if (textView1 != null) {
                id = R.id.payloadDetailScrollContainer;
                NonAutoScrollingNestedScrollView nonAutoScrollingNestedScrollView =
                    (NonAutoScrollingNestedScrollView) ViewBindings.findChildViewById(view, R.id.payloadDetailScrollContainer);
                if (nonAutoScrollingNestedScrollView != null) {
                  id = R.id.payloadDetailViewPager;
                  ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.payloadDetailViewPager);
                  if (viewPager2 != null) {
                    id = R.id.payloadDetailsMap;
                    TouchInterceptingMapView touchInterceptingMapView =
                        (TouchInterceptingMapView) ViewBindings.findChildViewById(view, R.id.payloadDetailsMap);
                    if (touchInterceptingMapView != null) {
                      id = R.id.truckIcon;
                      TruckIcon truckIcon = (TruckIcon) ViewBindings.findChildViewById(view, R.id.truckIcon);
                      if (truckIcon != null) {
                        // The root is cast to FrameLayout, so a root of another type fails here;
                        // the views must stay in the constructor's parameter order.
                        return new ComponentFactory(
                                (FrameLayout) view,
                                linearLayout,
                                constraintLayout,
                                constraintLayout1,
                                textView,
                                recyclerView,
                                textView1,
                                nonAutoScrollingNestedScrollView,
                                viewPager2,
                                touchInterceptingMapView,
                                truckIcon
                                );
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // The resource name has the package:type/entry form, giving a readable id in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CustomerTicketsBinder() {
    // Arity 1 matches invoke's single argument; the owner, name and signature only describe the
    // referenced function for reflection and string output and are not read by invoke.
    super(1, kotlin.jvm.internal.CallableReference.NO_RECEIVER, ComponentFactory.class, "bind",
        "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentCustomerTicketsBinding;", 0);
  }

}
