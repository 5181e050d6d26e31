/*
 * EditText that draws a suffix string after the typed text. The constructor reads the suffix and a
 * minimum x from styleable attributes, and onFinishInflate copies the field's typeface and size
 * into a separate TextPaint. onDraw measures the current text with that paint to place the suffix,
 * coloured like the hint while the field is empty.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.eltara.k.customer.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextWithSuffix extends AppCompatEditText {

    public TextPaint textPaint = new TextPaint();

    public String suffix = "";

    public float minSuffixX;

    public EditTextWithSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithSuffix, 0, 0);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026ffix,\n\t\t\tdefStyleAttr, 0)");
        // Index 0 is the suffix and 1 is the minimum x, in the order of
        // R.styleable.EditTextWithSuffix. A missing suffix becomes "" and a missing minimum becomes
        // 0.
        String suffixValue = array.getString(0);
        if (suffixValue == null) {
            suffixValue = "";
        }

        this.suffix = suffixValue;
        // getDimension converts to pixels, the same unit as the draw position it is compared with
        // in onDraw.
        this.minSuffixX = array.getDimension(1, 0.0F);
        array.recycle();
    }

    // Draws the suffix right after the typed text, but never left of minSuffixX.
    @Override
    public void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        super.onDraw(c);
        this.textPaint.setColor(this.getTextColor());
        Editable text = this.getText();
        String empty = "";
        String content;
        if (text == null || (content = text.toString()) == null) {
            content = "";
        }
        // The width is cut to an int; e.g. left padding 16 and a text 42.7 px wide give textEnd
        // 58, and with minSuffixX 80 the suffix is drawn at x 80.
        int textWidth = (int) this.textPaint.measureText(content);
        int textEnd = this.getPaddingLeft() + textWidth;
        String suffix = this.suffix;
        c.drawText(suffix != null ? suffix : empty, Math.max(textEnd, this.minSuffixX), this.getBaseline(), this.textPaint);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs textPaint has the default typeface and size, so its measurements would
        // not match the field's text.
        this.textPaint.setTypeface(this.getTypeface());
        this.textPaint.setTextSize(this.getTextSize());
        this.textPaint.setTextAlign(Paint.Align.LEFT);
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
        // invalidate makes onDraw run again with the new suffix.
        this.invalidate();
    }

    private final int getTextColor() {
        CharSequence text = this.getText();
        boolean empty = text == null || text.length() == 0;
        return empty ? this.getCurrentHintTextColor() : this.getCurrentTextColor();
    }
}
