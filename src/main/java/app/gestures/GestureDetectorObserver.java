/*
 * Keeps a gesture holder's gesture and scale detectors tied to the activity in the foreground,
 * driven by lifecycle states passed to accept. On RESUMED it compares the tracker's current
 * activity with the one the holder keeps through a weak reference, and rebuilds both detectors
 * only when they differ. On DESTROYED it drops both detectors once the held activity reports it is
 * destroyed. The holder's activity reference and detector fields are shared state that this
 * observer writes.
 */
package app.gestures;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import app.lifecycle.LifecycleState;
import app.lifecycle.LifecycleTracker;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

public class GestureDetectorObserver implements Consumer {
  public final GestureHolder holder;
  
  /**
   * Creates new class instance.
   *
   * @param holder Gesture detector holder
   */
  public GestureDetectorObserver(final GestureHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public void accept(final Object value) throws Exception {
    // Values must be LifecycleState or null; null matches neither branch and is ignored.
    final LifecycleState state = (LifecycleState) value;
    if (state == LifecycleState.RESUMED) {
      final GestureHolder holder = this.holder;
      final Activity activity = LifecycleTracker.INSTANCE.getCurrentActivity();
      final WeakReference<Activity> activityRef = holder.activityRef;
      // Recreate the detectors only when the resumed activity changed
      if (activity != (activityRef != null ? activityRef.get() : null)) {
        // Both detectors are cleared first, so a null current activity leaves no detectors built
        // for the previous one.
        holder.gestureDetector = null;
        holder.scaleGestureDetector = null;
        if (activity != null) {
          holder.activityRef = new WeakReference<>(activity);
          // The listeners are inner classes of the holder, so they are created through that holder
          // instance.
          holder.gestureDetector = new GestureDetector(activity, holder.new GestureListener(null));
          holder.scaleGestureDetector = new ScaleGestureDetector(activity, holder.new ScaleListener(null));
        }
      }
    } else if (state == LifecycleState.DESTROYED) {
      final GestureHolder holder = this.holder;
      final WeakReference<Activity> activityRef = holder.activityRef;
      if (activityRef != null) {
        final Activity activity = activityRef.get();
        // Detectors are dropped only when the held activity itself is destroyed; a DESTROYED state
        // from another activity leaves them in place.
        if (activity != null && activity.isDestroyed()) {
          holder.gestureDetector = null;
          holder.scaleGestureDetector = null;
        }
      }
    }
  }
}
