/*
 * Draws one step of a vertical timeline: a circle at the center, with optional line segments above
 * and below it, all colored by the current TimelineItemType. The type is read from the view's XML
 * attribute in the constructor, or set later through setItemType, which redraws the view. onDraw
 * asks getTopLineColor, getBottomLineColor and getCircleColor for the colors, and a null line
 * color means that segment is skipped. One Paint is reused for every shape. Sizes and colors are
 * lazy values resolved on first use, and onMeasure makes the view square.
 */
package com.eltara.k.common.payload.ui.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.List;

import com.eltara.k.customer.R;

public final class Timeline extends View {
   /**
    * Starts as START_EMPTY and is replaced in the constructor by the value from the XML attribute.
    */
   public TimelineItemType itemType;
   /**
    * Shared by every shape drawn in onDraw, so each drawing step sets its own style and color
    * before it draws.
    */
   public final Paint paint;
   /**
    * A 7 dp size used only to keep the line ends clear of the circle. The circle itself is drawn
    * with a 5 dp radius.
    */
   public final Lazy circleSize$delegate;
   public final Lazy strokeWidth$delegate;
   /**
    * Computed once, on first access, and then kept. The half width and half height therefore
    * reflect the view's size at the first draw, not any later resize.
    */
   public final Lazy halfWidth$delegate;
   public final Lazy halfHeight$delegate;
   /**
    * The colors come from DARK_COLOR_RES and LIGHT_COLOR_RES on first use, resolved without a
    * theme.
    */
   public final Lazy darkColor$delegate;
   public final Lazy lightColor$delegate;
   /**
    * Types drawn as an outlined ring. Every other type gets a filled dot.
    */
   public static final List<TimelineItemType> EMPTY_STATES;
   public static final int LIGHT_COLOR_RES;
   public static final int DARK_COLOR_RES;

   public Timeline(final Context context, AttributeSet attrs) {
      super(context, attrs);
      new LinkedHashMap();
      TimelineItemType type = TimelineItemType.START_EMPTY;
      this.itemType = type;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, so lines and circles get smooth edges.
      this.paint = new Paint(1);
      this.circleSize$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return ExtensionKt.dpToPx(context, 7);
         }
      }));
      this.strokeWidth$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return ExtensionKt.dpToPx(context, 2);
         }
      }));
      this.halfWidth$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return (float)Timeline.this.getWidth() / 2.0F;
         }
      }));
      this.halfHeight$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return (float)Timeline.this.getHeight() / 2.0F;
         }
      }));
      this.darkColor$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            Resources resources = Timeline.this.getResources();
            int colorRes = Timeline.DARK_COLOR_RES;
            return androidx.core.content.res.ResourcesCompat.getColor(resources, colorRes, (Resources.Theme)null);
         }
      }));
      this.lightColor$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0)(new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            Resources resources = Timeline.this.getResources();
            int colorRes = Timeline.LIGHT_COLOR_RES;
            return androidx.core.content.res.ResourcesCompat.getColor(resources, colorRes, (Resources.Theme)null);
         }
      }));
      // Reads the Timeline styleable. Index 0 is its first attribute, and the value defaults to 0
      // when the attribute is absent.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Timeline, 0, 0);

      try {
         int typeIndex = array.getInteger(0, 0);
         type = TimelineItemType.START_EMPTY;
         // Maps the attribute value to the enum in declaration order: 4 gives MIDDLE_REACHED,
         // while 0 or any value outside 1 to 7 keeps START_EMPTY.
         switch(typeIndex) {
         case 0:
            break;
         case 1:
            type = TimelineItemType.START_REACHED;
            break;
         case 2:
            type = TimelineItemType.START_FULL;
            break;
         case 3:
            type = TimelineItemType.MIDDLE_EMPTY;
            break;
         case 4:
            type = TimelineItemType.MIDDLE_REACHED;
            break;
         case 5:
            type = TimelineItemType.MIDDLE_FULL;
            break;
         case 6:
            type = TimelineItemType.END_EMPTY;
            break;
         case 7:
            type = TimelineItemType.END_REACHED;
         }

         this.setItemType(type);
      } finally {
         // Recycled in finally, so the TypedArray is released even if reading it throws.
         array.recycle();
      }

   }

   private final float getCircleSize() {
      return ((Number)this.circleSize$delegate.getValue()).floatValue();
   }

   private final float getStrokeWidth() {
      return ((Number)this.strokeWidth$delegate.getValue()).floatValue();
   }

   private final float getHalfWidth() {
      return ((Number)this.halfWidth$delegate.getValue()).floatValue();
   }

   private final float getHalfHeight() {
      return ((Number)this.halfHeight$delegate.getValue()).floatValue();
   }

   private final int getDarkColor() {
      return ((Number)this.darkColor$delegate.getValue()).intValue();
   }

   private final int getLightColor() {
      return ((Number)this.lightColor$delegate.getValue()).intValue();
   }

   /**
    * The START types (ordinals 0 to 2) fall to default and return null, so they get no top
    * segment. MIDDLE_EMPTY and END_EMPTY get the light color; MIDDLE_REACHED, MIDDLE_FULL and
    * END_REACHED get the dark one.
    */
   private final Integer getTopLineColor() {
      Integer color;
      switch(this.itemType.ordinal()) {
      case 4:
      case 5:
      case 7:
         color = this.getDarkColor();
         break;
      case 6:
         color = this.getLightColor();
         break;
      case 3:
         color = this.getLightColor();
         break;
      default:
         color = null;
      }

      return color;
   }

   /**
    * END_EMPTY and END_REACHED (ordinals 6 and 7) return null and get no bottom segment.
    * START_FULL and MIDDLE_FULL draw it dark; the empty and reached START and MIDDLE types draw it
    * light.
    */
   private final Integer getBottomLineColor() {
      Integer color;
      switch(this.itemType.ordinal()) {
      case 0:
      case 1:
         color = this.getLightColor();
         break;
      case 2:
      case 5:
         color = this.getDarkColor();
         break;
      case 3:
      case 4:
         color = this.getLightColor();
         break;
      default:
         color = null;
      }

      return color;
   }

   /**
    * The light color goes to the three EMPTY types (ordinals 0, 3 and 6), the same set as
    * EMPTY_STATES; every other type gets the dark color.
    */
   public final int getCircleColor() {
      byte useLightColor;
      switch(this.itemType.ordinal()) {
      case 0:
      case 3:
      case 6:
         useLightColor = 1;
         break;
      default:
         useLightColor = 0;
      }

      int color;
      if (useLightColor != 0) {
         color = this.getLightColor();
      } else {
         color = this.getDarkColor();
      }

      return color;
   }

   /**
    * Puts the shared Paint back into 2 dp stroke mode. This must run before each line and ring,
    * because the filled-dot branch leaves the Paint in FILL style.
    */
   public final Paint configurePaint(Paint paint) {
      paint.setStyle(Paint.Style.STROKE);
      Context context = this.getContext();
      paint.setStrokeWidth(ExtensionKt.dpToPx(context, 2));
      return paint;
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Paint topPaint = this.paint;
      Integer lineColor = this.getTopLineColor();
      if (lineColor != null) {
         int color = lineColor;
         if (canvas != null) {
            float startX = this.getHalfWidth();
            float stopX = this.getHalfWidth();
            float halfHeight = this.getHalfHeight();
            float circleSize = this.getCircleSize();
            float two = (float)2;
            float strokeWidth = this.getStrokeWidth();
            // The top segment stops half a circle size plus half a stroke above the center. For
            // example, at density 1 in a 48 px square view, 24 - 3.5 - 1 gives stopY 19.5.
            float stopY = halfHeight - circleSize / two - strokeWidth / two;
            Paint linePaint = topPaint;
            this.configurePaint(topPaint);
            linePaint.setColor(color);
            canvas.drawLine(startX, 0.0F, stopX, stopY, topPaint);
         }
      }

      Paint bottomPaint = this.paint;
      lineColor = this.getBottomLineColor();
      if (lineColor != null) {
         int color = lineColor;
         if (canvas != null) {
            float startX = this.getHalfWidth();
            float halfHeight = this.getHalfHeight();
            float circleSize = this.getCircleSize();
            float two = (float)2;
            float strokeWidth = this.getStrokeWidth();
            // Mirrors the top segment: in the same 48 px example it starts at 24 + 3.5 + 1 = 28.5
            // and runs to the bottom edge.
            float startY = halfHeight + circleSize / two + strokeWidth / two;
            float stopX = this.getHalfWidth();
            float stopY = (float)this.getHeight();
            Paint linePaint = bottomPaint;
            this.configurePaint(bottomPaint);
            linePaint.setColor(color);
            canvas.drawLine(startX, startY, stopX, stopY, bottomPaint);
         }
      }

      // Reached and full types get a filled 5 dp dot. The empty types take the else branch and get
      // a ring of the same radius, stroked through configurePaint.
      if (!EMPTY_STATES.contains(this.itemType)) {
         if (canvas != null) {
            float centerX = this.getHalfWidth();
            float halfHeight = this.getHalfHeight();
            Context context = this.getContext();
            float radius = ExtensionKt.dpToPx(context, 5);
            Paint circlePaint = this.paint;
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(this.getCircleColor());
            canvas.drawCircle(centerX, halfHeight, radius, this.paint);
         }
      } else if (canvas != null) {
         float centerX = this.getHalfWidth();
         float halfHeight = this.getHalfHeight();
         Context context = this.getContext();
         float radius = ExtensionKt.dpToPx(context, 5);
         Paint circlePaint = this.paint;
         this.configurePaint(circlePaint).setColor(this.getCircleColor());
         canvas.drawCircle(centerX, halfHeight, radius, this.paint);
      }

   }

   // The view is square: its height follows the width spec.
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // The height spec is ignored, so a 48 px width gives a 48 x 48 view whatever height the
      // layout requests.
      this.setMeasuredDimension(width, MeasureSpec.getSize(widthMeasureSpec));
   }

   public final TimelineItemType getItemType() {
      return this.itemType;
   }

   public final void setItemType(TimelineItemType value) {
      this.itemType = value;
      // invalidate schedules onDraw, so the new type's colors and shapes appear.
      this.invalidate();
   }

   static {
      EMPTY_STATES = CollectionsKt.listOf(new TimelineItemType[]{TimelineItemType.START_EMPTY, TimelineItemType.MIDDLE_EMPTY, TimelineItemType.END_EMPTY});
      LIGHT_COLOR_RES = R.color.app_fallGrey;
      DARK_COLOR_RES = R.color.app_extremeDark;
   }
}
