package de.lanritro.x4.server.shared.xml;

import de.lanritro.x4.server.shared.exception.xml.XpathException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XPath lookups on DOM elements; a relative expression starts at the given element, an absolute one
 * at its document root. An invalid expression throws XpathException.
 */
public class XmlTools {

    /**
     * Returns matching nodes of any kind, including text and attribute nodes.
     */
    public NodeList selectNodes(String xpath, Element element) {
        try {
            // XPath objects are not thread-safe, so each call gets its own.
            return (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, element, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            // XpathException needs no throws clause here, so it is unchecked and callers need not
            // catch it.
            throw new XpathException(e);
        }
    }

    /**
     * The first matching element, or empty when no element matches.
     */
    public Optional<Element> selectOneElement(String xpath, Element element) {
        // Non-element matches are skipped, so a leading text or attribute match does not hide a
        // later element.
        return convertToListNodes(selectNodes(xpath, element)).stream()
                .filter(Element.class::isInstance)
                .map(Element.class::cast)
                .findFirst();
    }

    /**
     * Copies into a new mutable list that is independent of the NodeList. A null argument throws
     * NullPointerException.
     */
    public List<Node> convertToListNodes(NodeList nodeList) {
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i < nodeList.getLength(); i++) {
            nodes.add(nodeList.item(i));
        }
        return nodes;
    }
}
