package adapters;

/**
 * Basic interface to implement for diffing [RecyclerView] entries. This is the base type used
 * by the adapter.
 */
public interface Diffable {
    /**
     * Reports whether this item and the given one show the same content.
     */
    boolean isContentSame(Diffable diffable);
}
