/*
 * Disposes every Disposable held by one or more DisposableGroups. The constructor keeps a single
 * group as a singleton collection, or keeps all groups in argument order in a linked list. run()
 * first removes duplicate groups through a HashSet, so a group passed twice is processed once. It
 * then collects all disposables before disposing any of them, and across groups the order follows
 * HashSet iteration rather than argument order.
 */
package app.actions;

import app.disposables.Disposable;
import app.disposables.DisposableGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DisposeAction implements Action {

  public final Collection<DisposableGroup<?>> disposables;

  public DisposeAction(DisposableGroup group, DisposableGroup<?>... groups) {
    if (groups.length == 0) {
      disposables = Collections.<DisposableGroup<?>>singleton(group);
    } else {
      final LinkedList<DisposableGroup<?>> disposablesList = new LinkedList<>();
      disposables = disposablesList;
      disposablesList.add(group);
      disposablesList.addAll(Arrays.asList(groups));
    }
  }

  @Override
  public void run() {
    Set<DisposableGroup<?>> disposablesSet = new HashSet<>();
    for (DisposableGroup<?> disposable : disposables) {
      disposablesSet.add(disposable);
    }

    List<Disposable> local = new LinkedList<>();
    for (DisposableGroup<?> group : disposablesSet) {
      local.addAll(group.getDisposables());
    }

    for (Disposable disposable : local) {
      disposable.dispose();
    }
  }
}
