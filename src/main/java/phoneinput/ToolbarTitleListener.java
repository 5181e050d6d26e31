/*
 * Sets a stored title on a toolbar at its next layout pass; the stored view must be a Toolbar or
 * the cast throws.
 */
package phoneinput;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

/** Sets the toolbar title once the toolbar has been laid out. */
public final class ToolbarTitleListener implements View.OnLayoutChangeListener {
  public final View view;
  public final String title;

  public ToolbarTitleListener(View view, String title) {
    this.view = view;
    this.title = title;
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // Removing itself first means the title is set only once, on the first layout change.
    view.removeOnLayoutChangeListener(this);
    ((Toolbar) this.view).setTitle(this.title);
  }
}
