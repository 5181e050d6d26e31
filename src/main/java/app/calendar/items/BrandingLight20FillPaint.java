/*
 * Wraps a CalendarDayTextView in a no-argument Kotlin function whose invoke builds a fresh fill
 * Paint coloured from that view's resources.
 */
package app.calendar.items;

import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;
import com.eltara.k.customer.calendar.items.CalendarDayTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the anti-aliased fill paint, in the not transparent light branding colour, for a
 * {@link CalendarDayTextView}.
 */
public final class BrandingLight20FillPaint extends Lambda implements Function0 {
  public final CalendarDayTextView dayView;

  public BrandingLight20FillPaint(CalendarDayTextView dayView) {
    // The 0 passed to Lambda is the function's arity, matching the no-argument invoke of
    // Function0.
    super(0);
    this.dayView = dayView;
  }

  @Override
  public Object invoke() {
    final Paint paint = new Paint();
    // A null theme means the colour resource is resolved without theme attributes.
    paint.setColor(
        ResourcesCompat.getColor(dayView.getResources(), R.color.app_brandingLight20NotTransparent, null));
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    return paint;
  }
}
