/*
 * Carries comments, processing instructions, CDATA sections and layout whitespace over from a read
 * XML document to the one written back. A reader wrapper records each event it leaves in next()
 * into a tree of nodes under a DocumentRoot. A writer wrapper, at each start and end tag, finds
 * that element in the tree and replays the recorded nodes around it, and turns matching character
 * data back into CDATA. Both wrappers share one stack of open elements, so a document must be read
 * completely through createReader before anything is written through createWriter.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import java.util.LinkedList;
import java.util.Optional;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class XMLStreamProxy {

	private final XMLStreamReader readerDelegate;
	private final XMLStreamWriter writerDelegate;
	/**
	 * Top of the captured tree; it stays at the bottom of currentNode and serves both reading and
	 * writing.
	 */
	private final DocumentRoot rootNode;
	/**
	 * Stack of open elements, last being the innermost. Reading pushes on START_ELEMENT and pops
	 * on END_ELEMENT; writing pushes the matched recorded element and pops it at its end tag.
	 * Reading has to be balanced back to the root before writing starts, or the writer looks in
	 * the wrong element.
	 */
	private final LinkedList<ElementNode> currentNode = new LinkedList<>();

	public XMLStreamProxy(XMLStreamReader readerDelegate, XMLStreamWriter writerDelegate) {
		this.readerDelegate = readerDelegate;
		this.writerDelegate = writerDelegate;
		// The root asks the live reader for its location on each call, giving the line of whatever
		// event is being recorded.
		this.rootNode = new DocumentRoot(readerDelegate::getLocation, writerDelegate);

		// Pushed first so top-level comments and the root element attach to it while reading, and
		// the root element is found among its children while writing.
		currentNode.addFirst(rootNode);
	}

	/**
	 * Each call returns a new wrapper, but all of them share this proxy's tree and stack.
	 */
	public XMLStreamReader createReader() {
		return new XMLStreamReaderDelegate();
	}

	public XMLStreamWriter createWriter() {
		return new XMLStreamWriterDelegate();
	}

	/**
	 * Moves the recorded element with this namespace and local name from the innermost open
	 * element onto the stack, then writes the non-element nodes between it and the previous
	 * element child. QName equality ignores the prefix. For children [Text t, Elem x, Comment c,
	 * Elem y], starting y removes and writes only c, leaving t and x for a later start of x.
	 */
	private void onWriteElementStart(String prefix, String localName, String namespaceURI) {
		QName name = new QName(namespaceURI, localName, prefix);
		// Only the innermost open element is searched, so a recorded element is found only when
		// the producer writes it under the same parent.
		Optional<ElementNode.State> popState = currentNode.peekLast().popState(name);

		if(popState.isPresent()) {
			currentNode.addLast(popState.get().elementNode);
			popState.get().textAndComments.forEach(Node::write);
		} else {
			// With no match, an empty placeholder keeps starts and ends paired; it has no
			// children, so nothing is restored inside it, and its own children get placeholders
			// too.
			currentNode.addLast(new ElementNode(new QName("UNKOWN_NODE")));
		}
	}

	/**
	 * Writes the non-element nodes recorded after the element's last remaining element child, such
	 * as the whitespace before its end tag, and drops the element from the stack. Each call
	 * expects a start made earlier through this proxy.
	 */
	private void onWriteElementEnd() {
		ElementNode elementNode = currentNode.pollLast();
		elementNode.popListTextNodes().forEach(Node::write);
	}

	/**
	 * Records the event the reader is positioned on just before it advances, so each event is
	 * captured once, when next() leaves it. Only next() calls this; events passed inside nextTag
	 * or getElementText are not recorded, and unlisted event types such as document start and end
	 * are ignored.
	 */
	private void beforeNextRead() {
		int eventType = readerDelegate.getEventType();

		switch(eventType) {
			case XMLStreamConstants.START_ELEMENT:
				ElementNode next = new ElementNode(readerDelegate.getName());
				// Attached to the parent first, then pushed, so the events that follow nest under
				// this element.
				currentNode.peekLast().addChildNode(next);
				currentNode.addLast(next);
				break;
			case XMLStreamConstants.END_ELEMENT:
				// Pops the element its start pushed, making the parent current again.
				currentNode.pollLast();
				break;
			case XMLStreamConstants.COMMENT:
				// The text is read now, while the reader still sits on the comment.
				currentNode.peekLast().addChildNode(new Comment(readerDelegate.getText(), writerDelegate));
				break;
			case XMLStreamConstants.PROCESSING_INSTRUCTION:
				currentNode.peekLast().addChildNode(new PI(readerDelegate.getPITarget(), readerDelegate.getPIData(), writerDelegate));
				break;
			case XMLStreamConstants.CDATA:
				// Kept as a child of the enclosing element so writeCharacters can later match its
				// exact text.
				currentNode.peekLast().addChildNode(new CData(readerDelegate.getText(), writerDelegate));
				break;
			case XMLStreamConstants.CHARACTERS:
				// keep whitespace-only text, except inside TextBlock elements
				if(readerDelegate.getText().matches("\\s*")) {
					// Only whitespace-only text gets here; text with any other character is never
					// recorded.
					ElementNode peekLast = currentNode.peekLast();
					if(!peekLast.getNameLocalPart().equals("TextBlock")) {
						peekLast.addChildNode(new Text(readerDelegate.getText(), writerDelegate));
					}
				}
				break;
		}
	}

	/**
	 * Wrapper handed to the consumer; every method forwards to the real reader, and next() alone
	 * also feeds the capture.
	 */
	private class XMLStreamReaderDelegate implements XMLStreamReader {

		@Override
		public Object getProperty(String name) throws IllegalArgumentException {
			return readerDelegate.getProperty(name);
		}

		@Override
		public int next() throws XMLStreamException {
			// Must run before advancing, because afterwards the reader already reports the next
			// event's type, text, name and location.
			beforeNextRead();
			return readerDelegate.next();
		}

		@Override
		public void require(int type, String namespaceURI, String localName) throws XMLStreamException {
			readerDelegate.require(type, namespaceURI, localName);
		}

		@Override
		public String getElementText() throws XMLStreamException {
			return readerDelegate.getElementText();
		}

		@Override
		public int nextTag() throws XMLStreamException {
			return readerDelegate.nextTag();
		}

		@Override
		public boolean hasNext() throws XMLStreamException {
			return readerDelegate.hasNext();
		}

		@Override
		public void close() throws XMLStreamException {
			readerDelegate.close();
		}

		@Override
		public String getNamespaceURI(String prefix) {
			return readerDelegate.getNamespaceURI(prefix);
		}

		@Override
		public boolean isStartElement() {
			return readerDelegate.isStartElement();
		}

		@Override
		public boolean isEndElement() {
			return readerDelegate.isEndElement();
		}

		@Override
		public boolean isCharacters() {
			return readerDelegate.isCharacters();
		}

		@Override
		public boolean isWhiteSpace() {
			return readerDelegate.isWhiteSpace();
		}

		@Override
		public String getAttributeValue(String namespaceURI, String localName) {
			return readerDelegate.getAttributeValue(namespaceURI, localName);
		}

		@Override
		public int getAttributeCount() {
			return readerDelegate.getAttributeCount();
		}

		@Override
		public QName getAttributeName(int index) {
			return readerDelegate.getAttributeName(index);
		}

		@Override
		public String getAttributeNamespace(int index) {
			return readerDelegate.getAttributeNamespace(index);
		}

		@Override
		public String getAttributeLocalName(int index) {
			return readerDelegate.getAttributeLocalName(index);
		}

		@Override
		public String getAttributePrefix(int index) {
			return readerDelegate.getAttributePrefix(index);
		}

		@Override
		public String getAttributeType(int index) {
			return readerDelegate.getAttributeType(index);
		}

		@Override
		public String getAttributeValue(int index) {
			return readerDelegate.getAttributeValue(index);
		}

		@Override
		public boolean isAttributeSpecified(int index) {
			return readerDelegate.isAttributeSpecified(index);
		}

		@Override
		public int getNamespaceCount() {
			return readerDelegate.getNamespaceCount();
		}

		@Override
		public String getNamespacePrefix(int index) {
			return readerDelegate.getNamespacePrefix(index);
		}

		@Override
		public String getNamespaceURI(int index) {
			return readerDelegate.getNamespaceURI(index);
		}

		@Override
		public NamespaceContext getNamespaceContext() {
			return readerDelegate.getNamespaceContext();
		}

		@Override
		public int getEventType() {
			return readerDelegate.getEventType();
		}

		@Override
		public String getText() {
			return readerDelegate.getText();
		}

		@Override
		public char[] getTextCharacters() {
			return readerDelegate.getTextCharacters();
		}

		@Override
		public int getTextCharacters(int sourceStart, char[] target, int targetStart, int length) throws XMLStreamException {
			return readerDelegate.getTextCharacters(sourceStart, target, targetStart, length);
		}

		@Override
		public int getTextStart() {
			return readerDelegate.getTextStart();
		}

		@Override
		public int getTextLength() {
			return readerDelegate.getTextLength();
		}

		@Override
		public String getEncoding() {
			return readerDelegate.getEncoding();
		}

		@Override
		public boolean hasText() {
			return readerDelegate.hasText();
		}

		@Override
		public Location getLocation() {
			return readerDelegate.getLocation();
		}

		@Override
		public QName getName() {
			return readerDelegate.getName();
		}

		@Override
		public String getLocalName() {
			return readerDelegate.getLocalName();
		}

		@Override
		public boolean hasName() {
			return readerDelegate.hasName();
		}

		@Override
		public String getNamespaceURI() {
			return readerDelegate.getNamespaceURI();
		}

		@Override
		public String getPrefix() {
			return readerDelegate.getPrefix();
		}

		@Override
		public String getVersion() {
			return readerDelegate.getVersion();
		}

		@Override
		public boolean isStandalone() {
			return readerDelegate.isStandalone();
		}

		@Override
		public boolean standaloneSet() {
			return readerDelegate.standaloneSet();
		}

		@Override
		public String getCharacterEncodingScheme() {
			return readerDelegate.getCharacterEncodingScheme();
		}

		@Override
		public String getPITarget() {
			return readerDelegate.getPITarget();
		}

		@Override
		public String getPIData() {
			return readerDelegate.getPIData();
		}
	}

	/**
	 * Writer handed to the producer: start tags, end tags, the three-argument empty element and
	 * character data also replay captured nodes; every other call forwards unchanged to the real
	 * writer.
	 */
	private class XMLStreamWriterDelegate implements XMLStreamWriter {
		@Override
		public void close() throws XMLStreamException {
			writerDelegate.close();
		}

		@Override
		public Object getProperty(String name) throws IllegalArgumentException {
			return writerDelegate.getProperty(name);
		}

		@Override
		public void writeStartElement(String localName) throws XMLStreamException {
			// Restored nodes go out through the real writer ahead of the tag, so they appear
			// before it. This overload looks up an empty namespace.
			onWriteElementStart("", localName, "");
			writerDelegate.writeStartElement(localName);
		}

		@Override
		public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException {
			onWriteElementStart("", localName, namespaceURI);
			writerDelegate.writeStartElement(namespaceURI, localName);
		}

		@Override
		public void writeStartElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
			onWriteElementStart(prefix, localName, namespaceURI);
			writerDelegate.writeStartElement(prefix, localName, namespaceURI);
		}

		/**
		 * Forwarded as is: this overload neither restores nodes nor touches the stack.
		 */
		@Override
		public void writeEmptyElement(String namespaceURI, String localName) throws XMLStreamException {
			writerDelegate.writeEmptyElement(namespaceURI, localName);
		}

		@Override
		public void writeEmptyElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
			// This overload records a start without a matching end, so the element is popped
			// from the stack right after it is written.
			onWriteElementStart(prefix, localName, namespaceURI);
			writerDelegate.writeEmptyElement(prefix, localName, namespaceURI);
			// Each start pushes one node, placeholder or match, so this pop returns the stack to
			// its level; the element's trailing captured nodes are not written.
			currentNode.pollLast();
		}

		/**
		 * Like the two-argument overload, this passes straight through without restoring anything.
		 */
		@Override
		public void writeEmptyElement(String localName) throws XMLStreamException {
			writerDelegate.writeEmptyElement(localName);
		}

		@Override
		public void writeEndElement() throws XMLStreamException {
			// Trailing captured nodes have to be written before the real end tag so they land
			// inside the element.
			onWriteElementEnd();
			writerDelegate.writeEndElement();
		}

		@Override
		public void writeEndDocument() throws XMLStreamException {
			writerDelegate.writeEndDocument();
		}

		@Override
		public void flush() throws XMLStreamException {
			writerDelegate.flush();
		}

		@Override
		public void writeAttribute(String localName, String value) throws XMLStreamException {
			writerDelegate.writeAttribute(localName, value);
		}

		@Override
		public void writeAttribute(String prefix, String namespaceURI, String localName, String value) throws XMLStreamException {
			writerDelegate.writeAttribute(prefix, namespaceURI, localName, value);
		}

		@Override
		public void writeAttribute(String namespaceURI, String localName, String value) throws XMLStreamException {
			writerDelegate.writeAttribute(namespaceURI, localName, value);
		}

		@Override
		public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException {
			writerDelegate.writeNamespace(prefix, namespaceURI);
		}

		@Override
		public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException {
			writerDelegate.writeDefaultNamespace(namespaceURI);
		}

		@Override
		public void writeComment(String data) throws XMLStreamException {
			// Comments from the producer are written directly, besides any captured comments the
			// proxy restores.
			writerDelegate.writeComment(data);
		}

		@Override
		public void writeProcessingInstruction(String target) throws XMLStreamException {
			writerDelegate.writeProcessingInstruction(target);
		}

		@Override
		public void writeProcessingInstruction(String target, String data) throws XMLStreamException {
			writerDelegate.writeProcessingInstruction(target, data);

		}

		@Override
		public void writeCData(String data) throws XMLStreamException {
			// Direct CDATA writes bypass the captured sections; only writeCharacters consults
			// them.
			writerDelegate.writeCData(data);
		}

		@Override
		public void writeDTD(String dtd) throws XMLStreamException {
			writerDelegate.writeDTD(dtd);
		}

		@Override
		public void writeEntityRef(String name) throws XMLStreamException {
			writerDelegate.writeEntityRef(name);
		}

		@Override
		public void writeStartDocument() throws XMLStreamException {
			writerDelegate.writeStartDocument();
		}

		@Override
		public void writeStartDocument(String version) throws XMLStreamException {
			writerDelegate.writeStartDocument(version);
		}

		@Override
		public void writeStartDocument(String encoding, String version) throws XMLStreamException {
			writerDelegate.writeStartDocument(encoding, version);
		}

		@Override
		public void writeCharacters(String text) throws XMLStreamException {
			// An element's own text read from a CDATA section is written back as that section.
			if(!currentNode.peekLast().popCData(text)) {
				// popCData has already written the section when it returns true. It needs the
				// whole string to be equal and looks only in the innermost open element, so text
				// split over several calls stays plain.
				writerDelegate.writeCharacters(text);
			}
		}

		@Override
		public void writeCharacters(char[] text, int start, int len) throws XMLStreamException {
			// Routes through the String overload so char-array writes get the same CDATA lookup,
			// taking len characters from start.
			writeCharacters(new String(text, start, len));
		}

		@Override
		public String getPrefix(String uri) throws XMLStreamException {
			return writerDelegate.getPrefix(uri);
		}

		@Override
		public void setPrefix(String prefix, String uri) throws XMLStreamException {
			writerDelegate.setPrefix(prefix, uri);
		}

		@Override
		public void setDefaultNamespace(String uri) throws XMLStreamException {
			writerDelegate.setDefaultNamespace(uri);
		}

		@Override
		public void setNamespaceContext(NamespaceContext context) throws XMLStreamException {
			writerDelegate.setNamespaceContext(context);
		}

		@Override
		public NamespaceContext getNamespaceContext() {
			return writerDelegate.getNamespaceContext();
		}
	}
}
