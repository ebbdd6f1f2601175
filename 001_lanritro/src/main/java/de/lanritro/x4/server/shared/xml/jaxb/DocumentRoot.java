/*
 * Top of the captured tree. Before adding a node at document level it checks the reader's current
 * line, and if that moved since the last such node it first adds a Text of newlines, so the line
 * breaks between prolog comments, processing instructions and the root element are written back.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamWriter;

class DocumentRoot extends ElementNode {

	private int linePointer = 0;
	private final Supplier<Location> locationSupplier;
	private XMLStreamWriter xmlStreamWriter;

	public DocumentRoot(Supplier<Location> locationSupplier, XMLStreamWriter xmlStreamWriter) {
		super(new QName(""));
		this.locationSupplier = locationSupplier;
		this.xmlStreamWriter = xmlStreamWriter;
	}

	@Override
	public void addChildNode(Node node) {
		if(getLocation().getLineNumber() != linePointer) {
			String textPrefix = IntStream.rangeClosed(linePointer, getLocation().getLineNumber())
					.mapToObj(e -> "")
					.collect(Collectors.joining("\n"));

			// remove last \n
			if (getLocation().getLineNumber() >= 2 && linePointer == 0) {
				textPrefix = textPrefix.substring(0, textPrefix.length() - 1);
			}
			super.addChildNode(new Text(textPrefix, xmlStreamWriter));
			linePointer = getLocation().getLineNumber();
		}
		super.addChildNode(node);
	}

	public Location getLocation() {
		return locationSupplier.get();
	}
}
