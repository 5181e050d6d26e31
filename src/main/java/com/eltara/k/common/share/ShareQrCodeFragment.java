/*
 * Shows a QR code with a title and an information text, and drives the presenter's setup when its
 * view is created. In the customer app, onViewCreated switches brightness to screen mode, starts a
 * brightness animation, mirrors the published brightness onto the window and locks portrait.
 * onDestroyView undoes these changes, and it keeps the orientation lock when onSaveInstanceState
 * ran first; the savingInstanceState flag links the two. The bitmap arrives through LiveData
 * observed for the view's lifetime. getSpecView caches looked-up views by id until
 * clearCachedViews empties the cache.
 */
package com.eltara.k.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import brightness.BrightnessController;
import brightness.BrightnessMode;

import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.share.BrightnessAnimator;
import app.share.WindowBrightnessObserver;
import app.share.SharePresenterContract;
import app.share.ShareQrCodeInput;
import app.share.ShareQrCodePresenter;
import app.share.ShareQrCodeView;

import app.activity.BaseActivity;
import app.activity.ShareQrCodeObserver;

public final class ShareQrCodeFragment extends BaseFragment implements ShareQrCodeView {
   public static final int INITIAL = 0;
   public SharePresenterContract presenter;
   /**
    * Cache from view id to view, filled by getSpecView and emptied when the view is destroyed.
    */
   public Map<Integer, View> views = (Map)(new LinkedHashMap());
   /**
    * Set by onSaveInstanceState and cleared again in onViewCreated.
    */
   public boolean savingInstanceState;

   public final SharePresenterContract getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Needed for onPrepareOptionsMenu to be called at all.
      this.setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_share_qr_code, container, false);
   }

   @Override
   public void onDestroyView() {
      // The cast throws ClassCastException if presenter holds any other SharePresenterContract
      // implementation.
      ShareQrCodePresenter presenter = (ShareQrCodePresenter)this.getPresenter();
      if (presenter.settings.isCustomerApp()) {
         ShareQrCodeFragment fragment = (ShareQrCodeFragment)presenter.view;
         // When state was saved before teardown, the orientation is left locked; otherwise it is
         // released.
         if (!fragment.savingInstanceState) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
               // 4: orientation follows the sensor again
               activity.setRequestedOrientation(4);
            }
         }
         BrightnessController brightnessController = presenter.brightnessController;
         // Returns to SYSTEM mode if the app may write system settings, and to APPLICATION mode
         // otherwise.
         brightnessController.setMode(brightnessController.canWriteSettings() ? BrightnessMode.SYSTEM : BrightnessMode.APPLICATION);
         // The window follows the system's brightness again.
         if (this.getActivity() != null) {
            WindowBrightnessObserver.setScreenBrightness(this.getActivity().getWindow(), WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
         }
      }
      super.onDestroyView();
      // Runs after super so that views from the destroyed hierarchy are dropped, and the next
      // getSpecView finds the new ones.
      this.clearCachedViews();
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      // Removes every item, so no options show while the QR code is on screen.
      menu.clear();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.savingInstanceState = true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.savingInstanceState = false;
      // Expects qrCode in the inflated layout; its shape is changed on the next lines.
      ShapeableImageView qrCode = (ShapeableImageView)this.getSpecView(R.id.qrCode);
      Context context = this.getContext();
      // Stays 0 when context, resources or metrics are missing, which leaves the corners square.
      float density = 0.0F;
      if (context != null) {
         Resources resources = context.getResources();
         if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
               density = displayMetrics.density;
            }
         }
      }

      // 20 dp in pixels; for example, density 2.625 gives 52.5 px.
      float cornerSize = density * 20.0F;
      com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = qrCode.getShapeAppearanceModel();
      com.google.android.material.shape.ShapeAppearanceModel.Builder builder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(shapeAppearanceModel);
      // Corner family 0 is CornerFamily.ROUNDED, so all four corners are rounded by cornerSize.
      builder.setAllCorners(0, cornerSize);
      qrCode.setShapeAppearanceModel(builder.build());
      Activity activity = this.getActivity();
      if (activity != null) {
         // Forces onPrepareOptionsMenu to run again, which clears the menu.
         activity.invalidateOptionsMenu();
      }

      ShareQrCodePresenter presenter = (ShareQrCodePresenter)this.getPresenter();
      if (presenter.settings.isCustomerApp()) {
         presenter.brightnessController.setMode(BrightnessMode.SCREEN);
         LifecycleOwner viewLifecycleOwner = ((ShareQrCodeFragment)presenter.view).getViewLifecycleOwner();
         // Launched in the view's lifecycle scope, so the animation is cancelled when the view is
         // destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BrightnessAnimator(presenter));
         // The window shows the published brightness while the QR code shows.
         presenter.brightnessController.getBrightness().observe(viewLifecycleOwner, new WindowBrightnessObserver(this.requireActivity().getWindow()));
         Activity presenterActivity = ((ShareQrCodeFragment)presenter.view).getActivity();
         if (presenterActivity != null) {
            // 7: portrait, following the sensor
            presenterActivity.setRequestedOrientation(7);
         }
      }

      ShareQrCodeInput input = presenter.input;
      // With no input, the title and information text are left unchanged.
      if (input != null) {
         ShareQrCodeView titleView = presenter.view;
         String title = input.toolbarTitle;
         Fragment fragment = (ShareQrCodeFragment)titleView;
         FragmentActivity hostActivity = fragment.getActivity();
         BaseActivity baseActivity;
         // Only a BaseActivity host can show the title; any other host skips it.
         if (hostActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity)hostActivity;
         } else {
            baseActivity = null;
         }
         if (baseActivity != null) {
            baseActivity.showInfo(title, null);
         }
         ShareQrCodeView infoView = presenter.view;
         String info = input.qrCodeInfo;
         ShareQrCodeFragment infoFragment = (ShareQrCodeFragment)infoView;
         TextView informationText = (TextView)infoFragment.getSpecView(R.id.qrCodeInformation);
         if (informationText != null) {
            informationText.setText(info);
         }
      }

      // Runs before the bitmap observer is registered.
      presenter.waitForLayout();
      LiveData data = presenter.dataSource.getQrCodeBitmap();
      LifecycleOwner owner = ((ShareQrCodeFragment)presenter.view).getViewLifecycleOwner();
      // Tied to the view's lifecycle owner, so bitmap updates stop after onDestroyView.
      data.observe(owner, new ShareQrCodeObserver(presenter));
   }

   /**
    * The QR code's state, as the presenter's model holds it.
    */
   @Override
   public LiveData<network.ViewState<android.graphics.Bitmap>> getQrCodeBitmap() {
      return ((ShareQrCodePresenter) this.getPresenter()).dataSource.getQrCodeBitmap();
   }

   /**
    * A short message over the QR code (duration as for Toast: 0 short, 1 long).
    */
   @Override
   public void showMessage(String message, int duration) {
      Context context = this.getContext();
      if (context != null) {
         // Skipped when the fragment has no context, for example when it is detached.
         android.widget.Toast.makeText(context, message, duration).show();
      }
   }

   @Override
   public void clearCachedViews() {
      this.views.clear();
   }

   /**
    * Looks in the cache first; on a miss it searches the fragment's root view. A null root (no
    * view yet, or already destroyed) or an unknown id returns null without caching, so a later
    * call tries again.
    */
   public View getSpecView(int id) {
      Map<Integer, View> cache = this.views;
      View cached = (View)cache.get(id);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         View view = root.findViewById(id);
         if (view == null) {
            return null;
         }

         cached = view;
         cache.put(id, view);
      }

      return cached;
   }
}
