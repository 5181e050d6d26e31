package pridatix;

/**
 * Same contract without atomic state: consumers poll, and offer always throws.
 */
public abstract class NonOfferableQueue<T> implements bt.b_2<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
