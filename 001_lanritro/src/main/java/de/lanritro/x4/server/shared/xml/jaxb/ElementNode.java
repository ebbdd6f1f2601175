package de.lanritro.x4.server.shared.xml.jaxb;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.xml.namespace.QName;

/**
 * Mirrors one element read from input, holding its child nodes in document order until they are
 * written back out.
 */
class ElementNode implements Node {

	private final LinkedList<Node> children = new LinkedList<>();
	private final QName name;

	public ElementNode(QName name) {
		this.name = name;
	}

	/**
	 * Result of popState: the matched child element plus the text, comment and other nodes that
	 * came before it.
	 */
	static class State {
		List<Node> textAndComments = new ArrayList<>();
		ElementNode elementNode;
	}

	/**
	 * Returns only the non-element nodes after the last child element, because the list is cleared
	 * whenever an element is seen. The children themselves are left in place.
	 */
	public List<Node> popListTextNodes() {
		List<Node> textAndComments = new ArrayList<>();
		for(int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof ElementNode) {
				textAndComments.clear();
			} else {
				textAndComments.add(children.get(i));
			}
		}

		return textAndComments;
	}

	@Override
	public boolean isElement() {
		return true;
	}
	@Override
	public boolean isElementName(QName name) {
		return this.name.equals(name);
	}

	public String getNameLocalPart() {
		return name.getLocalPart();
	}

	public void addChildNode(Node node) {
		children.addLast(node);
	}

	/**
	 * Writes and removes the captured CDATA section holding exactly this text, so that the
	 * element's own text is not written a second time before the end tag.
	 */
	public boolean popCData(String text) {
		Optional<Node> cdata = children.stream().filter(e -> e instanceof CData && ((CData) e).hasText(text)).findFirst();
		cdata.ifPresent(e -> {
			children.remove(e);
			e.write();
		});
		return cdata.isPresent();
	}

	/**
	 * Removes the first child element matching the given name together with the nodes
	 * preceding it, starting after the last non-matching element before it.
	 *
	 * @param nextElement the name of the element to find
	 * @return the removed element and the nodes before it, or empty if none matched
	 */
	public Optional<State> popState(QName nextElement) {
		int startIndex = 0;
		int endIndex = -1;

		if(children.isEmpty()) {
			return Optional.empty();
		}

		// find the first element matching nextElement, remembering the last non-matching element before it
		for(int i = 0; i < children.size() && endIndex < 0; i++) {
			Node node = children.get(i);
			if(node.isElement()) {
				if(node.isElementName(nextElement)) {
					endIndex = i;
				} else {
					startIndex = i + 1;
				}
			}
		}

		// A negative end index means no match was found; a match at index 0 counts.
		if(endIndex < 0) {
			return Optional.empty();
		}

		State state = new State();
		for(int i = startIndex; i <= endIndex; i++) {

			if(i == endIndex) {
				// Removing at startIndex each time shifts the next node into that slot, so the
				// range empties in order and the last removal is the matched element.
				state.elementNode = (ElementNode)children.remove(startIndex);
			} else {
				state.textAndComments.add(children.remove(startIndex));
			}
		}

		return Optional.of(state);
	}
}
