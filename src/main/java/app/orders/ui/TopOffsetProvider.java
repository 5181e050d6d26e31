/*
 * Lazy initializer giving the overlay's y position in its window. It writes through the overlay's
 * shared locationBuffer, overwriting whatever a draw left there.
 */
package app.orders.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopOffsetProvider extends Lambda implements Function0 {
    public final NewOrderOverlayView overlay;

    @Override
    public Object invoke() {
        NewOrderOverlayView newOrderOverlayView = this.overlay;
        newOrderOverlayView.getLocationInWindow(newOrderOverlayView.locationBuffer);
        return Integer.valueOf(this.overlay.locationBuffer[1]);
    }

    public TopOffsetProvider(NewOrderOverlayView newOrderOverlayView) {
        super(0);
        this.overlay = newOrderOverlayView;
    }
}
