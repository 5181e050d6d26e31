/*
 * A drawable that fills its whole canvas with another drawable's image repeated in both
 * directions. A lazily built Paint carrying a repeating BitmapShader is shared by draw, setAlpha
 * and setColorFilter, so whichever of them runs first builds it.
 */
package app.shader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TiledBitmapDrawable extends Drawable {
    public final Lazy paint;

    public TiledBitmapDrawable(Drawable drawable) {
        // Builds a paint that repeats the drawable's bitmap; other drawables are rendered to a 32x32 bitmap first.
        final class PaintFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Paint paint = new Paint();
                BitmapDrawable bitmapDrawable;
                if (drawable instanceof BitmapDrawable) {
                    bitmapDrawable = (BitmapDrawable) drawable;
                } else {
                    bitmapDrawable = null;
                }
                Bitmap bitmap;
                if (bitmapDrawable == null) {
                    bitmap = null;
                } else {
                    bitmap = bitmapDrawable.getBitmap();
                }
                // A BitmapDrawable with a null bitmap also falls back to the 32x32 rendering.
                Bitmap tile = bitmap == null ? androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, 32, 32, null) : bitmap;
                // REPEAT on both axes tiles the image across x and y, starting from the canvas
                // origin.
                Shader.TileMode mode = Shader.TileMode.REPEAT;
                paint.setShader(new BitmapShader(tile, mode, mode));
                return paint;
            }

            PaintFactory() {
                super(0);
            }
        }
        this.paint = LazyKt.lazy(new PaintFactory());
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // drawPaint covers the whole clip area, not only getBounds, so the tiles fill whatever
        // region the canvas allows.
        canvas.drawPaint(getPaint());
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, reporting that drawn pixels may be partly transparent.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha and the colour filter go onto the shared paint, so they apply to every later draw.
        getPaint().setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
    }
}
