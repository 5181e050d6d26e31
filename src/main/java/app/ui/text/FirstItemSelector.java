/*
 * Maps a regex MatchResult to groups[0], which in Kotlin is the whole matched text rather than a
 * capture group. The result type is nullable, so a caller such as mapNotNull drops nulls.
 */
package app.ui.text;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.text.MatchResult;

import kotlin.jvm.internal.Intrinsics;

public final class FirstItemSelector extends Lambda implements Function1 {
    public static final FirstItemSelector INSTANCE = new FirstItemSelector();

    public FirstItemSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        MatchResult entry = (MatchResult) o;
        Intrinsics.checkNotNullParameter(entry, "it");
        return entry.getGroups().get(0);
    }
}
