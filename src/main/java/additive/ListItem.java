/*
 * Marker type: an Entry that declares no members of its own.
 */
package additive;

import adapters.Entry;

public interface ListItem extends Entry {
}
