/*
 * Shares one stateless instance of a text filter that keeps input from starting with a space.
 */
package app.order.customfield;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SpaceInputFilter implements InputFilter {
    public static final SpaceInputFilter instance = new SpaceInputFilter();

    // Drops a space typed into blank text or at the very start.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean destBlank = true;
        if (dest != null && !StringsKt.isBlank(dest)) {
            destBlank = false;
        }
        // An empty result cancels the inserted text. Only a one-space source is refused, so
        // pasting "  ab" into empty text passes unchanged. The position test catches a space typed
        // in front of existing text, such as " " at offset 0 in "ab".
        return (destBlank && Intrinsics.areEqual(source, " ")) ? "" : (dstart == 0 && dend == 0 && Intrinsics.areEqual(source, " ")) ? "" : source == null ? "" : source;
    }
}
