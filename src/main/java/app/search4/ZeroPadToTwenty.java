/*
 * Maps a regex match to its text left-padded with '0' to 20 characters. It is used by the
 * numeric-aware comparator so that digit runs of different lengths line up. Text of 20 or more
 * characters comes back unchanged.
 */
package app.search4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroPadToTwenty extends Lambda implements Function1 {

    /**
     * A single stateless instance, shared by every comparison.
     */
    public static final ZeroPadToTwenty INSTANCE = new ZeroPadToTwenty();

    public ZeroPadToTwenty() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        MatchResult unwrappedValue = (MatchResult) value;
        Intrinsics.checkNotNullParameter(unwrappedValue, "it");

        // Only the matched text is used; the groups and position of the match are ignored.
        String valueToFormat = unwrappedValue.getValue();

        Intrinsics.checkNotNullParameter(valueToFormat, "<this>");
        Intrinsics.checkNotNullParameter(valueToFormat, "<this>");

        // Left-pads the matched text with '0' up to 20 characters
        CharSequence extraText;
        // For example, "12" gives missingLength 18, so the result is eighteen '0' characters
        // followed by "12".
        int missingLength = 20 - valueToFormat.length();
        // At 20 or more characters nothing is added, and the full text is copied as it is.
        if (missingLength <= 0) {
            extraText = valueToFormat.subSequence(0, valueToFormat.length());
        } else {
            StringBuilder sb = new StringBuilder(20);
            int startOffset = 1;
            int steps = missingLength;
            // The counter runs from 1 up to steps inclusive, so exactly missingLength zeros are
            // appended before the text.
            if (steps >= startOffset) {
                while (true) {
                    sb.append('0');
                    if (startOffset == steps) {
                        break;
                    }
                    startOffset++;
                }
            }
            sb.append((CharSequence) valueToFormat);
            extraText = sb;
        }
        return extraText.toString();
    }

}
