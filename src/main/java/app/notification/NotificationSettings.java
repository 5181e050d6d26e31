/*
 * Parcelable settings record combining a flag for a distinctive dispatch-message sound with
 * separate OrderNotificationSettings for listed and unlisted orders. writeToParcel writes the flag
 * as an int and then each nested settings object. NotificationSettingsCreator reads them back in
 * that same order through OrderNotificationSettings.CREATOR, so the two sides must change
 * together. copy$default builds a modified copy, and the constructor rejects null nested settings.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettings implements Parcelable {
    public final boolean distinctiveSoundDispatchMessages;
    public final OrderNotificationSettings listedOrders;
    public final OrderNotificationSettings unlistedOrders;
    /**
     * Android's Parcelable machinery uses this static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<NotificationSettings> CREATOR = new NotificationSettingsCreator();

    public static final class NotificationSettingsCreator implements Parcelable.Creator {
        @Override
        public NotificationSettings createFromParcel(Parcel parcel) {
            Parcelable.Creator<OrderNotificationSettings> creator;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the int flag is read first, then listed
            // orders, then unlisted orders, mirroring writeToParcel. The creator is assigned
            // inline and reused for the second read.
            return new NotificationSettings(parcel.readInt() != 0, (creator = OrderNotificationSettings.CREATOR).createFromParcel(parcel), creator.createFromParcel(parcel));
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    }

    public NotificationSettings(boolean distinctiveSoundDispatchMessages, OrderNotificationSettings listedOrders, OrderNotificationSettings unlistedOrders) {
        // Both nested settings must be non-null; Intrinsics throws, naming the offending
        // parameter, otherwise.
        Intrinsics.checkNotNullParameter(listedOrders, "listedOrders");
        Intrinsics.checkNotNullParameter(unlistedOrders, "unlistedOrders");
        this.distinctiveSoundDispatchMessages = distinctiveSoundDispatchMessages;
        this.listedOrders = listedOrders;
        this.unlistedOrders = unlistedOrders;
    }

    // Each bit set in mask takes that value from the given settings instead
    public static NotificationSettings copy$default(NotificationSettings notificationSettings, boolean distinctive, OrderNotificationSettings listed, OrderNotificationSettings unlisted, int mask) {
        // Example: mask 6 keeps the source's listed and unlisted settings and uses the passed
        // distinctive flag; mask 0 takes all three arguments as given.
        if ((mask & 1) != 0) {
            distinctive = notificationSettings.distinctiveSoundDispatchMessages;
        }
        if ((mask & 2) != 0) {
            listed = notificationSettings.listedOrders;
        }
        if ((mask & 4) != 0) {
            unlisted = notificationSettings.unlistedOrders;
        }
        OrderNotificationSettings listedOrders = listed;
        OrderNotificationSettings unlistedOrders = unlisted;
        boolean distinctiveSound = distinctive;
        // Null nested settings that remain after masking are rejected here, before construction.
        Intrinsics.checkNotNullParameter(listedOrders, "listedOrders");
        Intrinsics.checkNotNullParameter(unlistedOrders, "unlistedOrders");
        return new NotificationSettings(distinctiveSound, listedOrders, unlistedOrders);
    }

    /**
     * 0 reports no special objects, such as file descriptors, in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationSettings)) {
            return false;
        }
        NotificationSettings notificationSettings = (NotificationSettings) other;
        if (this.distinctiveSoundDispatchMessages != notificationSettings.distinctiveSoundDispatchMessages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listedOrders, notificationSettings.listedOrders)) {
            return false;
        }
        return Intrinsics.areEqual(this.unlistedOrders, notificationSettings.unlistedOrders);
    }

    public int hashCode() {
        // Example: a true flag seeds 31, which is added to the listed hash and scaled by 31 before
        // the unlisted hash is added.
        int distinctive = this.distinctiveSoundDispatchMessages ? 1 : 0;
        int result = distinctive * 31;
        int withListed = (this.listedOrders.hashCode() + result) * 31;
        return this.unlistedOrders.hashCode() + withListed;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationSettings(distinctiveSoundDispatchMessages=");
        builder.append(this.distinctiveSoundDispatchMessages);
        builder.append(", listedOrders=");
        builder.append(this.listedOrders);
        builder.append(", unlistedOrders=");
        builder.append(this.unlistedOrders);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.distinctiveSoundDispatchMessages ? 1 : 0);
        this.listedOrders.writeToParcel(out, flags);
        this.unlistedOrders.writeToParcel(out, flags);
    }
}
