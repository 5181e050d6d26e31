/*
 * Immutable value pairing a counter text with two visibility flags; it is compared, hashed and
 * printed by all three fields.
 */
package app.navigation.menu;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationIndicator {
    public final String messagesCounter;
    public final boolean showMessagesCounter;
    public final boolean showIndicator;

    public NotificationIndicator(String str, boolean showMessagesCounter, boolean showIndicator) {
        // messagesCounter must not be null; a null argument fails here with the parameter name.
        Intrinsics.checkNotNullParameter(str, "messagesCounter");
        this.messagesCounter = str;
        this.showMessagesCounter = showMessagesCounter;
        this.showIndicator = showIndicator;
    }

    /** Whether the counter text is shown (read from Kotlin as `value`). */
    public boolean getValue() {
        return this.showMessagesCounter;
    }

    /** Whether the dot is shown (read from Kotlin as `expired`). */
    public boolean getExpired() {
        return this.showIndicator;
    }

    /** The counter text (read from Kotlin as `count`). */
    public String getCount() {
        return this.messagesCounter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationIndicator)) {
            return false;
        }
        NotificationIndicator notificationIndicator = (NotificationIndicator) obj;
        // The text is compared with equals and the two flags with ==.
        return Intrinsics.areEqual(this.messagesCounter, notificationIndicator.messagesCounter) && this.showMessagesCounter == notificationIndicator.showMessagesCounter && this.showIndicator == notificationIndicator.showIndicator;
    }

    @Override
    public int hashCode() {
        String str = this.messagesCounter;
        // messagesCounter is non-null from the constructor, so hashCode is called on it directly.
        int iHashCode = str.hashCode() * 31;
        boolean showMessagesCounter = this.showMessagesCounter;
        int i = 1;
        int messagesCounterBit = showMessagesCounter ? 1 : 0;
        int result = (iHashCode + messagesCounterBit) * 31;
        boolean showIndicator = this.showIndicator;
        // Each flag adds 1 or 0 to the 31-based sum. Example: text "3" (hash 51) with the counter
        // shown and the dot hidden gives 51*31 = 1581, +1 = 1582, *31 = 49042, +0 = 49042.
        if (!showIndicator) {
            i = showIndicator ? 1 : 0;
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder sbA = new StringBuilder("NotificationIndicator(messagesCounter=");
        sbA.append(this.messagesCounter);
        sbA.append(", showMessagesCounter=");
        sbA.append(this.showMessagesCounter);
        sbA.append(", showIndicator=");
        return sbA.append(this.showIndicator).append(')').toString();
    }
}
