/*
 * Fieldless value type: every NotificationAction equals every other, all hash to 0, and all print
 * the same fixed string with null payloadId, orderItemId, actionType and title.
 */
package app.notification;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAction {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationAction)) {
            return false;
        }
        // After the instanceof test the argument is a non-null NotificationAction, and each
        // areEqual below compares null with null, so this method returns true.
        Objects.requireNonNull((NotificationAction) obj);
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "NotificationAction(payloadId=null, orderItemId=null, actionType=null, title=null)";
    }
}
