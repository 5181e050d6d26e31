/*
 * Failure callback for the device Firebase token update. It logs the Throwable with a fixed
 * message under the BUSINESS tag and changes no preference, so the refresh flag keeps its value.
 * It holds no state, so one shared INSTANCE serves every request.
 */
package app.device3;

import app.util2.LogThrowableTask;
import app.util2.AppLogger;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TokenUpdateErrorHandler extends Lambda implements Function1 {
    public static final TokenUpdateErrorHandler INSTANCE = new TokenUpdateErrorHandler();

    public TokenUpdateErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Object[] messages = {"Updating device Firebase token failed."};
        AppLogger.post(new LogThrowableTask("BUSINESS", messages, error, 2));
        return Unit.INSTANCE;
    }
}
