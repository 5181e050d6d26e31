/*
 * Parcelable record of three truck en-route notification flags: a master show flag and choices for
 * the first truck and for every truck. writeToParcel stores them as three ints in field order. The
 * creator reads them back in that order, treating any nonzero int as true. Equality and hashing
 * use only the three flags.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TruckEnRouteNotificationSettings implements Parcelable {
    public final boolean showNotifications;
    public final boolean firstTruck;
    public final boolean everyTruck;
    public static final Parcelable.Creator<TruckEnRouteNotificationSettings> CREATOR = new TruckEnRouteNotificationSettingsCreator();

    public static final class TruckEnRouteNotificationSettingsCreator implements Parcelable.Creator {
        @Override
        public TruckEnRouteNotificationSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the ints map to showNotifications, firstTruck
            // and everyTruck exactly as written.
            return new TruckEnRouteNotificationSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public TruckEnRouteNotificationSettings[] newArray(int size) {
            return new TruckEnRouteNotificationSettings[size];
        }
    }

    public TruckEnRouteNotificationSettings(boolean showNotifications, boolean firstTruck, boolean everyTruck) {
        this.showNotifications = showNotifications;
        this.firstTruck = firstTruck;
        this.everyTruck = everyTruck;
    }

    // Each bit set in mask takes that value from the given settings instead
    public static TruckEnRouteNotificationSettings copy$default(TruckEnRouteNotificationSettings truckEnRouteNotificationSettings, boolean showNotifications, boolean firstTruck, boolean everyTruck, int mask) {
        // Bits 1, 2 and 4 select showNotifications, firstTruck and everyTruck. Example: mask 2
        // with all arguments false keeps only the source's firstTruck and sets the other two flags
        // false.
        boolean show = (mask & 1) != 0 ? truckEnRouteNotificationSettings.showNotifications : showNotifications;
        boolean first = (mask & 2) != 0 ? truckEnRouteNotificationSettings.firstTruck : firstTruck;
        boolean every = (mask & 4) != 0 ? truckEnRouteNotificationSettings.everyTruck : everyTruck;
        // Runs after the source's fields were read, so with mask 0 it is the only check that
        // rejects a null source.
        Objects.requireNonNull(truckEnRouteNotificationSettings);
        return new TruckEnRouteNotificationSettings(show, first, every);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TruckEnRouteNotificationSettings)) {
            return false;
        }
        TruckEnRouteNotificationSettings truckEnRouteNotificationSettings = (TruckEnRouteNotificationSettings) other;
        if (this.showNotifications != truckEnRouteNotificationSettings.showNotifications) {
            return false;
        }
        if (this.firstTruck != truckEnRouteNotificationSettings.firstTruck) {
            return false;
        }
        return this.everyTruck == truckEnRouteNotificationSettings.everyTruck;
    }

    public int hashCode() {
        // Computes show * 961 + first * 31 + every, so all three true give 993, and each of the
        // eight flag combinations gets a distinct hash.
        int show = this.showNotifications ? 1 : 0;
        int result = show * 31;
        int first = this.firstTruck ? 1 : 0;
        int withFirstTruck = (result + first) * 31;
        int every = this.everyTruck ? 1 : 0;
        return withFirstTruck + every;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TruckEnRouteNotificationSettings(showNotifications=");
        builder.append(this.showNotifications);
        builder.append(", firstTruck=");
        builder.append(this.firstTruck);
        builder.append(", everyTruck=");
        return builder.append(this.everyTruck).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans are written as 1 or 0 ints; OrderNotificationSettings relies on exactly these
        // three ints following its own.
        out.writeInt(this.showNotifications ? 1 : 0);
        out.writeInt(this.firstTruck ? 1 : 0);
        out.writeInt(this.everyTruck ? 1 : 0);
    }
}
