/*
 * Draws a calendar day cell as text over a painted background: a band for dates inside a range, a
 * filled circle for the selected day or a range end, and extra circles marking today. The four
 * paints are built lazily from factory objects that receive this view. The flag setters and the
 * overridden setSelected and setEnabled call invalidate only when the value actually changes, and
 * the latter two first recolor the paints through updatePaintColors.
 */
package com.eltara.k.customer.calendar.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;

import app.calendar.items.BrandingLight20FillPaint;
import app.calendar.items.BrandingLightFillPaint;
import app.calendar.items.HolyStrokePaint;
import app.calendar.items.ExtremeDarkStrokePaint;

import app.utils.AnnouncementDao;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayTextView extends AppCompatTextView {

    /**
     * Each paint is created on its first getValue call, so updatePaintColors and onDraw can touch
     * them in any order.
     */
    public final Lazy selectedTodayPaint;
    public final Lazy selectedPaint;
    public final Lazy todayPaint;
    public final Lazy highlightPaint;

    /**
     * Range-position flags read by onDraw in the order middle, start, end; when several are set
     * only the first applies.
     */
    public boolean middle = false;
    public boolean start = false;
    public boolean end;
    public boolean today;

    private final Paint getSelectedTodayPaint() {
        return (Paint) selectedTodayPaint.getValue();
    }

    public CalendarDayTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        highlightPaint = LazyKt.lazy(new BrandingLight20FillPaint(this));
        selectedPaint = LazyKt.lazy(new BrandingLightFillPaint(this));
        todayPaint = LazyKt.lazy(new ExtremeDarkStrokePaint(this));
        selectedTodayPaint = LazyKt.lazy(new HolyStrokePaint(this));
    }

    // Bit 1 of the mask picks the default radius, bit 2 the default paint.
    public static void drawCircle$default(CalendarDayTextView calendarDayTextView, Canvas canvas, float f, Paint paint, int i) {
        // Example: a canvas height of 48 with 4 px top and bottom padding gives radius (48 - 4 -
        // 4) / 2 = 20, a circle filling the padded height.
        if ((i & 1) != 0) {
            f = ((canvas.getHeight() - calendarDayTextView.getPaddingTop()) - calendarDayTextView.getPaddingBottom()) / 2.0f;
        }
        if ((i & 2) != 0) {
            paint = calendarDayTextView.isSelected() ? calendarDayTextView.getSelectedPaint() : calendarDayTextView.getHighlightPaint();
        }
        calendarDayTextView.drawCircle(canvas, f, paint);
    }

    private final Paint getHighlightPaint() {
        return (Paint) highlightPaint.getValue();
    }

    private final Paint getSelectedPaint() {
        return (Paint) selectedPaint.getValue();
    }

    private final Paint getTodayPaint() {
        return (Paint) todayPaint.getValue();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        // A middle cell gets only a full-width band; start and end cells get a half-width band
        // toward the neighbouring day plus a circle drawn over it so the two join, e.g. width 100
        // gives a band from 50 to 100 for a start cell.
        if (middle) {
            if (canvas != null) {
                drawHighlightRect(canvas, 0.0f, getWidth());
            }
        } else if (start) {
            if (canvas != null) {
                drawHighlightRect(canvas, getWidth() * 0.5f, getWidth());
            }
            if (canvas != null) {
                drawCircle$default(this, canvas, 0.0f, null, 3);
            }
        } else if (end) {
            if (canvas != null) {
                drawHighlightRect(canvas, 0.0f, getWidth() * 0.5f);
            }
            if (canvas != null) {
                drawCircle$default(this, canvas, 0.0f, null, 3);
            }
        } else if (isSelected() && canvas != null) {
            drawCircle$default(this, canvas, 0.0f, null, 3);
        }
        // Today's markers are drawn after the selection shapes so they stay on top; a selected
        // today cell also gets an inner circle 2 dp smaller in the selected-today paint.
        if (today) {
            if (canvas != null) {
                drawCircle$default(this, canvas, 0.0f, getTodayPaint(), 1);
            }
            if (isSelected() && canvas != null) {
                drawCircle(canvas, ((getHeight() - getPaddingTop()) - getPaddingBottom()) / 2.0f - AnnouncementDao.dpToPx(this, 2), getSelectedTodayPaint());
            }
        }
        // Text is drawn last, above every background shape.
        super.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public void setEnabled(boolean z) {
        // Comparing the state before and after skips recoloring and redraw when nothing changed.
        boolean isEnabled = isEnabled();
        super.setEnabled(z);
        if (isEnabled != isEnabled()) {
            updatePaintColors();
            invalidate();
        }
    }

    public final void setEnd(boolean z) {
        if (this.end != z) {
            this.end = z;
            invalidate();
        }
    }

    public final void setMiddle(boolean z) {
        if (this.middle != z) {
            this.middle = z;
            invalidate();
        }
    }

    @Override
    public void setSelected(boolean z) {
        boolean isSelected = isSelected();
        super.setSelected(z);
        if (isSelected != isSelected()) {
            updatePaintColors();
            invalidate();
        }
    }

    public final void setStart(boolean z) {
        if (this.start != z) {
            this.start = z;
            invalidate();
        }
    }

    public final void setToday(boolean z) {
        if (this.today != z) {
            this.today = z;
            invalidate();
        }
    }

    public final void drawCircle(Canvas canvas, float f, Paint paint) {
        canvas.drawCircle(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f, f, paint);
    }

    /**
     * Spans x from f to f2 over the padded height, always in the highlight paint regardless of
     * selection.
     */
    public final void drawHighlightRect(Canvas canvas, float f, float f2) {
        canvas.drawRect(f, getPaddingTop(), f2, canvas.getHeight() - getPaddingBottom(), getHighlightPaint());
    }

    public final void updatePaintColors() {
        // Today paint is extremeDark when enabled and middleweight when disabled.
        getTodayPaint().setColor(ResourcesCompat.getColor(getResources(), isEnabled() ? R.color.app_extremeDark : R.color.app_middleweight, null));
        // Selected paint is flyWeight when disabled; when enabled it is brandingLight if selected
        // and brandingLight20NotTransparent if not.
        getSelectedPaint().setColor(ResourcesCompat.getColor(getResources(), !isEnabled() ? R.color.app_flyWeight : isSelected() ? R.color.app_brandingLight : R.color.app_brandingLight20NotTransparent, null));
    }
}
