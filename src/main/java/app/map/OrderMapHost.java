/*
 * Adds no members of its own; it only names the OrderMapFragmentHost contract.
 */
package app.map;

public interface OrderMapHost extends OrderMapFragmentHost {
}
