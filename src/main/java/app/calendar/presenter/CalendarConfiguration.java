/*
 * Immutable settings for one calendar: optional start and end dates, a selection mode, two display
 * flags, an optional message and a LocalDate-to-Boolean function stored as canSelectDate.
 * Instances come from the full constructor, from the masked constructor that can drop the message,
 * or from copy$default, which starts from an existing configuration and overrides chosen fields.
 * equals, hashCode and toString cover all seven fields. Two configurations therefore match only
 * when every field compares equal, including the function object.
 */
package app.calendar.presenter;

import com.eltara.customer.calendar.SelectionMode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import org.threeten.bp.LocalDate;

public final class CalendarConfiguration {
    public final Function1<LocalDate, Boolean> canSelectDate;
    public final String extraMessage;
    public final LocalDate endDate;
    public final LocalDate startDate;
    public final SelectionMode selectionMode;
    public final boolean showCancelButton;
    public final boolean shouldReverseMonths;

    /**
     * Only selectionMode and canSelectDate are checked for null. Both dates and the message may be
     * null, and equals and hashCode allow for that.
     */
    public CalendarConfiguration(LocalDate localDate, LocalDate localDate2, SelectionMode selectionMode, boolean z, boolean z2, String str, Function1<? super LocalDate, Boolean> function1) {
        Intrinsics.checkNotNullParameter(selectionMode, "selectionMode");
        Intrinsics.checkNotNullParameter(function1, "canSelectDate");
        this.startDate = localDate;
        this.endDate = localDate2;
        this.selectionMode = selectionMode;
        this.shouldReverseMonths = z;
        this.showCancelButton = z2;
        this.extraMessage = str;
        // The cast only narrows the wildcard parameter type to the field's type; the function
        // reference is stored as given.
        this.canSelectDate = (Function1<LocalDate, Boolean>) function1;
    }

    /**
     * The trailing int only marks the str argument as defaulted: with bit 32 set, extraMessage
     * is left null; otherwise str is used.
     */
    public CalendarConfiguration(LocalDate localDate, LocalDate localDate2, SelectionMode selectionMode, boolean z, boolean z2, String str, Function1 function1, int i) {
        this(localDate, localDate2, selectionMode, z, z2, (i & 32) != 0 ? null : str, function1);
    }

    // Dates, extra message and predicate are taken from the source object when their bit is set; otherwise the passed value is used.
    public static CalendarConfiguration copy$default(CalendarConfiguration calendarConfiguration, LocalDate localDate, LocalDate localDate2, SelectionMode selectionMode, boolean z, boolean z2, String str, Function1 function1, int i) {
        LocalDate localDate3 = (i & 1) != 0 ? calendarConfiguration.startDate : localDate;
        LocalDate localDate4 = (i & 2) != 0 ? calendarConfiguration.endDate : localDate2;
        // Bits 4, 8 and 16 likewise keep the source's selectionMode, shouldReverseMonths and
        // showCancelButton. For example, i = 127 yields a configuration equal to the source, and i
        // = 64 replaces every field except the function.
        if ((i & 4) != 0) {
            selectionMode = calendarConfiguration.selectionMode;
        }
        SelectionMode selectionMode2 = selectionMode;
        if ((i & 8) != 0) {
            z = calendarConfiguration.shouldReverseMonths;
        }
        boolean z3 = z;
        if ((i & 16) != 0) {
            z2 = calendarConfiguration.showCancelButton;
        }
        boolean z4 = z2;
        String str2 = (i & 32) != 0 ? calendarConfiguration.extraMessage : str;
        Function1 function12 = function1;
        if ((i & 64) != 0) {
            function12 = calendarConfiguration.canSelectDate;
        }
        // The source must be non-null even when no bit reads from it. The null checks after it
        // apply to the resolved mode and function, whichever side they came from.
        Objects.requireNonNull(calendarConfiguration);
        Intrinsics.checkNotNullParameter(selectionMode2, "selectionMode");
        Intrinsics.checkNotNullParameter(function12, "canSelectDate");
        return new CalendarConfiguration(localDate3, localDate4, selectionMode2, z3, z4, str2, function12);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarConfiguration)) {
            return false;
        }
        CalendarConfiguration calendarConfiguration = (CalendarConfiguration) obj;
        if (!Intrinsics.areEqual(this.startDate, calendarConfiguration.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, calendarConfiguration.endDate)) {
            return false;
        }
        if (this.selectionMode != calendarConfiguration.selectionMode) {
            return false;
        }
        if (this.shouldReverseMonths != calendarConfiguration.shouldReverseMonths) {
            return false;
        }
        if (this.showCancelButton != calendarConfiguration.showCancelButton) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraMessage, calendarConfiguration.extraMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.canSelectDate, calendarConfiguration.canSelectDate);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        LocalDate localDate = this.startDate;
        int i = 0;
        // Null dates and a null message count as 0. With both dates and the message null and both
        // flags false, the result is functionHash + 923521 * modeHash, because the mode hash is
        // multiplied by 31 four times.
        int hashCode = (localDate == null ? 0 : localDate.hashCode()) * 31;
        LocalDate localDate2 = this.endDate;
        int hashCode2 = (this.selectionMode.hashCode() + ((hashCode + (localDate2 == null ? 0 : localDate2.hashCode())) * 31)) * 31;
        int i3 = this.shouldReverseMonths ? 1 : 0;
        int i4 = (hashCode2 + i3) * 31;
        int i2 = this.showCancelButton ? 1 : 0;
        int i5 = (i4 + i2) * 31;
        String str = this.extraMessage;
        if (str != null) {
            i = str.hashCode();
        }
        return this.canSelectDate.hashCode() + ((i5 + i) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CalendarConfiguration(startDate=" + this.startDate + ", endDate=" + this.endDate + ", selectionMode=" + this.selectionMode + ", shouldReverseMonths=" + this.shouldReverseMonths + ", showCancelButton=" + this.showCancelButton + ", extraMessage=" + this.extraMessage + ", canSelectDate=" + this.canSelectDate + ')';
    }
}
