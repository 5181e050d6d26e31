/*
 * Orders comment items by updatedAt, oldest first, with compareValues putting null times first and
 * non-items causing ClassCastException.
 */
package app.comments2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CommentItemComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((CommentListItem)a).updatedAt, ((CommentListItem)b).updatedAt);
    }
}
