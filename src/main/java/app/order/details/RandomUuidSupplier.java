/*
 * Supplier that produces a new random version-4 UUID string on each call; OrderDetailsBuilder
 * wraps its INSTANCE in a lazy, so one value is kept per builder.
 */
package app.order.details;

import java.util.UUID;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier extends Lambda implements Function0 {
    public static final RandomUuidSupplier INSTANCE = new RandomUuidSupplier();

    public RandomUuidSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        UUID randomUUID = UUID.randomUUID();
        return randomUUID.toString();
    }
}
