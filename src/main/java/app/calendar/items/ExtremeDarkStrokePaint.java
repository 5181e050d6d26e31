/*
 * Holds a CalendarDayTextView and, when invoked, returns a new anti-aliased stroke Paint whose
 * colour and width both depend on that view.
 */
package app.calendar.items;

import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;
import com.eltara.k.customer.calendar.items.CalendarDayTextView;

import app.utils.AnnouncementDao;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the anti-aliased stroke paint, two units wide and in the extreme dark colour, for a
 * {@link CalendarDayTextView}.
 */
public final class ExtremeDarkStrokePaint extends Lambda implements Function0 {
  public final CalendarDayTextView dayView;

  public ExtremeDarkStrokePaint(CalendarDayTextView dayView) {
    super(0);
    this.dayView = dayView;
  }

  @Override
  public Object invoke() {
    final Paint paint = new Paint();
    paint.setColor(ResourcesCompat.getColor(dayView.getResources(), R.color.app_extremeDark, null));
    // STROKE style means shapes drawn with this paint are outlined rather than filled.
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    // The width is whatever AnnouncementDao.dpToPx returns for the view and 2, and it is computed
    // again on every invoke.
    paint.setStrokeWidth(AnnouncementDao.dpToPx(dayView, 2));
    return paint;
  }
}
