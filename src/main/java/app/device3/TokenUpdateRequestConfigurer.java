/*
 * Installs the callbacks for an enqueued device token update. The success handler is bound to the
 * given DeviceManager, whose preferences it writes. The failure side uses the stateless shared
 * error handler.
 */
package app.device3;

import network.CallbackAdapter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUpdateRequestConfigurer extends Lambda implements Function1 {
    public TokenUpdateRequestConfigurer(DeviceManager deviceManager) {
        super(1);
        this.deviceManager = deviceManager;
    }

    @Override
    public Object invoke(Object o) {
        CallbackAdapter callbacks = (CallbackAdapter) o;
        Intrinsics.checkNotNullParameter(callbacks, "$this$enqueue");
        callbacks.onSuccess = new TokenUpdateSuccessHandler(this.deviceManager);
        callbacks.onFailure = TokenUpdateErrorHandler.INSTANCE;
        return Unit.INSTANCE;
    }

    public final DeviceManager deviceManager;
}
