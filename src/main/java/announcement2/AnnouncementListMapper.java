/*
 * Wraps an Announcement as a one-argument Kotlin function that passes a list of API announcements,
 * together with that Announcement, to ExtensionKt.orSingletonList.
 */
package announcement2;

import announcement2.Announcement;

import com.eltara.k.common.app.ExtensionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AnnouncementListMapper extends Lambda implements Function1 {
    public final Announcement mapper;

    @Override
    public Object invoke(Object apiAnnouncements) {
        // The argument is cast to List, so any other type fails with ClassCastException.
        return ExtensionKt.orSingletonList((List) apiAnnouncements, mapper);
    }

    public AnnouncementListMapper(Announcement mapper) {
        super(1);
        this.mapper = mapper;
    }
}
