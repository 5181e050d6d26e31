/*
 * Immutable value holder for a notification channel's id, display name and sound Uri, with
 * value-based equality, hashing and a readable string form.
 */
package app.notification;

import android.net.Uri;


import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationChannelProperties {
    public final String channelId;
    public final String channelName;
    public final Uri sound;

    public AppNotificationChannelProperties(String channelId, String channelName, Uri sound) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.sound = sound;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppNotificationChannelProperties)) {
            return false;
        }
        AppNotificationChannelProperties appNotificationChannelProperties = (AppNotificationChannelProperties) obj;
        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.channelId, appNotificationChannelProperties.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, appNotificationChannelProperties.channelName)) {
            return false;
        }
        return Intrinsics.areEqual(this.sound, appNotificationChannelProperties.sound);
    }

    public int hashCode() {
        // Dereferences all three fields, so hashing requires them to be non-null even though
        // equals tolerates null; channelId is folded first and sound is added last.
        return this.sound.hashCode() + (this.channelId.hashCode() * 31 + this.channelName.hashCode()) * 31;
    }

    public String toString() {
        return "AppNotificationChannelProperties(channelId=" + this.channelId + ", channelName=" + this.channelName + ", sound=" + this.sound + ')';
    }
}
