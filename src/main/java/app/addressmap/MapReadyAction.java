/*
 * No-argument Kotlin function that runs the presenter's onCameraIdle and returns Unit, so callers
 * that take a Function0 can trigger the idle handling.
 */
package app.addressmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapReadyAction extends Lambda implements Function0 {
    public final AddressMapPresenter presenter;

    public MapReadyAction(AddressMapPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        this.presenter.onCameraIdle();
        return Unit.INSTANCE;
    }
}
