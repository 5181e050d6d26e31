package com.eltara.k.common.app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.j_2;
import androidx.lifecycle.k_2;

/**
 * Lifecycle observer whose callbacks other than c forward to the matching static method of j_2,
 * passing this observer and the owner.
 */
public final class ActivityViewBindingDelegate$1 implements k_2 {
  
  public ActivityViewBindingDelegate$1() {
  }
  
  @Override
  public void c(LifecycleOwner owner) {
    throw null;
  }
  
  @Override
  public void a(LifecycleOwner owner) {
    j_2.d(this, owner);
  }
  
  @Override
  public void b(LifecycleOwner owner) {
    j_2.b(this, owner);
  }
  
  @Override
  public void e(LifecycleOwner owner) {
    j_2.c(this, owner);
  }
  
  @Override
  public void f(LifecycleOwner owner) {
    j_2.e(this, owner);
  }
  
  @Override
  public void g(LifecycleOwner owner) {
    j_2.f(this, owner);
  }
}
