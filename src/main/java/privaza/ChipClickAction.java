/*
 * Click callback built for each bound chip: invoking it reports the captured chip item's text to
 * the captured listener and returns Unit.
 */
package privaza;

import app.galrabex.GalraBexListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChipClickAction extends Lambda implements Function0 {
    public final GalraBexListener $listener;
    public final GalraBexChipItem $item;

    public ChipClickAction(GalraBexListener galraBexListener, GalraBexChipItem galraBexChipItem) {
        super(0);
        this.$listener = galraBexListener;
        this.$item = galraBexChipItem;
    }

    @Override
    public final Object invoke() {
        GalraBexListener galraBexListener = this.$listener;
        // The listener may be null, in which case a click has no effect.
        if (galraBexListener != null) {
            galraBexListener.onItemClick(this.$item.text);
        }
        return Unit.INSTANCE;
    }
}
