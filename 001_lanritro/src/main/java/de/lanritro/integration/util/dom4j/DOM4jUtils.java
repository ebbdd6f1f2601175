/*
 * Helpers for dom4j trees: they convert to and from W3C DOM, parse strings, readers and streams
 * through SAXReaders from X4XMLReaderFactory, write a document to a stream, and build or read
 * child elements by name. The add methods append elements or attributes to a container and mostly
 * skip null values, so optional fields vanish from the output. The get methods read them back,
 * returning null when the container, the name, the child or a parseable number is missing.
 */
package de.lanritro.integration.util.dom4j;

import de.lanritro.Copyright;
import de.lanritro.integration.util.X4XMLReaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;
import org.dom4j.io.DOMReader;
import org.dom4j.io.DOMWriter;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class DOM4jUtils
{
	private DOM4jUtils()
	{
	}

	public static Document toDOM4j(org.w3c.dom.Document doc)
	{
		DOMReader reader = new DOMReader();
		return reader.read(doc);
	}

	public static org.w3c.dom.Document toDOM(Document doc) throws DocumentException
	{
		DOMWriter writer = new DOMWriter();
		return writer.write(doc);
	}

	public static Document createDocumentWithRootElement(String elementName)
	{
		Document doc = DocumentHelper.createDocument();
		doc.addElement(elementName);
		return doc;
	}

	/**
	 * Do not validate XML
	 * 
	 * @param text
	 *            cannot be null
	 * @return Document
	 * @throws DocumentException
	 */
	public static Document parseTextNoValidation(String text) throws DocumentException
	{
		// The null check turns null text into a DocumentException rather than a
		// NullPointerException from StringReader, so callers handle one exception type.
		if (text == null)
			throw new DocumentException("cannot parse null");

		try (Reader r = new StringReader(text))
		{
			return parseTextNoValidation(r);
		}
		catch (IOException e)
		{
			throw new AssertionError("a StringReader throws IOExceptions only if called after closing", e);
		}
	}

	/**
	 * Do not validate XML
	 * 
	 * @param reader
	 *            cannot be null
	 * @return Document
	 * @throws DocumentException
	 */
	public static Document parseTextNoValidation(Reader reader) throws DocumentException
	{
		// Uses a different factory method from parseText. The reader is checked only after the
		// parser is built, and a null reader raises NullPointerException, not DocumentException.
		SAXReader parser = X4XMLReaderFactory.createNoValidationSAXReader();
		return parser.read(Objects.requireNonNull(reader, "reader cannot be null"));
	}

	/**
	 * Do validate XML
	 * 
	 * @param text
	 *            must not be null
	 * @return Document
	 * @throws DocumentException
	 */
	public static Document parseText(String text) throws DocumentException
	{
		return parseText(text, null);
	}

	/**
	 * Do validate the document
	 * 
	 * @param text
	 *            must not be null
	 * @param encoding
	 *            to use for parsing
	 * @return Document
	 * @throws DocumentException
	 */
	public static Document parseText(String text, String encoding) throws DocumentException
	{
		if (text == null)
			throw new DocumentException("cannot parse null");

		try (Reader r = new StringReader(text))
		{
			return parseText(r, encoding);
		}
		catch (IOException e)
		{
			throw new AssertionError("a StringReader throws IOExceptions only if called after closing", e);
		}
	}

	/**
	 * Do validate the document
	 * 
	 * @param reader
	 *            must not be null
	 * @param encoding
	 *            to use for parsing
	 * @return Document
	 * @throws DocumentException
	 */
	public static Document parseText(Reader reader, String encoding) throws DocumentException
	{
		SAXReader parser = X4XMLReaderFactory.createSAXReader();
		// Only a non-empty encoding overrides the parser's setting; for example "ISO-8859-1" is
		// set, while null or "" keeps the default, which is how parseText(String) passes null
		// through.
		if ((encoding != null) && (!encoding.isEmpty()))
		{
			parser.setEncoding(encoding);
		}
		return parser.read(Objects.requireNonNull(reader, "reader cannot be null"));
	}

	public static Document readDocument(InputStream in) throws DocumentException
	{
		return X4XMLReaderFactory.createSAXReader().read(in);
	}

	public static List<Node> nodes(Element base)
	{
		return base.content();
	}

	public static Element firstChildElement(Element base)
	{
		// Unlike the elements overloads, which dereference base directly, the firstChildElement
		// variants accept a null base and return null when nothing matches.
		if (base == null)
			return null;
		List<Element> children = elements(base);
		if (children.isEmpty())
			return null;
		return children.get(0);
	}

	public static Element firstChildElement(Element base, String name)
	{
		if (base == null)
			return null;
		List<Element> children = elements(base, name);
		if (children.isEmpty())
			return null;
		return children.get(0);
	}

	public static Element firstChildElement(Element base, QName name)
	{
		if (base == null)
			return null;
		List<Element> children = elements(base, name);
		if (children.isEmpty())
			return null;
		return children.get(0);
	}

	public static List<Element> elements(Element base)
	{
		return base.elements();
	}

	public static List<Element> elements(Element base, String localname)
	{
		return base.elements(localname);
	}

	public static List<Element> elements(Element base, QName name)
	{
		return base.elements(name);
	}

	public static List<Element> elementsPath(Element base, String... localnames)
	{
		// The null filter makes a null base yield an empty list, and each local name replaces the
		// stream with all matching children of every current element, in order. For a root whose
		// two a children each hold two b children, elementsPath(root, "a", "b") returns all four b
		// elements; with no names it returns just root.
		Stream<Element> state = Stream.of(base).filter(Objects::nonNull);
		for (String localname : localnames)
		{
			state = state
					.map(e -> elements(e, localname))
					.filter(Objects::nonNull)
					.flatMap(Collection::stream);
		}
		return state.collect(Collectors.toList());
	}

	public static List<Attribute> attributes(Element base)
	{
		return base.attributes();
	}

	public static List<Node> selectNodes(Node base, String xpath)
	{
		return base.selectNodes(xpath);
	}

	public static void writeDocument(OutputStream out, Document doc) throws IOException
	{
		OutputFormat format = new OutputFormat();
		// The document's declared encoding is kept, so the written bytes match the XML
		// declaration; a document without one is written as UTF-8.
		String encoding = doc.getXMLEncoding();
		if (encoding == null)
			format.setEncoding("UTF-8");
		else
			format.setEncoding(encoding);
		XMLWriter writer = new XMLWriter(out, format);
		writer.write(doc);
		writer.flush();
		// Closing the XMLWriter also closes out, so the caller cannot write to the stream after
		// this returns.
		writer.close();
	}

	public static void copyAttributes(Element source, Element target)
	{
		for (Attribute a : attributes(source))
		{
			// Attributes are copied by qualified name, so namespaces carry over; dom4j's
			// addAttribute overwrites an attribute the target already has with that name.
			target.addAttribute(a.getQName(), a.getText());
		}
	}

	public static void addTextElement(Element container, String name, String value)
	{
		if (value == null)
			return;
		container.addElement(name).addText(value);
	}

	public static void addTextElement(Element container, String name, Object value)
	{
		if (value == null)
			return;
		container.addElement(name).addText(value.toString());
	}

	public static void addTextElement(Element container, String name, long value)
	{
		container.addElement(name).addText(Long.toString(value));
	}

	public static void addDateElement(Element container, String name, long date, SimpleDateFormat sdf)
	{

		// date is epoch milliseconds; it is wrapped in a Date so the Date overload does the
		// formatting and the null handling.
		addDateElement(container, name, new Date(date), sdf);
	}

	// Default date format, one instance per thread
	private static ThreadLocal<SimpleDateFormat> defaultSdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));

	public static void addDateElement(Element container, String name, Date date, SimpleDateFormat sdf)
	{
		if (date == null)
			return;
		Element element = container.addElement(name);
		// A null sdf selects this thread's default formatter. SimpleDateFormat holds mutable
		// state, so each thread gets its own instance instead of sharing one.
		element.addText(Optional.ofNullable(sdf).orElseGet(defaultSdf::get).format(date));
		// The raw milliseconds are stored next to the formatted text, so a reader can recover the
		// exact instant whatever format was used.
		element.addAttribute("timeInMillies", Long.toString(date.getTime()));
	}

	public static void addBooleanElement(Element container, String name, boolean value)
	{
		if (value)
			container.addElement(name);
	}

	public static void addIntegerElement(Element container, String name, int value)
	{
		container.addElement(name).addText(Integer.toString(value));
	}

	public static void addLongElement(Element container, String name, long value)
	{
		container.addElement(name).addText(Long.toString(value));
	}

	public static void addTextAtttribute(Element container, String name, String value)
	{
		if (value == null)
			return;
		container.addAttribute(name, value);
	}

	public static void addSafeText(Element container, String value)
	{
		if (value == null)
			return;
		container.addText(value);
	}

	public static void addException(Element container, Throwable t)
	{
		Element top = container.addElement("TopException");
		addTextAtttribute(top, "class", t.getClass().getName());
		// A null message leaves the element empty, because addSafeText and addTextAtttribute drop
		// null values.
		addSafeText(top, t.getMessage());

		// Each cause becomes a sibling CausedByException in the same container, not a nested
		// element, ordered from the direct cause to the root. An exception caused by B, which is
		// caused by C, yields TopException, then B, then C.
		Throwable cause = t.getCause();
		while (cause != null)
		{
			Element ce = container.addElement("CausedByException");
			addTextAtttribute(ce, "class", cause.getClass().getName());
			addSafeText(ce, cause.getMessage());
			cause = cause.getCause();
		}
	}

	public static String getSafeText(Node node)
	{
		String text = null;
		if (node != null)
		{
			text = node.getText();
		}
		return text;
	}

	public static String getText(Element container, String name)
	{
		String result = null;
		if ((container != null) && (name != null))
		{
			// element(name) gives the first child with that name or null, so a missing child, a
			// null container and a null name all yield null.
			result = getSafeText(container.element(name));
		}
		return result;
	}

	public static Boolean getBoolean(Element container, String name)
	{
		String value = getText(container, name);
		if (value == null)
			return null;
		// Boolean.valueOf accepts "true" in any letter case; any other text, such as "yes" or "",
		// gives false.
		return Boolean.valueOf(value);
	}

	public static Long getLong(Element container, String name)
	{
		String value = getText(container, name);
		if (value == null)
			return null;

		try
		{
			// Text that is not a plain decimal long, such as "12x", " 5" or an out-of-range value,
			// yields null just like a missing element.
			return Long.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public static Integer getInteger(Element container, String name)
	{
		String value = getText(container, name);
		if (value == null)
			return null;

		try
		{
			// Same rule as getLong, within int range: "3000000000" overflows an int and therefore
			// returns null.
			return Integer.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
