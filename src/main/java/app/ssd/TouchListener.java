/*
 * Single-method callback that takes a MotionEvent and answers with a boolean.
 */
package app.ssd;

import android.view.MotionEvent;

public interface TouchListener {
  boolean onTouch(MotionEvent motionEvent);
}
