package adapters;

/**
 * A {@link Diffable} list item that stands as a sticky section header.
 */
public interface HeaderItem extends Diffable
{

}
