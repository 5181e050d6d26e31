/*
 * Base for injected fragments that logs each lifecycle step and inflates its layout from a screen
 * annotation when one is present. ButterKnife binding is created in onViewCreated and released in
 * onDestroyView, and the cached-view map is cleared on each view teardown. Loading, error and
 * offline feedback goes to the host activity only when that host is a BaseActivity, and otherwise
 * is silently dropped. The IntValueMarker annotation value doubles as a string resource id for the
 * screen name.
 */
package com.eltara.k.common.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;
import app.activity.VersionInfo;
import app.annotation.IntValueAnnotation;
import app.annotation.IntValueMarker;
import app.click.UrlOpenAction;
import app.util2.AppLogger;
import app.ui.ScreenAnnotations;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class BaseFragment extends DaggerFragment implements VersionInfo {
  
  public Unbinder unbinder;
  
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  
  @Override
  public int getVersionCode() {
    IntValueMarker intValueMarker;
    if (Activity.class.isAssignableFrom(getClass())) {
      intValueMarker = ScreenAnnotations.findAnnotation(this, Activity.class, IntValueMarker.class);
    } else if (Fragment.class.isAssignableFrom(getClass())) {
      // Returns 0 when the IntValueMarker annotation is not found, which getVersionName treats as
      // "no name".
      intValueMarker = ScreenAnnotations.findAnnotation(this, Fragment.class, IntValueMarker.class);
    } else {
      intValueMarker = null;
    } 
    return (intValueMarker == null) ? 0 : intValueMarker.value();
  }
  
  @Override
  public String getVersionName() {
    String str;
    int i = getVersionCode();
    // Only a positive code is passed to getString as a string resource id; for example a missing
    // marker gives 0 and so a null name.
    if (i > 0) {
      str = getString(i);
    } else {
      str = null;
    } 
    return str;
  }
  
  public final void hideLoading() {
    BaseActivity baseActivity;
    // getActivity is null while detached, and instanceof is false for null, so a detached fragment
    // makes this a no-op.
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity)activity;
    } else {
      baseActivity = null;
    } 
    if (baseActivity != null)
      baseActivity.hideLoading(); 
  }
  
  @Override
  public void onActivityCreated(Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
    AppLogger.debug("UI", "Fragment activity created: ", getClass().getName());
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    View view;
    // The annotation value is used as a layout resource id; attachToRoot is false because the
    // fragment manager adds the returned view to the container itself.
    IntValueAnnotation intValueAnnotation = ScreenAnnotations.findScreenAnnotation(this);
    if (intValueAnnotation == null) {
      view = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    } else {
      view = paramLayoutInflater.inflate(intValueAnnotation.value(), paramViewGroup, false);
    } 
    return view;
  }
  
  @Override
  public void onDestroyView() {
    AppLogger.debug("UI", "Fragment view destroyed: ", getClass().getName());
    // Views are unbound before the superclass tears down the view, and the field is nulled so a
    // repeated destroy cannot unbind the same Unbinder twice.
    Unbinder unbinder = this.unbinder;
    if (unbinder != null)
      unbinder.unbind(); 
    this.unbinder = null;
    super.onDestroyView();
    // Calls the overridable method, so a subclass that keeps its own cache clears that cache here
    // too.
    clearCachedViews();
  }
  
  @Override
  public void onPause() {
    AppLogger.debug("UI", "Fragment view paused: ", getClass().getName());
    super.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    AppLogger.debug("UI", "Fragment view resumed: ", getClass().getName());
  }
  
  @Override
  public void onSaveInstanceState(Bundle paramBundle) {
    AppLogger.debug("UI", "Fragment onSaveInstanceState: ", getClass().getName());
    super.onSaveInstanceState(paramBundle);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    AppLogger.debug("UI", "Fragment view created: ", getClass().getName());
    // Binding happens after the superclass call so the view hierarchy is in place; the Unbinder is
    // kept for onDestroyView.
    this.unbinder = ButterKnife.bind(this, paramView);
  }
  
  @Override
  public void onViewStateRestored(Bundle paramBundle) {
    AppLogger.debug("UI", "Fragment onViewStateRestored: ", getClass().getName());
    super.onViewStateRestored(paramBundle);
  }
  
  public void clearCachedViews() {
    this.cachedViews.clear();
  }
  
  public void showNetworkIssue() {
    BaseActivity baseActivity;
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity)activity;
    } else {
      baseActivity = null;
    } 
    if (baseActivity != null) {
      baseActivity.slideOfflineTextOut();
      // The offline banner is slid away first, then the activity's handler is asked to show the
      // network error for that activity.
      baseActivity.getLoadingAndNetworkErrorHandler().handleError(baseActivity, true);
    } 
  }
  
  public final void showLoading() {
    BaseActivity baseActivity;
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity)activity;
    } else {
      baseActivity = null;
    } 
    if (baseActivity != null)
      baseActivity.showLoading(); 
  }
  
  /**
   * Runs the action unless the host is a BaseActivity reporting offline, in which case an offline
   * snackbar is shown instead; a non-BaseActivity or missing host counts as online.
   */
  public final void runIfAttached(Function0<Unit> action) {
    BaseActivity baseActivity = null;
    FragmentActivity activity = getActivity();
    boolean bool;
    if (activity != null) {
      BaseActivity currentActivity;
      if (activity instanceof BaseActivity) {
        currentActivity = (BaseActivity)activity;
      } else {
        currentActivity = null;
      } 
      if (currentActivity != null) {
        bool = currentActivity.isOffline();
      } else {
        bool = false;
      } 
    } else {
      bool = false;
    } 
    // The activity is fetched again; if it is gone by now, control falls through and the action
    // still runs.
    if (bool) {
      FragmentActivity activity2 = getActivity();
      if (activity2 != null) {
        if (activity2 instanceof BaseActivity)
          baseActivity = (BaseActivity)activity2; 
        if (baseActivity != null)
          baseActivity.showOfflineSnackbar(true); 
        return;
      } 
    } 
    // A null action is ignored; a non-null action is invoked through a UrlOpenAction cast, so
    // callers must pass that type.
    if (action != null)
      ((UrlOpenAction)action).invoke(); 
  }
  
  public void showError(Throwable paramThrowable) {
    BaseActivity baseActivity;
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity)activity;
    } else {
      baseActivity = null;
    } 
    // The throwable goes to the activity's loading-error handling, and nothing happens without a
    // BaseActivity host.
    if (baseActivity != null)
      baseActivity.handleLoadingError(paramThrowable); 
  }
}
