/*
 * Checks the Digester extensions. DigesterRuleParser reads the rules in digester-rules.xml into a
 * FromXmlRuleSet. Those rules build an Order graph with arrays, Base64 bytes, dates, child items
 * linked back to their parent and a nested customer filled in place. RuleGenerator derives rules
 * from a class's setters and adders; the rules are written through a TransformerHandler and read
 * back by the same parse helper. Rule files lacking required parts throw once an element matches
 * their pattern.
 */
package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.sax.digesterext.xmlrules.DigesterRuleParser;
import de.lanritro.integration.util.sax.rulegenerator.PathStack;
import de.lanritro.integration.util.sax.rulegenerator.RuleContainer;
import de.lanritro.integration.util.sax.rulegenerator.RuleGenerator;

import java.io.StringReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.FromXmlRuleSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

class DigesterTest {

	public static class Customer {
		private String name;
		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Target bean: setters receive converted values, addItem collects child orders, and customer
	 * has only a getter, so the rules must fill the existing object.
	 */
	public static class Order {
		private String name;
		private int[] nums;
		private byte[] data;
		private Date date;
		private Order parent;
		private final List<Order> items = new ArrayList<>();
		private final Customer customer = new Customer();
		public void setName(String name) {
			this.name = name;
		}
		public void setNums(int[] nums) {
			this.nums = nums;
		}
		public void setData(byte[] data) {
			this.data = data;
		}
		public void setDate(Date date) {
			this.date = date;
		}
		public void addItem(Order item) {
			items.add(item);
		}
		public void setParent(Order parent) {
			this.parent = parent;
		}
		public Customer getCustomer() {
			return customer;
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T parse(URL rules, String xml) throws Exception {
		Digester d = new Digester();
		d.addRuleSet(new FromXmlRuleSet(rules, new DigesterRuleParser()));
		return (T) d.parse(new StringReader(xml));
	}

	@Test
	void extendedRulesBuildTheObjectGraph() throws Exception {
		URL rules = getClass().getResource("digester-rules.xml");
		// AQID is the Base64 form of the bytes 1, 2, 3.
		Order o = parse(rules, "<order><name>o</name><nums><n>1</n><n>2</n></nums><data>AQID</data>"
				+ "<date>2001-02-03</date><item><name>i</name></item><customer><name>c</name></customer></order>");
		assertEquals("o", o.name);
		assertArrayEquals(new int[] {1, 2}, o.nums);
		assertArrayEquals(new byte[] {1, 2, 3}, o.data);
		// The yyyy-MM-dd text is compared with java.sql.Date.valueOf for the same day.
		assertEquals(java.sql.Date.valueOf("2001-02-03"), o.date);
		assertEquals("i", o.items.get(0).name);
		assertSame(o, o.items.get(0).parent);
		assertEquals("c", o.customer.name);

		// A date in another format is a conversion error and surfaces as SAXException.
		assertThrows(SAXException.class, () -> DigesterTest.<Order>parse(rules, "<order><date>3.2.2001</date></order>"));
	}

	@Test
	void brokenRuleDefinitionsFail(@TempDir Path dir) throws Exception {
		// array-create-rule without a class name: it only fails when an element matches its
		// pattern, as the two calls below show.
		Path noClass = Files.writeString(dir.resolve("a.xml"), "<digester-rules><pattern value='order'>"
				+ "<object-create-rule classname='" + Order.class.getName() + "'/><array-create-rule pattern='nums'/></pattern></digester-rules>");
		assertThrows(SAXException.class, () -> DigesterTest.<Order>parse(noClass.toUri().toURL(), "<order><nums/></order>"));
		assertNotNull((Object) parse(noClass.toUri().toURL(), "<order/>"));
		// fetch-from-parent without a method name fails on the first matching element.
		Path noMethod = Files.writeString(dir.resolve("b.xml"), "<digester-rules><fetch-from-parent pattern='x'/></digester-rules>");
		assertThrows(Exception.class, () -> DigesterTest.<Order>parse(noMethod.toUri().toURL(), "<x/>"));
	}

	/**
	 * Doc holds Items and each Item has setDoc, so the generated rules must link a child to its
	 * enclosing Doc, as assertSame checks below.
	 */
	public static class Doc {
		final Order order = new Order();
		final List<Item> items = new ArrayList<>();
		Customer customer;
		public void setName(String name) {
			order.name = name;
		}
		public void setData(byte[] data) {
			order.data = data;
		}
		public void setCustomer(Customer customer) {
			this.customer = customer;
		}
		public void addItem(Item item) {
			items.add(item);
		}
	}

	public static class Item {
		final Order order = new Order();
		Doc doc;
		public void setName(String name) {
			order.name = name;
		}
		public void setData(byte[] data) {
			order.data = data;
		}
		public void setDoc(Doc doc) {
			this.doc = doc;
		}
	}

	@Test
	void generatedRulesReadBackEveryPath(@TempDir Path dir) throws Exception {
		PathStack path = new PathStack();
		// The PathStack is pushed and popped while the class is walked, so it ends empty; each
		// returned RuleContainer is flushed into one digester-rules document.
		var map = new RuleGenerator().genRule("doc", Doc.class, path, new Stack<>(), null);
		assertEquals("", path.toString());
		Path rules = dir.resolve("rules.xml");
		Files.writeString(rules, SerializationTest.xml(th -> {
			th.startDocument();
			th.startElement("", "digester-rules", "digester-rules", new org.xml.sax.helpers.AttributesImpl());
			for (RuleContainer c : map.values())
				c.flushToContentHandler(th);
			th.endElement("", "digester-rules", "digester-rules");
			th.endDocument();
		}));
		Doc doc = parse(rules.toUri().toURL(), "<doc><name>o</name><data>AQID</data><customer><name>c</name></customer>"
				+ "<item><name>i</name><data>BA==</data></item></doc>");
		assertEquals("o", doc.order.name);
		assertArrayEquals(new byte[] {1, 2, 3}, doc.order.data);
		assertEquals("c", doc.customer.name);
		Item item = doc.items.get(0);
		assertEquals("i", item.order.name);
		assertArrayEquals(new byte[] {4}, item.order.data);
		assertSame(doc, item.doc);
	}
}
