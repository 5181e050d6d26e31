package adapters;

/**
 * An {@link Entry} for list items.
 */
public interface ListEntry extends Entry {
}
