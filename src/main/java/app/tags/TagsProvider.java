/*
 * Defines a single method that returns a list of tag strings.
 */
package app.tags;

import java.util.List;

public interface TagsProvider {
    List<String> getTags();
}
