package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.SerializatorFacade;
import de.lanritro.integration.util.sax.serializationfw.rules.SerializationRuleParser;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;
import de.lanritro.integration.util.x4documents.DefaultSerializationCommand;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

class SerializationTest {

	public static class Point {
		public int getX() {
			return 4;
		}
	}

	public static class Node {
		private Node parent;
		public String getName() {
			return "n\u0001";
		}
		public String getSecret() {
			return "s";
		}
		public boolean isOk() {
			return true;
		}
		public byte[] getData() {
			return new byte[] {1, 2, 3};
		}
		public long[] getNums() {
			return new long[] {1, 2};
		}
		public List<Object> getItems() {
			return List.of("a", new Point());
		}
		public Point getPoint() {
			return new Point();
		}
		public Node getParent() {
			return parent;
		}
	}

	/** Serializes through a SAX TransformerHandler, as a caller writing XML does. */
	static String xml(SAXConsumer c) throws Exception {
		TransformerHandler th = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		StringWriter sw = new StringWriter();
		th.setResult(new StreamResult(sw));
		c.accept(th);
		return sw.toString().replaceFirst("<\\?xml[^>]*>", "");
	}

	interface SAXConsumer {
		void accept(TransformerHandler th) throws Exception;
	}

	@Test
	void facadeWritesGettersAsElements() throws Exception {
		String out = xml(th -> SerializatorFacade.serialize(new Node(), th));
		for (String part : new String[] {"<object>", "<name>n</name>", "<secret>s</secret>", "<ok>true</ok>", "<data>AQID</data>",
				"<nums>1</nums><nums>2</nums>", "<items><list><element>a</element><element><items><x>4</x></items></element></list></items>",
				"<point><x>4</x></point>"})
			assertTrue(out.contains(part), part + " in " + out);
		assertFalse(out.contains("<parent>"), out);
		assertEquals("", xml(th -> SerializatorFacade.serialize(null, th)));
		assertEquals("<object><x>4</x></object>", xml(th -> new DefaultSerializationCommand().serialize(new Point(), th)));
	}

	@Test
	void rulesIgnoreGettersAndEmitEvents(@TempDir Path dir) throws Exception {
		SerializationRules rules = new SerializationRuleParser().parse(getClass().getResource("serialization-rules.xml"));
		Node node = new Node();
		node.parent = node;
		SerializatorBuilder builder = new SerializatorBuilder();
		builder.setCheckForAlreadySerializedObjects(true);
		String out = xml(th -> {
			th.startDocument();
			builder.buildSerializator(node, rules).serialize(node, "node", th, builder);
			builder.closeSerializationBranch();
			th.endDocument();
		});
		assertTrue(out.startsWith("<node id=\"0\">"), out);
		assertFalse(out.contains("secret"), out);
		assertTrue(out.contains("<?t d?><p:point xmlns:p=\"urn:p\">y4</p:point>"), out);
		assertTrue(out.contains("<parent><reference id=\"0\"/></parent>"), out);

		// a rule for an unknown class fails while the rules are read
		Path bad = Files.writeString(dir.resolve("r.xml"), "<serialization-rules><rule class='no.Such'/></serialization-rules>");
		assertThrows(SAXException.class, () -> new SerializationRuleParser().parse(bad.toUri().toURL()));
	}
}
