/*
 * Shows a payload's tickets with a map header, supplying its TicketsFragment base with the status
 * overlay, comment list, scroll container and pager from the fragment_customer_tickets layout.
 * CustomerTicketsBinder creates the main binding lazily. A second binding for the payload
 * information section and a lazily resolved map are both built from that same binding. Once the
 * view exists, onViewCreated waits for the map through the map header presenter and then runs the
 * map setup. The presenter and mapHeaderPresenter fields must be assigned before their getters are
 * called, and showError ends the host activity with a result.
 */
package com.eltara.k.customer.payloads.details.pages.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.customer.tickets.TicketAction;
import app.customer.tickets.TicketsActions;

import app.map.LifecycleMapDelegate;
import app.map.LifecycleMapReferenceKt;
import app.map.MapUpdateSource;

import app.orderdetail.TelnoRioInput;

import app.payloads.MapHeaderPresenter;
import mapheader.MapHeaderView;
import app.payloads.MapSetupBlock;

import binding.ComponentFactory;

import app.ui.binding2.PayloadDetailBinding;

import androidx.core.os.BundleKt;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CustomerTicketsFragment extends TicketsFragment implements TicketAction, MapHeaderView {

  /**
   * Property keys for the three delegates: 0 is the main binding, 1 the payload information
   * binding and 2 the map; each getValue call passes the matching index.
   */
  public static final KProperty[] PROPERTIES;

  /**
   * Map height in pixels, read from resources on first access, which needs the fragment attached;
   * getPageCount returns it.
   */
  public final Lazy mapHeightPx;

  public final FragmentViewBindingDelegate binding2;

  /**
   * Built from the main binding's root rather than from the view passed in.
   */
  public final FragmentViewBindingDelegate payloadInformationBinding;

  public final MapUpdateSource map;

  public TicketsActions presenter;

  public MapHeaderPresenter mapHeaderPresenter;

  public Marker mapController;

  /**
   * Cleared at the end of onViewCreated.
   */
  public boolean pendingRefresh;

  /**
   * Emptied in clearCachedViews and onDestroyView so no view of a destroyed hierarchy is kept.
   */
  public Map<Integer, View> viewCache21 = new LinkedHashMap();

  static {
    KProperty[] properties = new KProperty[3];
    MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(CustomerTicketsFragment.class, "binding",
        "getBinding()Lcom/eltara/k/customer/databinding/FragmentCustomerTicketsBinding;", 0);
    properties[0] = bindingProperty;
    MutablePropertyReference1Impl payloadInformationProperty = new MutablePropertyReference1Impl(CustomerTicketsFragment.class,
        "payloadInformationBinding",
        "getPayloadInformationBinding()Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
    properties[1] = payloadInformationProperty;
    MutablePropertyReference1Impl mapProperty = new MutablePropertyReference1Impl(CustomerTicketsFragment.class, "map",
        "getMap()Lkotlinx/coroutines/Deferred;", 0);
    properties[2] = mapProperty;
    PROPERTIES = properties;
  }

  public CustomerTicketsFragment() {
    final class DimensionSupplier extends Lambda implements Function0 {

      DimensionSupplier() {
        super(0);
      }

      @Override
      public Object invoke() {
        // Rounded to whole pixels; for example, a 200dp dimension on a density of 2.0 yields 400.
        return CustomerTicketsFragment.this.getResources().getDimensionPixelSize(R.dimen.googleMapHeight);
      }
    }
    mapHeightPx = LazyKt.lazy(new DimensionSupplier());

    final CustomerTicketsBinder binder = CustomerTicketsBinder.INSTANCE;
    // The binder runs on the fragment's root view to build the ComponentFactory that getBinding13
    // returns.
    this.binding2 = new FragmentViewBindingDelegate<>(this, binder);

    final class BindingSupplier extends Lambda implements Function1 {

      BindingSupplier() {
        super(1);
      }

      @Override
      public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The argument only passes the null check; first access here also forces the main binding
        // to be built.
        return PayloadDetailBinding.bind(CustomerTicketsFragment.this.getBinding13().root);
      }
    }
    final BindingSupplier bindingSupplier = new BindingSupplier();
    this.payloadInformationBinding = new FragmentViewBindingDelegate<>(this, bindingSupplier);

    final class MapSupplier extends Lambda implements Function0 {

      MapSupplier() {
        super(0);
      }

      @Override
      public Object invoke() {
        TouchInterceptingMapView mapView = CustomerTicketsFragment.this.getBinding13().payloadDetailsMap;
        Intrinsics.checkNotNullExpressionValue(mapView, "binding.payloadDetailsMap");
        return mapView;
      }
    }
    final MapSupplier mapSupplier = new MapSupplier();
    // The delegate turns the map view into a Deferred, which onViewCreated reads through
    // PROPERTIES[2].
    this.map = new LifecycleMapDelegate(this, mapSupplier);
  }

  // Builds a marker at the given position whose icon is the drawable rendered to a bitmap.
  public static final MarkerOptions createMarkerOptions(CustomerTicketsFragment fragment, LatLng position, int drawableRes) {
    // Throws on a null fragment; a null position or a null drawable yields null instead of
    // options. The drawable must report a positive intrinsic width and height, since createBitmap
    // rejects sizes of zero or less.
    Objects.requireNonNull(fragment);
    MarkerOptions markerOptions = null;
    if (position != null) {
      Resources resources = fragment.getResources();
      Drawable drawable = resources.getDrawable(drawableRes, null);
      if (drawable != null) {
        markerOptions = new MarkerOptions();
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds match the bitmap, so a 48 by 64 drawable fills a 48 by 64 ARGB_8888 bitmap,
        // which becomes the marker icon.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.position(position);
      }
    }
    return markerOptions;
  }

  @Override
  public TicketsActions getPresenter() {
    TicketsActions presenter = this.presenter;
    if (presenter != null) {
      return presenter;
    }
    // This call always throws; the throw after it only ends the method for the compiler.
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  @Override
  public void clearCachedViews() {
    this.viewCache21.clear();
  }

  @Override
  public void hideProgress() {
  }

  @Override
  public void showError(String message) {
    Activity activity = this.getActivity();
    // Does nothing when the fragment is not attached.
    if (activity != null) {
      Intent intent = new Intent();
      // The message goes back under the selected-payload key with RESULT_OK, then the activity
      // closes.
      intent.putExtra("EXTRA_KEY_SELECTED_PAYLOAD_ID_KEY", message);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  @Override
  public TextView getStatusView() {
    TextView overlay = this.getBinding13().payloadDeliveredOverlay;
    Intrinsics.checkNotNullExpressionValue(overlay, "binding.payloadDeliveredOverlay");
    return overlay;
  }

  @Override
  public TextView getSummaryView() {
    // Reads the payload information binding through key index 1.
    TextView summary = ((PayloadDetailBinding) this.payloadInformationBinding.getValue(this, PROPERTIES[1])).generalConditionText;
    Intrinsics.checkNotNullExpressionValue(summary, "payloadInformationBinding.generalCondition");
    return summary;
  }

  @Override
  public RecyclerView getRecyclerView() {
    RecyclerView recyclerView = this.getBinding13().payloadComments;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.payloadComments");
    return recyclerView;
  }

  @Override
  public TelnoRioFragment newTelnoRioFragment(TelnoRioInput telnoRioInput) {
    // Only checks the companion; the fragment itself is built directly and receives its input as
    // an argument under PAPER_TICKET_INPUT.
    Objects.requireNonNull(CustomerTelnoRioFragment.Companion);
    CustomerTelnoRioFragment fragment = new CustomerTelnoRioFragment();
    fragment.setArguments(BundleKt.bundleOf(new Pair<>("PAPER_TICKET_INPUT", telnoRioInput)));
    return fragment;
  }

  @Override
  public NestedScrollView getScrollView() {
    NonAutoScrollingNestedScrollView scrollView = this.getBinding13().payloadDetailScrollContainer;
    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.payloadDetailScrollContainer");
    return scrollView;
  }

  @Override
  public ViewPager2 getPager() {
    ViewPager2 pager = this.getBinding13().payloadDetailViewPager;
    Intrinsics.checkNotNullExpressionValue(pager, "binding.payloadDetailViewPager");
    return pager;
  }

  @Override
  public int getTicketCount() {
    // Returns the scroll container's vertical scroll offset in pixels, not a count of tickets.
    return this.getBinding13().payloadDetailScrollContainer.getScrollY();
  }

  @Override
  public int getPageCount() {
    // Returns the map height in pixels from the lazy value, not a page count.
    return ((Number) this.mapHeightPx.getValue()).intValue();
  }

  public final ComponentFactory getBinding13() {
    // Reads the main binding through key index 0.
    return (ComponentFactory) this.binding2.getValue(this, PROPERTIES[0]);
  }

  public final MapHeaderPresenter getMapHeaderPresenter() {
    MapHeaderPresenter presenter = mapHeaderPresenter;
    if (presenter != null) {
      return presenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mapHeaderPresenter");
    throw null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Not attached to the container here; the fragment manager adds the returned view itself.
    return inflater.inflate(R.layout.fragment_customer_tickets, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache21.clear();
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(v, "view");
    super.onViewCreated(v, savedInstanceState);
    MapHeaderPresenter initMapPresenter = getMapHeaderPresenter();
    // Uses the view held by the presenter, cast to this class, so the presenter must have been
    // given a CustomerTicketsFragment; its map Deferred is read through key index 2.
    CustomerTicketsFragment view = (CustomerTicketsFragment) initMapPresenter.view;
    MapUpdateSource mapReference = view.map;
    KProperty kProperty = PROPERTIES[2];
    Deferred deferred = (Deferred) mapReference.getValue(view, kProperty);
    LifecycleOwner lifecycleOwner = view.getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

    // The wait is tied to the view's lifecycle owner, not the fragment's, and MapSetupBlock
    // receives the presenter's view.
    LifecycleMapReferenceKt.awaitWhenCreated(deferred, lifecycleOwner, new MapSetupBlock(view));

    this.pendingRefresh = false;
  }
}
