/*
 * Predicate on in-app notifications that is true when a notification's payloadId equals the id of
 * the payload object given at construction.
 */
package app.customer.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.database.InAppNotification;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.cart.PayloadApiObject;

public final class OrderIdMatchPredicate extends Lambda implements Function1 {
    public final PayloadApiObject $sessionStore;

    public OrderIdMatchPredicate(PayloadApiObject payloadApiObject) {
        super(1);
        this.$sessionStore = payloadApiObject;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        InAppNotification inAppNotification = (InAppNotification) obj;
        Intrinsics.checkNotNullParameter(inAppNotification, "it");
        // areEqual compares with equals and handles nulls, so a null payloadId matches only a null
        // id.
        return Boolean.valueOf(Intrinsics.areEqual(inAppNotification.payloadId, this.$sessionStore.getId()));
    }
}
