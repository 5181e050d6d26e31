package app.datetime;

import kotlin.jvm.internal.Intrinsics;

import xv.i_2;
import xv.j_2;
import xv.t_2;

import zv.b_2;

public final class ZonedDayBounds {
    public final bu.a_2<t_2> zoneId;

    public ZonedDayBounds(bu.a_2<t_2> zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        this.zoneId = zoneId;
    }

    public final j_2 startOfNextDay(i_2 localDate) {
        // A null argument fails with "dateTime" named in the message.
        Intrinsics.checkNotNullParameter(localDate, "dateTime");
        j_2 nextDay = localDate.h0(1L).H();
        // Applies the same adjustment as todayEnd, but relative to the next day instead of today.
        return nextDay.Y(nextDay.q, 0L, 0L, 1L, 0L, -1);
    }

    public final j_2 toLocalDateTime(i_2 localDate) {
        Intrinsics.checkNotNullParameter(localDate, "dateTime");
        return localDate.H();
    }

    public final j_2 todayEnd() {
        j_2 today = today();
        return today.Y(today.q, 0L, 0L, 1L, 0L, -1);
    }

    public final String formatIsoLocal(j_2 localDateTime) {
        String formatted = localDateTime.J(b_2.i);
        Intrinsics.checkNotNullExpressionValue(formatted, "localDateTime.format(Dat\u2026tter.ISO_LOCAL_DATE_TIME)");
        return formatted;
    }

    public final j_2 today() {
        // The zone is read from the provider on every call, so a changed zone takes effect at
        // once.
        t_2 zone = this.zoneId.get();
        i_2 localDate = i_2.t;
        rj.a_2.n(zone, "zone");
        return i_2.a0(new xv.a_2.a_3(zone)).H();
    }
}
