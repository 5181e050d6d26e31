/*
 * Android text helpers. They build a SpannableString with two differently styled parts, turn regex
 * matches into a lazy sequence of MatchGroups, apply a span over an inclusive IntRange, and set a
 * TextView's text with an optional colour or hide the view when the text is blank.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.common.app.ExtensionKt;

import app.comments.TypefaceStyleSpan;

import app.sequence.SeedStepSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class TextFormatter {
    /**
     * Joins firstText, separator and secondText, then styles the two texts by font and colour, and
     * the second also by size; the separator gets none of these spans. Example: "12", " / ", "34"
     * gives "12 / 34", with the first part at 0 to 2 and the second at 5 to 7, end exclusive.
     * Returns null when getFont yields null for either font id. separator is not null-checked, so
     * it must be non-null.
     */
    public static final SpannableString buildTwoToneSpan(String firstText, String separator,
                                            String secondText, int firstColorId, int secondColorId, int firstFontId, int secondFontId, float secondFontSizeMultiplier, Context context) {
        Intrinsics.checkNotNullParameter(firstText, "firstText");
        Intrinsics.checkNotNullParameter(secondText, "secondText");
        Typeface firstTypeface = ResourcesCompat.getFont(context, firstFontId);
        if (firstTypeface == null)
            return null;
        Typeface secondTypeface = ResourcesCompat.getFont(context, secondFontId);
        if (secondTypeface == null)
            return null;
        int firstStringLength = firstText.length();
        int secondStringStart = separator.length() + firstStringLength;
        int secondStringLength = secondText.length();
        int secondStringEnd = separator.length() + (firstStringLength + secondStringLength);
        SpannableString spannableString = new SpannableString(firstText + separator + secondText);
        spannableString.setSpan(new TypefaceStyleSpan(firstTypeface, null), 0, firstStringLength, 33);
        spannableString.setSpan(new TypefaceStyleSpan(secondTypeface, null), secondStringStart, secondStringEnd, 33);
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, firstStringLength, 33);
        // The second size span is added only when the multiplier differs from exactly 1.
        if ((secondFontSizeMultiplier == 1F ? 1 : 0) == 0)
            spannableString.setSpan(new RelativeSizeSpan(secondFontSizeMultiplier), secondStringStart, secondStringEnd, 33);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), firstColorId, null)), 0, firstStringLength, 33);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), secondColorId, null)), secondStringStart, secondStringEnd, 33);
        return spannableString;
    }

    // First group of every successive match of the pattern, starting at index 0.
    public static final Sequence<MatchGroup> createItemFlow(String input, Regex nextMatchFlow) {
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException(new StringBuilder("Start index out of bounds: ").append(0).append(", input length: ")
                    .append(input.length()).toString());
        }
        // findAll is lazy: matching runs only as the sequence is iterated, and again on each new
        // iteration.
        Sequence<MatchResult> firstMatch = nextMatchFlow.findAll(input, 0);
        return SequencesKt.mapNotNull(firstMatch, FirstItemSelector.INSTANCE);
    }

    /**
     * IntRange is inclusive, but setSpan's end is exclusive, hence last + 1. For example, 2..4
     * covers indices 2, 3 and 4 through setSpan(..., 2, 5, ...).
     */
    public static final void applySpan(Spannable spannable, IntRange range, Object spanObject) {
        Intrinsics.checkNotNullParameter(range, "range");
        spannable.setSpan(spanObject, range.getFirst(), range.getLast() + 1, 33);
    }

    /**
     * A null colorResId leaves the current text colour unchanged. The colour resource is resolved
     * before the text is set.
     */
    public static final void setTextWithColor(TextView textView, String text, Integer colorResId) {
        Number colorPixel = null;
        if (colorResId != null) {
            colorPixel = ResourcesCompat.getColor(textView.getResources(), colorResId, null);
        }
        textView.setText(text);
        if (colorPixel != null) {
            textView.setTextColor(colorPixel.intValue());
        }
    }

    /**
     * The text is always set, even when the view is hidden. Whitespace-only text counts as blank
     * and hides the view.
     */
    public static final void setTextOrHide(TextView textView, CharSequence text) {
        textView.setText(text);
        ExtensionKt.setVisible(textView, true ^ (text == null || StringsKt.isBlank(text)));
    }
}
