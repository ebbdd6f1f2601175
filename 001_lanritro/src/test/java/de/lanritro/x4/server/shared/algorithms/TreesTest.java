/*
 * Checks that treeAsFlatList takes the roots in order and emits each node before its children,
 * depth first: A, then C with its child E, then D, then B.
 */
package de.lanritro.x4.server.shared.algorithms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TreesTest {

	@Test
	void flattensDepthFirstFromTheRoots() {
		Map<String, List<String>> children = Map.of("A", List.of("C", "D"), "C", List.of("E"));

		List<String> flat = Trees.treeAsFlatList(List.of("A", "B"), n -> children.getOrDefault(n, List.of()));

		assertEquals(List.of("A", "C", "E", "D", "B"), flat);
	}
}
