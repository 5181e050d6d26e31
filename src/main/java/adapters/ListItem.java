package adapters;

/**
 * A {@link Diffable} list item.
 */
public interface ListItem extends Diffable
{

}
