/*
 * Abstract base for ticket screens. Subclasses supply the presenter and the concrete views, and
 * this class turns TicketsView and TicketAction calls into changes on those views. The presenter
 * is notified when the view is created or destroyed, on back press, and through the click handlers
 * that showProgress attaches. The status overlay gets delivered or canceled styling, dismissDialog
 * hides it, and setScale fades it. Changes to the pager page or height are deferred while the
 * adapter is updating or the pager is in layout.
 */
package com.eltara.k.common.payload.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.customer.tickets.TicketAction;
import app.dispatch.TicketsScrollListener;
import app.orderdetail.TelnoRioInput;
import databinding.PayloadInformationBinding;
import adapters.PageFragmentAdapter;
import bindingadapters.BindingAdaptersKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment;
import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.ticket.observe.BackPressHandler;
import app.ticket.observe.TicketsListener;
import app.ticket.observe.TicketsView;


import ui.feedback.SnackbarHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.PropertyReference1Impl;

import binding.FieldNameResolver;

import kotlin.reflect.KProperty;

import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class TicketsFragment extends BaseFragment implements TicketsView, TicketAction, BackPressHandler {
   /**
    * Emptied by clearCachedViews after each view destruction.
    */
   public Map<Integer, View> viewCache;
   /**
    * Yields a PayloadInformationBinding through TicketsFragmentBinder, read with
    * bindingProperties[0] as the key.
    */
   public final FragmentViewBindingDelegate binding;
   /**
    * Must be assigned before showSnackbar runs, otherwise that method throws
    * UninitializedPropertyAccessException.
    */
   public dagger.Lazy<SnackbarHelper> snackbarUtilsProvider;
   /**
    * Both dimensions are read from resources on first use and then kept, so the first read needs
    * the fragment to be attached.
    */
   public final Lazy headerOffset$delegate;
   public final Lazy headerHeight$delegate;
   public static final KProperty[] bindingProperties;

   public TicketsFragment() {
      this.viewCache = new LinkedHashMap<>();
      this.binding = FieldNameResolver.viewBinding(this, TicketsFragmentBinder.INSTANCE);
      this.headerOffset$delegate = LazyKt.lazy(() ->
            this.getResources().getDimensionPixelSize(R.dimen.ticketPreviewPayloadHeaderOffset));
      this.headerHeight$delegate = LazyKt.lazy(() ->
            this.getResources().getDimensionPixelSize(R.dimen.ticketPreviewPayloadHeaderHeight));
   }

   /**
    * A scale of 0 makes the status view fully transparent and 1 makes it fully opaque.
    */
   @Override
   public void setScale(float scale) {
      this.getStatusView().setAlpha(scale);
   }

   @Override
   public boolean handleBackPress() {
      this.getPresenter().onBackPressed();
      // Always reports the back press as consumed and leaves the reaction to the presenter.
      return true;
   }

   @Override
   public void showProgress() {
      // Each call replaces both click handlers and reads the binding through the delegate again.
      TextView generalCondition = ((PayloadInformationBinding) this.binding.getValue(this, bindingProperties[0])).generalCondition;
      ExtensionKt.setOnClick(generalCondition, () -> {
         this.getPresenter().onRefresh();
         return Unit.INSTANCE;
      });
      TextView safetyWarning = ((PayloadInformationBinding) this.binding.getValue(this, bindingProperties[0])).safetyWarning;
      ExtensionKt.setOnClick(safetyWarning, () -> {
         this.getPresenter().onRetry();
         return Unit.INSTANCE;
      });
      // Replaces any earlier scroll listener with a new one bound to this fragment.
      this.getScrollView().setOnScrollChangeListener(new TicketsScrollListener(this));
   }

   @Override
   public LifecycleOwner getLifecycleOwner() {
      // Observers tied to this owner stop with the view rather than with the fragment. The call
      // throws IllegalStateException while no view exists.
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      return viewLifecycleOwner;
   }

   @Override
   public void showMessage(String text) {
      this.getSummaryView().setText(text);
   }

   /**
    * Shows the overlay in delivered style; dismissDialog hides it again with GONE.
    */
   @Override
   public void showEmptyState() {
      TextView statusView = this.getStatusView();
      statusView.setText(R.string.common_payloadDetail_overlay_delivered);
      TextViewCompat.setTextAppearance(statusView, R.style.delivered_overlay);
      statusView.setVisibility(View.VISIBLE);
   }

   /**
    * Shows the same overlay with canceled text and style.
    */
   @Override
   public void refreshTickets() {
      TextView statusView = this.getStatusView();
      statusView.setText(R.string.common_payloadDetail_overlay_canceled);
      TextViewCompat.setTextAppearance(statusView, R.style.canceled_overlay);
      statusView.setVisibility(View.VISIBLE);
   }

   /**
    * Shows the text anchored on the fragment's root view, using the helper fetched lazily from
    * snackbarUtilsProvider.
    */
   public void showSnackbar(String text) {
      dagger.Lazy<SnackbarHelper> snackbarUtils = this.snackbarUtilsProvider;
      if (snackbarUtils == null) {
         Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
         throw null;
      } else {
         Object snackbarHelper = snackbarUtils.get();
         SnackbarHelper.showSnackbarDefaults$default((SnackbarHelper) snackbarHelper, this.getView(), text, null, false, 0, null, 60);
      }
   }

   @Override
   public void dismissDialog() {
      this.getStatusView().setVisibility(View.GONE);
   }

   public abstract TelnoRioFragment newTelnoRioFragment(TelnoRioInput input);

   /**
    * Receives the lifecycle, back-press, refresh and retry calls forwarded from this class.
    */
   public abstract TicketsListener getPresenter();

   public abstract RecyclerView getRecyclerView();

   public abstract TextView getSummaryView();

   public abstract ViewPager2 getPager();

   public abstract TextView getStatusView();

   public abstract NestedScrollView getScrollView();

   /**
    * Does nothing unless the pager's adapter is a PageFragmentAdapter.
    */
   @Override
   public void showTab(int index) {
      RecyclerView.Adapter adapter = this.getPager().getAdapter();
      PageFragmentAdapter pageAdapter;
      if (adapter instanceof PageFragmentAdapter) {
         pageAdapter = (PageFragmentAdapter) adapter;
      } else {
         pageAdapter = null;
      }

      if (pageAdapter != null) {
         // This block may run later, from onUpdated, so it first checks that the view still
         // exists. It jumps to the page without smooth scrolling.
         Function0<Unit> block = () -> {
            if (ViewExtensionsKt.isViewAvailable(this)) {
               this.getPager().setCurrentItem(index, false);
            }
            return Unit.INSTANCE;
         };
         // Defer the page change while the adapter is still updating
         if (pageAdapter.pendingUpdate) {
            // A second showTab call before the update ends overwrites the stored block, so only
            // the latest index is applied.
            pageAdapter.onUpdated = block;
         } else {
            block.invoke();
         }
      }
   }

   @Override
   public void onDestroyView() {
      // The presenter is notified before the base teardown, while the views still exist.
      this.getPresenter().onTelnoRioShown();
      super.onDestroyView();
      this.clearCachedViews();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after the base setup, so the presenter starts with the view in place.
      this.getPresenter().onViewCreated();
   }

   /**
    * Returns the ticketPreviewPayloadHeaderOffset dimension in pixels, resolved once.
    */
   @Override
   public int getCurrentPage() {
      return ((Number) this.headerOffset$delegate.getValue()).intValue();
   }

   /**
    * The height is applied to the pager. If the pager is in layout and no view exists to post to,
    * the height is dropped.
    */
   @Override
   public void setTelnoRioHeight(int height) {
      ViewPager2 pager = this.getPager();
      // Resizing during a layout pass is postponed until after it
      if (pager.isInLayout()) {
         View view = this.getView();
         if (view != null) {
            view.post(new PageSetterRunnable(this, pager, height));
         }
      } else {
         BindingAdaptersKt.setViewHeight(pager, height);
      }
   }

   /**
    * Returns the ticketPreviewPayloadHeaderHeight dimension in pixels, resolved once.
    */
   @Override
   public int getSelectedPosition() {
      return ((Number) this.headerHeight$delegate.getValue()).intValue();
   }

   @Override
   public void clearCachedViews() {
      this.viewCache.clear();
   }

   static {
      // The single property reference serves only as the key for the binding delegate.
      KProperty[] properties = new KProperty[1];
      properties[0] = new PropertyReference1Impl(TicketsFragment.class, "payloadInformationBinding",
            "getPayloadInformationBinding()Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
      bindingProperties = properties;
   }
}
