/*
 * Holds a CalendarDayTextView and, when invoked, returns a new anti-aliased fill Paint whose
 * colour is read from that view's resources.
 */
package app.calendar.items;

import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;
import com.eltara.k.customer.calendar.items.CalendarDayTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the anti-aliased fill paint, in the light branding colour, for a {@link CalendarDayTextView}.
 */
public final class BrandingLightFillPaint extends Lambda implements Function0 {
  /**
   * Kept only to reach the view's resources when invoke runs.
   */
  public final CalendarDayTextView dayView;

  public BrandingLightFillPaint(CalendarDayTextView dayView) {
    super(0);
    this.dayView = dayView;
  }

  @Override
  public Object invoke() {
    // Every invoke allocates a new Paint, so callers wanting one shared instance must cache the
    // result.
    final Paint paint = new Paint();
    paint.setColor(ResourcesCompat.getColor(dayView.getResources(), R.color.app_brandingLight, null));
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    return paint;
  }
}
