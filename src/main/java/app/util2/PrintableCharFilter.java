/*
 * InputFilter that rejects a lone space typed into a blank field or at position 0. It also rejects
 * any inserted text holding a character outside letters, numbers, punctuation and separators.
 * Returning an empty string drops the edit, while returning the source keeps it.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

final public class PrintableCharFilter implements InputFilter {

    @Override
    final public CharSequence filter(CharSequence source, final int start, final int end, Spanned dest, final int dstart, final int dend) {
        EmptyMarker marker = EmptyMarker.instance;
        // Rejects a space typed into a blank field or at the very start of the text.
        final boolean spaceIntoBlank = (dest == null || StringsKt.isBlank(dest)) && Intrinsics.areEqual(source, " ");
        // Both ends being 0 means an insertion at the very start. Only a source of exactly one
        // space matches, so pasting " x" passes this check.
        final boolean spaceAtStart = dstart == 0 && dend == 0 && Intrinsics.areEqual(source, " ");
        if (spaceIntoBlank || spaceAtStart)
            source = "";

        else if (Pattern.compile("[^\\p{L}\\p{N}\\p{P}\\p{Z}]").matcher(source).find())
            source = "";

        return source;
    }

    final public static PrintableCharFilter instance = new PrintableCharFilter();
}
