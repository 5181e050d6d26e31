/*
 * Implements ListenerRegistry.Listener without declaring any members of its own.
 */
package app.lifecycle;

import hi.ListenerRegistry;

public class EmptyRegistryListener implements ListenerRegistry.Listener {
}
