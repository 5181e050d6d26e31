/*
 * Defines items that can tell whether another entry has the same content.
 */
package adapters;

public interface Entry
{
    public boolean isSameContent(Entry entry);
}
