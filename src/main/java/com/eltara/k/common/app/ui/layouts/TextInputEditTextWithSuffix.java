/*
 * Draws a fixed suffix string right after the typed text of an edit field. The constructor reads
 * the suffix and a minimum x position from styled attributes, onFinishInflate gives the suffix
 * paint the field's typeface and size, and onDraw measures the current text with that paint to
 * place the suffix. Text watchers added through this class are tracked in a set so that
 * clearWatchers can remove them all at once. A back key press while focused posts a delayed
 * ClearFocusRunnable.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.common.app.ExtensionKt;

import app.res.Styleables;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputEditTextWithSuffix extends TextInputEditText {
    public TextPaint suffixPaint;
    /**
     * Smallest x in pixels at which the suffix may start, read from attribute index 1; it defaults
     * to 0, so by default the suffix simply follows the text.
     */
    public float suffixMinX;
    public String suffix;
    /**
     * Kept in step with the view's listeners by addTextChangedListener, removeTextChangedListener
     * and clearWatchers.
     */
    public Set<TextWatcher> watchers;
    public static final int INITIAL_FLAGS = 0;

    public TextInputEditTextWithSuffix(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
        this.suffixPaint = new TextPaint();
        this.watchers = new HashSet();
        this.suffix = "";
        // Both default style arguments are 0, so only the XML attributes and the theme supply
        // values; index 0 holds the suffix text and index 1 holds the minimum x, and the array is
        // recycled once both are read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.TextInputEditTextWithSuffix, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…hSuffix, defStyleAttr, 0)");
        String string = obtainStyledAttributes.getString(0);
        // A missing attribute gives null, so it is replaced with an empty string and suffix is
        // non-null after construction.
        this.suffix = string == null ? "" : string;
        this.suffixMinX = obtainStyledAttributes.getDimension(1, 0.0f);
        obtainStyledAttributes.recycle();
    }

    /**
     * Uses the hint color while the field is empty and the normal text color otherwise, so the
     * suffix matches whatever is shown in front of it.
     */
    private final int getTextColor() {
        CharSequence text = getText();
        return text == null || text.length() == 0 ? getCurrentHintTextColor() : getCurrentTextColor();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Set.add returns false for a watcher that is already tracked, so the same watcher is
        // never registered twice. The super constructor (AppCompat's emoji helper) adds one before
        // the set exists; that one is registered and not tracked.
        if (this.watchers == null || this.watchers.add(watcher)) {
            super.addTextChangedListener(watcher);
        }
    }

    /**
     * Removes through super so that the set is not changed while it is being iterated; calling
     * this class's removeTextChangedListener inside the loop would modify the set mid-iteration.
     */
    public final void clearWatchers() {
        for (TextWatcher watcher : this.watchers) {
            super.removeTextChangedListener(watcher);
        }
        this.watchers.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.suffixPaint.setColor(getTextColor());
        int textWidth = (int) this.suffixPaint.measureText(String.valueOf(getText()));
        // Worked example: with 16 px left padding and text measuring 40 px, textEnd is 56; if
        // suffixMinX is 80, the suffix is drawn at 80, otherwise at 56. The cast to int truncates
        // the measured width.
        int textEnd = getPaddingLeft() + textWidth;
        // The suffix follows the typed text but never starts before suffixMinX
        if (hasFocus() || ExtensionKt.hasText(getText())) {
            String suffix = this.suffix;
            canvas.drawText(suffix == null ? "" : suffix, Math.max(textEnd, this.suffixMinX), getBaseline(), this.suffixPaint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Copies the field's typeface and size so that measureText in onDraw matches the drawn
        // text; this runs only when the view is inflated from XML.
        this.suffixPaint.setTypeface(getTypeface());
        this.suffixPaint.setTextSize(getTextSize());
        this.suffixPaint.setAntiAlias(true);
        this.suffixPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4 && hasFocus()) {
            // While focused, a back press schedules ClearFocusRunnable after 200 ms; the event is
            // still passed on below.
            postDelayed(new ClearFocusRunnable(this), 200L);
        }
        // The super result is returned unchanged, so the back key keeps its normal handling.
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // Untracks the watcher before detaching it, so clearWatchers will not try to remove it
        // again.
        this.watchers.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    public final void setSuffix(String suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        // Redraws only when the value actually changes.
        if (!Intrinsics.areEqual(this.suffix, suffix)) {
            this.suffix = suffix;
            invalidate();
        }
    }
}
