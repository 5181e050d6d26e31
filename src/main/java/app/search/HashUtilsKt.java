/*
 * Mixes a pair's hash into a running hash: it adds the hash, then multiplies the sum by the prime.
 */
package app.search;

import kotlin.Pair;

public final class HashUtilsKt {
    public static int combineHash(Pair t, int hash, int prime) {
        return (hash + t.hashCode()) * prime;
    }
}
