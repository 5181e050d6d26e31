/*
 * Text view that can outline its glyphs by drawing the text twice per frame: first with a stroke
 * paint in the stroke color, then filled in the saved text color on top. Swapping the text color
 * inside onDraw would normally request another redraw, so invalidate is suppressed while
 * drawingStroke is set. The setters store the width in pixels and the color, then redraw. A width
 * of 0 draws plain text.
 */
package com.eltara.k.common.app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashMap;

public final class OutlinedTextView extends AppCompatTextView {
  
  public boolean drawingStroke;
  
  public int savedTextColor;
  
  public ColorStateList strokeColor;
  
  public float strokeWidth;
  
  public OutlinedTextView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    new LinkedHashMap<>();
    // Zero width means onDraw takes the single-pass path until setStrokeWidthDp is called.
    this.strokeWidth = 0.0F;
    // -1 as an ARGB int is opaque white, the default outline color.
    ColorStateList colorStateList = ColorStateList.valueOf(-1);
    this.strokeColor = colorStateList;
  }
  
  public final ColorStateList getStrokeColor() { return this.strokeColor; }
  
  /**
   * Returns the stored value, which setStrokeWidthDp has already converted to pixels.
   */
  public final float getStrokeWidthDp() { return this.strokeWidth; }
  
  @Override
  public void invalidate() {
    // Ignore invalidations caused by the text color swaps inside onDraw.
    if (this.drawingStroke)
      return; 
    super.invalidate();
  }
  
  @Override
  public void onDraw(Canvas paramCanvas) {
    if (this.strokeWidth > 0.0F) {
      // Draw the outline pass first, then the regular fill on top of it.
      this.drawingStroke = true;
      this.savedTextColor = getCurrentTextColor();
      getPaint().setStyle(Paint.Style.STROKE);
      getPaint().setStrokeWidth(this.strokeWidth);
      setTextColor(this.strokeColor);
      super.onDraw(paramCanvas);
      setTextColor(this.savedTextColor);
      getPaint().setStyle(Paint.Style.FILL);
      super.onDraw(paramCanvas);
      // Cleared only after both passes so later external invalidations redraw as usual.
      this.drawingStroke = false;
    } else {
      super.onDraw(paramCanvas);
    } 
  }
  
  public final void setStrokeColor(ColorStateList paramColorStateList) {
    this.strokeColor = paramColorStateList;
    // Called outside onDraw, so the flag is clear and the change is redrawn.
    invalidate();
  }
  
  public final void setStrokeWidthDp(float paramFloat) {
    Context context = getContext();
    // Converts dp to pixels with the display density; for example 2 dp at density 3.0 stores 6.0
    // px.
    this.strokeWidth = paramFloat * context.getResources().getDisplayMetrics().density;
    invalidate();
  }
}
