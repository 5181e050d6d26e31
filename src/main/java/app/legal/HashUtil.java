/*
 * Folds a list's hash into a running seed and multiplies it.
 */
package app.legal;

import java.util.List;

public final class HashUtil {
    public static final int combineHash(List list, int initialHash, int multiplier) {
        return (list.hashCode() + initialHash) * multiplier;
    }
}
