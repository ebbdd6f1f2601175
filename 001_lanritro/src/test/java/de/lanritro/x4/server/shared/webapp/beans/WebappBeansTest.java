/*
 * Checks the webapp definition beans against sample.<ext> resources beside this class. Each root
 * reads and rewrites its sample without losing elements, each shipped /<name>.xsd schema validates
 * its sample and rejects an extra element, and each shipped schema equals what JAXB generates from
 * the beans. Further tests inspect a parsed detail layout, a chart enum and ListComponent
 * equality. The write and elements helpers support the round-trip check, which compares lists of
 * element names between source and output instead of raw text.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.webapp.beans.forms.ComboBox;
import de.lanritro.x4.server.shared.webapp.beans.forms.Label;
import de.lanritro.x4.server.shared.webapp.beans.forms.ListControl;
import de.lanritro.x4.server.shared.webapp.beans.forms.charts.Bar;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Unit;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.Cell;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.ResponsiveLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab.TabLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.map.MapControl;
import de.lanritro.x4.server.shared.webapp.beans.internal.ContentAssistSchema;
import de.lanritro.x4.server.shared.xml.schema.ByteArrayStreamOutputResolver;
import de.lanritro.x4.server.shared.xml.schema.XsdSchemaRegistry;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.xml.sax.SAXException;

class WebappBeansTest {

	/**
	 * Reads the resource relative to this class's package as UTF-8; a missing resource fails with
	 * a NullPointerException.
	 */
	static String sample(String ext) throws Exception {
		return new String(WebappBeansTest.class.getResourceAsStream("sample." + ext).readAllBytes(), StandardCharsets.UTF_8);
	}

	static String write(JAXBContext context, Object bean) throws Exception {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(bean, xml);
		return xml.toString();
	}

	/** Element names in document order, prefixes left out. */
	static List<String> elements(String xml) {
		List<String> names = new ArrayList<>();
		// Matches only start-tag names, with an optional prefix; end tags, comments and the XML
		// declaration do not match because '/', '!' and '?' are not word characters.
		Matcher m = Pattern.compile("<(?:\\w+:)?(\\w+)").matcher(xml);
		while (m.find())
			names.add(m.group(1));
		return names;
	}

	@ParameterizedTest
	@CsvSource({ "detail, DetailComponent", "list, ListComponent", "grid, gridcomponent.GridComponent", "login, Login",
			"dpr, DataProtectionStatement", "imprint, Imprint", "webapp, internal.ContentAssistSchema" })
	void eachDefinitionKindIsReadAndWrittenWithoutLoss(String ext, String bean) throws Exception {
		// Bean names are relative to this package, so gridcomponent.GridComponent and
		// internal.ContentAssistSchema refer to subpackages.
		Class<?> type = Class.forName(getClass().getPackageName() + "." + bean);
		JAXBContext context = JAXBContext.newInstance(type);
		String source = sample(ext);
		Object read = context.createUnmarshaller().unmarshal(new StringReader(source));
		assertSame(type, read.getClass());
		String written = write(context, read);
		// Comparing element sequences allows attribute order, prefixes and whitespace to change,
		// but catches elements that are dropped or reordered.
		assertEquals(elements(source), elements(written), "every element survives reading and writing");
		Object reread = context.createUnmarshaller().unmarshal(new StringReader(written));
		// The second write must equal the first character for character, so the output is stable
		// after one round trip.
		assertEquals(written, write(context, reread));
		if (type != ContentAssistSchema.class) // the only root without equals
			assertEquals(read, reread);
	}

	@Test
	void responsiveLayoutKeepsItsCellsAndControls() throws Exception {
		JAXBContext context = JAXBContext.newInstance(DetailComponent.class);
		DetailComponent detail = (DetailComponent) context.createUnmarshaller().unmarshal(new StringReader(sample("detail")));
		// The sample's root layout must be a ResponsiveLayout; otherwise this cast fails.
		ResponsiveLayout layout = (ResponsiveLayout) detail.getRootLayout();
		assertEquals(6, layout.getDefaultCellSizeDesktop());
		assertEquals(2, layout.getContent().size());
		Cell first = (Cell) layout.getContent().get(0);
		assertEquals(4, first.getCellSizeDesktop());
		assertEquals(Label.class, first.getContent().get(0).getClass());
		assertEquals(Unit.px, ((ComboBox) first.getContent().get(1)).getOptionsUnits());
		List<?> second = ((Cell) layout.getContent().get(1)).getContent();
		// Controls keep their document order and concrete types inside the second cell, including
		// a nested TabLayout.
		assertEquals(List.of(ListControl.class, MapControl.class, TabLayout.class), second.stream().map(Object::getClass).toList());
		assertNotNull(((MapControl) second.get(1)).getDataSets().get(0).getSelectAction());
	}

	@Test
	void chartFilterModesKeepTheChartLibraryNames() throws Exception {
		// The overload with a declared type returns a JAXBElement, whose value is taken here; the
		// namespace in the text must match Bar's.
		Bar bar = JAXBContext.newInstance(Bar.class).createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader("<Bar xmlns='http://lanritro.de/webapp/1.0' zoomXFilterMode='weakFilter'/>")), Bar.class)
				.getValue();
		// name() is the enum constant name, which must equal the attribute value weakFilter
		// exactly.
		assertEquals("weakFilter", bar.getZoomXFilterMode().name());
	}

	@Test
	void listComponentsOfOtherLayoutDiffer() {
		ListComponent fixed = new ListComponent();
		ListComponent optimized = new ListComponent();
		assertEquals(fixed, optimized);
		fixed.setLayout(ListComponentLayoutType.fixed);
		optimized.setLayout(ListComponentLayoutType.optimized);
		assertNotEquals(fixed, optimized);
		// Different layouts must also give different hash codes here, which the hashCode contract
		// does not require in general.
		assertNotEquals(fixed.hashCode(), optimized.hashCode());
	}

	/**
	 * JUnit converts the first CSV column to FileType by constant name, so each value must match a
	 * constant exactly.
	 */
	@ParameterizedTest
	@CsvSource({ "detail, detail", "list, list", "grid, grid", "login, login", "dpr, dpr", "imprint, imprint" })
	void shippedSchemasValidateTheirFiles(FileType fileType, String ext) throws Exception {
		XsdSchemaRegistry.INSTANCE.getSchema(fileType).newValidator().validate(new StreamSource(new StringReader(sample(ext))));
		// Inserts <Stray/> before the final closing tag, allowing trailing whitespace: ...</Login>
		// becomes ...<Stray/></Login>, which the validator must reject.
		String stray = sample(ext).replaceFirst("</(\\w+)>\\s*$", "<Stray/></$1>");
		assertThrows(SAXException.class,
				() -> XsdSchemaRegistry.INSTANCE.getSchema(fileType).newValidator().validate(new StreamSource(new StringReader(stray))));
	}

	@Test
	void contentAssistSchemaValidatesItsFile() throws Exception {
		// The content assist schema is loaded from the classpath root, not through
		// XsdSchemaRegistry.
		SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(getClass().getResource("/webapp.xsd")).newValidator()
				.validate(new StreamSource(new StringReader(sample("webapp"))));
	}

	@ParameterizedTest
	@CsvSource({ "detail, DetailComponent", "list, ListComponent", "grid, gridcomponent.GridComponent", "login, Login",
			"dpr, DataProtectionStatement", "imprint, Imprint", "webapp, internal.ContentAssistSchema" })
	void shippedSchemaIsTheOneJaxbGenerates(String name, String bean) throws Exception {
		ByteArrayStreamOutputResolver generated = new ByteArrayStreamOutputResolver();
		JAXBContext.newInstance(Class.forName(getClass().getPackageName() + "." + bean)).generateSchema(generated);
		Map<String, ByteArrayOutputStream> results = generated.getResults();
		// generateSchema asks the resolver for one output per namespace, so exactly one result is
		// expected.
		assertEquals(1, results.size(), "all types share the webapp namespace");
		String shipped = new String(getClass().getResourceAsStream("/" + name + ".xsd").readAllBytes(), StandardCharsets.UTF_8);
		// The text must match exactly, so any change to the bean annotations requires a matching
		// change to the shipped file.
		assertEquals(shipped, results.values().iterator().next().toString(StandardCharsets.UTF_8));
	}
}
