/*
 * Function that returns a notification's systemNotificationId. It holds no state, so it is shared
 * through the single INSTANCE, and a null notification is rejected with an exception.
 */
package app.customer.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.database.InAppNotification;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SystemNotificationIdSelector extends Lambda implements Function1 {
    public static final SystemNotificationIdSelector INSTANCE = new SystemNotificationIdSelector();

    public SystemNotificationIdSelector() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        InAppNotification inAppNotification = (InAppNotification) obj;
        Intrinsics.checkNotNullParameter(inAppNotification, "it");
        return inAppNotification.systemNotificationId;
    }
}
