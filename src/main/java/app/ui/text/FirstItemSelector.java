package app.ui.text;

import ou.Lambda;

import functions.Function1;

import text.ranges.KeyValueEntry;

import checks.Intrinsics;

/**
 * Maps a match entry to its first value. The values list must not be empty, or get(0) throws.
 */
public final class FirstItemSelector extends Lambda implements Function1 {
    public static final FirstItemSelector INSTANCE = new FirstItemSelector();

    public FirstItemSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        KeyValueEntry entry = (KeyValueEntry) o;
        Intrinsics.checkNotNullParameter(entry, "it");
        return entry.getValues().get(0);
    }
}
