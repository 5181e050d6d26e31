/*
 * A text span that draws with a given Typeface and imitates the styles the paint's previous
 * typeface had that the new one lacks. It forces bold with fake bold text and italic with a skew.
 */
package app.comments;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceStyleSpan extends TypefaceSpan {
    public static final StyleApplier applier = new StyleApplier(null);
    public final Typeface typeface;

    public TypefaceStyleSpan(Typeface typeface, String str) {
        super((String) null);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        // The same style is applied for measuring and for drawing, so fake bold and skew are
        // counted in the measured width.
        StyleApplier.applyStyle(applier, textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        StyleApplier.applyStyle(applier, textPaint, typeface);
    }

    public static final class StyleApplier {
        public StyleApplier(DefaultConstructorMarker marker) {
        }

        public static final void applyStyle(StyleApplier companion, Paint paint, Typeface typeface) {
            Typeface typeface2 = paint.getTypeface();
            // Keeps the style bits the old typeface has and the new one lacks: an old bold italic
            // (3) with a regular new typeface (0) gives 3, so both fake bold and skew are applied.
            int style = (~typeface.getStyle()) & (typeface2 == null ? 0 : typeface2.getStyle());
            if ((style & 1) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((style & 2) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(typeface);
        }
    }
}
