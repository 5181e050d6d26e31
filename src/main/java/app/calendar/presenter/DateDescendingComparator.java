package app.calendar.presenter;

import comparisons.ComparatorUtil;

import java.util.Comparator;

import time.LocalDate;

public final class DateDescendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so later dates sort first.
        return ComparatorUtil.compare(((LocalDate) obj2).toEpochDay(), ((LocalDate) obj).toEpochDay());
    }
}
