/*
 * Shows SSD values. The view is inflated from fragment_ssd and bound lazily through
 * SSDFragmentBinder, and once the view exists the presenter is asked to fetch and observe the
 * values. As a TextWidthProvider it also supplies pixel text widths, dp conversion and the screen
 * width, backed by three lazily built paints. While resumed it lets the activity rotate freely.
 * hasSavedState is set by onSaveInstanceState and cleared by onResume, and it decides whether
 * onDestroyView forces portrait again.
 */
package com.eltara.k.common.payload.ssd;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ssd.PayloadPresenter;
import app.ssd.SSDPresenter;
import app.ssd.TextWidthProvider;

import app.ui.binding2.FragmentSsdBinding;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;

import binding.FieldNameResolver;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class SSDFragment extends BaseFragment implements TextWidthProvider {
   /**
    * Emptied by clearCachedViews, which onDestroyView calls after the base teardown.
    */
   public Map<Integer, View> viewCache;
   /**
    * Yields a FragmentSsdBinding built by SSDFragmentBinder; getBinding reads it using
    * bindingProperties[0] as the property key.
    */
   public final FragmentViewBindingDelegate bindingDelegate;
   /**
    * Each paint lambda below runs once, on first access. With no context attached it returns null,
    * and that null is then kept for all later accesses, just as a built paint would be.
    */
   public final Lazy semiboldPaint$delegate;
   public final Lazy extraboldPaint$delegate;
   public final Lazy semiboldSmallPaint$delegate;
   public boolean hasSavedState;
   public PayloadPresenter presenter;
   public static final KProperty[] bindingProperties;
   public static final SSDFragment.Companion Companion;

   public SSDFragment() {
      this.viewCache = new LinkedHashMap<>();
      this.bindingDelegate = FieldNameResolver.viewBinding(this, SSDFragmentBinder.INSTANCE);
      this.semiboldPaint$delegate = LazyKt.lazy(() -> {
         Context paintContext = this.getContext();
         Paint paint;
         // A null context means the fragment is not attached, so no font can be loaded.
         if (paintContext == null) {
            paint = null;
         } else {
            paint = new Paint();
            paint.setTypeface(ResourcesCompat.getFont(paintContext, R.font.muli_semibold));
            // The text size is 16 sp converted to pixels for this context; the small variant
            // further down uses 14 sp.
            paint.setTextSize(ExtensionKt.spToPx(paintContext, 16));
         }
         return paint;
      });
      this.extraboldPaint$delegate = LazyKt.lazy(() -> {
         Context paintContext = this.getContext();
         Paint paint;
         if (paintContext == null) {
            paint = null;
         } else {
            paint = new Paint();
            paint.setTypeface(ResourcesCompat.getFont(paintContext, R.font.muli_extrabold));
            paint.setTextSize(ExtensionKt.spToPx(paintContext, 16));
         }
         return paint;
      });
      this.semiboldSmallPaint$delegate = LazyKt.lazy(() -> {
         Context paintContext = this.getContext();
         Paint paint;
         if (paintContext == null) {
            paint = null;
         } else {
            paint = new Paint();
            paint.setTypeface(ResourcesCompat.getFont(paintContext, R.font.muli_semibold));
            paint.setTextSize(ExtensionKt.spToPx(paintContext, 14));
         }
         return paint;
      });
   }

   /**
    * Returns the width in whole pixels. The float from measureText is truncated, so 57.8 becomes
    * 57, and a null paint gives 0.
    */
   public final int measureTextWidth(Paint paint, String text) {
      Integer width;
      if (paint == null) {
         width = null;
      } else {
         width = (int) paint.measureText(text);
      }
      return width == null ? 0 : width.intValue();
   }

   /**
    * Multiplies dp by the display density, so 8 dp at density 2.0 gives 16.0. If the context,
    * resources or metrics are missing, the density stays 0 and the result is 0 instead of an
    * error.
    */
   public float dpToPx(int dp) {
      Context context = this.getContext();
      float density = 0.0F;
      if (context != null) {
         Resources resources = context.getResources();
         if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics != null) {
               density = metrics.density;
            }
         }
      }
      return density * dp;
   }

   public final FragmentSsdBinding getBinding() {
      return (FragmentSsdBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
   }

   /**
    * Throws UninitializedPropertyAccessException until presenter has been assigned, and
    * onViewCreated depends on this getter.
    */
   public final PayloadPresenter getPresenter() {
      PayloadPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      return presenter;
   }

   /**
    * Goes through the fragment's resources, so the fragment must be attached.
    */
   public int getScreenWidth() {
      return this.getResources().getDisplayMetrics().widthPixels;
   }

   public void hideEmptyText() {
      TextView emptyText = this.getBinding().emptyText;
      ExtensionKt.setVisible(emptyText, false);
   }

   public void hideScrollView() {
      HorizontalScrollViewWithListener horizontalScrollView = this.getBinding().horizontalScrollView;
      ExtensionKt.setVisible(horizontalScrollView, false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_ssd, container, false);
   }

   @Override
   public void onDestroyView() {
      // Back to portrait unless the view only goes away for a state save
      if (!this.hasSavedState) {
         Activity activity = this.getActivity();
         if (activity != null) {
            activity.setRequestedOrientation(1);
         }
      }

      // The base class tears down the view first; the cached views are dropped afterwards.
      super.onDestroyView();
      this.clearCachedViews();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Cleared here so that a later destruction without a state save restores portrait again.
      this.hasSavedState = false;
      // Let the screen rotate freely while this fragment is shown
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.setRequestedOrientation(-1);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Tells onDestroyView to leave the orientation unchanged.
      this.hasSavedState = true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The presenter is cast to SSDPresenter to start loading, so any other PayloadPresenter type
      // throws ClassCastException here.
      super.onViewCreated(view, savedInstanceState);
      ((SSDPresenter) this.getPresenter()).fetchAndObserveSSDValues();
   }

   @Override
   public int getVersionCode() {
      // Returns the resource id of the kMapp_ssdWeights_title string.
      return R.string.kMapp_ssdWeights_title;
   }

   @Override
   public void clearCachedViews() {
      this.viewCache.clear();
   }

   static {
      // The only property reference; it serves only as the key that getBinding passes to
      // bindingDelegate.getValue.
      KProperty[] properties = new KProperty[1];
      properties[0] = new PropertyReference1Impl(SSDFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentSsdBinding;", 0);
      bindingProperties = properties;
      Companion = new SSDFragment.Companion(null);
   }

   public static final class Companion {
      /**
       * The marker parameter is ignored, and the companion holds no state.
       */
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
