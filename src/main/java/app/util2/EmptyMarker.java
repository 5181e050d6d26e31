/*
 * Stateless marker type that exposes one shared instance.
 */
package app.util2;

final public class EmptyMarker {

    final public static EmptyMarker instance = new EmptyMarker();
}
