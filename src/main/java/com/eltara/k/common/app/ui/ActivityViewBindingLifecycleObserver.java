/*
 * Registered on a Lifecycle, this observer receives the owner's transitions as callbacks, and
 * every one apart from creation goes straight to the DefaultLifecycleObserver default body.
 */
package com.eltara.k.common.app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Lifecycle observer whose callbacks other than onCreate forward to the interface defaults,
 * passing this observer and the owner.
 */
public final class ActivityViewBindingLifecycleObserver implements DefaultLifecycleObserver {
  
  public ActivityViewBindingLifecycleObserver() {
  }
  
  @Override
  public void onCreate(LifecycleOwner owner) {
    throw null;
  }
  
  @Override
  public void onResume(LifecycleOwner owner) {
    // The interface defaults have empty bodies, so this and the other forwarded transitions do
    // nothing beyond what the interface already does.
    DefaultLifecycleObserver.super.onResume(owner);
  }
  
  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }
  
  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }
  
  @Override
  public void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
  }
  
  @Override
  public void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }
}
