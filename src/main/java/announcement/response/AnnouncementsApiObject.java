/*
 * Wraps the top-level "announcements" array of the response. Equality and hash code delegate to
 * the list, so under the List contract two wrappers are equal when their lists hold equal
 * AnnouncementApiObject elements in the same order.
 */
package announcement.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class AnnouncementsApiObject {

    @SerializedName("announcements")
    private List<AnnouncementApiObject> announcements;

    public final List<AnnouncementApiObject> getAnnouncements() {
        return this.announcements;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementsApiObject)) {
            return false;
        }
        return Intrinsics.areEqual(this.announcements, ((AnnouncementsApiObject) other).announcements);
    }

    @Override
    public int hashCode() {
        // Like equals, this accepts a null list, which hashes to 0.
        // A missing "announcements" key leaves the field null.
        return this.announcements == null ? 0 : this.announcements.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("AnnouncementsApiObject(announcements=").append(this.announcements).append(')').toString();
    }
}
