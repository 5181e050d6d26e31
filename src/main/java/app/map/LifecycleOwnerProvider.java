/*
 * Zero-argument function that returns the lifecycle owner it was built with; LifecycleMapDelegate
 * passes one to each new map reference.
 */
package app.map;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerProvider extends Lambda implements Function0 {
   public final LifecycleOwner lifecycleOwner;

   @Override
   public Object invoke() {
      return this.lifecycleOwner;
   }

   public LifecycleOwnerProvider(LifecycleOwner owner) {
      super(0);
      this.lifecycleOwner = owner;
   }
}
