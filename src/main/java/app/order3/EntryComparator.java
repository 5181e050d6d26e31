/*
 * Orders SpinnerOption entries by label with Kotlin's compareValues, which places null labels
 * first.
 */
package app.order3;

import kotlin.comparisons.ComparisonsKt;
import spinner.SpinnerOption;

import java.util.Comparator;

public final class EntryComparator<T> implements Comparator {
  @Override
  public final int compare(Object t1, Object t2) {
    return ComparisonsKt.compareValues(((SpinnerOption) t1).label, ((SpinnerOption) t2).label);
  }

}
