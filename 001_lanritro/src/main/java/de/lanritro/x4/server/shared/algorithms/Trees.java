package de.lanritro.x4.server.shared.algorithms;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Helpers for walking parent-children structures.
 */
public final class Trees {

  /**
   * Tree Node traversal algorithm, creates a flat list following the parent-children tree relation
   * by traversing tree from roots down to leaves.
   *
   * @param <P> Parent type (general node type)
   * @param <C> Child type (extends P)
   * @param treeRoots the root nodes of the tree
   * @param childrenOfNode returns the children of a node
   * @return the flattened tree as list.
   */
  public static <P, C extends P> List<P> treeAsFlatList(
      final List<C> treeRoots,
      final Function<P, List<P>> childrenOfNode) {

    // Linked lists keep removal at the head and insertion at the front cheap.
    final List<P> visitedNodes = new LinkedList<>();

    final List<P> unvisitedNodes = new LinkedList<>();
    unvisitedNodes.addAll(treeRoots);

    while (!unvisitedNodes.isEmpty()) {
      // traverse next in list
      final P currNode = unvisitedNodes.remove(0);

      // add children to working list if not yet traversed
      final List<P> newNodes = childrenOfNode.apply(currNode).stream()
          .filter(node -> !visitedNodes.contains(node))
          .collect(Collectors.toList());

      // Children go to the front, so the walk is depth first: roots A, B with A having child C
      // yield A, C, B. Only nodes already visited are filtered, so a node reachable twice before
      // its visit appears twice.
      unvisitedNodes.addAll(0, newNodes);

      // add traversed node to result list
      visitedNodes.add(currNode);
    }

    return visitedNodes;
  }

  private Trees() {
  }
}
